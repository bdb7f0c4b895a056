/*
 * Single static helper mapping a picked image's Uri to a file system path string.
 */
package asia.com.trailer.utils.baiduMap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GetFilePathUtil {

    /**
     * 获取选中图片的文件路径: a file Uri gives its path, any other is looked up in the content
     * resolver's _data column. Null when no path can be found.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Some providers return no cursor and some no row; both give null, as does a null _data
        // value.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // _data column.
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
            return null;
        } finally {
            // Closes the cursor on every path, including the returns inside try.
            cursor.close();
        }
    }
}
