/*
 * Exercises UploadPicUtil.doPhoto for both request codes against an ImageButton on a Robolectric
 * Activity. A picked file and a camera capture read back through its media store uri are each
 * previewed on the button and then uploaded. The upload's reply reaches the test only as a toast
 * that carries the stored path named after order id "2007". A null result intent toasts an error
 * and leaves the button with no drawable.
 */
package asia.com.trailer.utils.uploadPicUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageButton;

import asia.com.trailer.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UploadPicUtilTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity and button
     * with no drawable left over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ImageButton button = new ImageButton(activity);

    @Test
    public void aGalleryPhotoIsPreviewedAndUploadedWithTheOrderId() throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60 by 60 PNG is written so that decoding the preview bitmap succeeds.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new UploadPicUtil(button, activity, "2007").doPhoto(UploadPicUtil.SELECT_PIC_BY_PICK_PHOTO,
                new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(((BitmapDrawable) button.getDrawable()).getBitmap());
        // The upload answers asynchronously, so the test polls for a toast before reading its
        // text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // the backend's reply: the stored image's address, named after the order
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/upload/img/order_2007_"));
    }

    @Test
    public void aCameraPhotoIsReadBackThroughTheCapturesUri() throws Exception {
        // the caller hands in the media store row the camera wrote to
        Uri capture = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        File photo;
        // The row's DATA column gives the file path behind the content uri; the image is written
        // there so doPhoto can read it back through the uri alone.
        try (Cursor row = activity.getContentResolver().query(capture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            photo = new File(row.getString(0));
        }
        // FileOutputStream does not create parent directories, so the directory named by the row's
        // path is made first.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new UploadPicUtil(button, activity, "2007").doPhoto(UploadPicUtil.SELECT_PIC_BY_TACK_PHOTO, new Intent().setData(capture));
        assertNotNull(((BitmapDrawable) button.getDrawable()).getBitmap());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/upload/img/order_2007_"));
    }

    @Test
    public void noPhotoChosenIsAnError() {
        // With a null intent there is no uri to read, so doPhoto toasts the error and never sets a
        // preview.
        new UploadPicUtil(button, activity, "2007").doPhoto(UploadPicUtil.SELECT_PIC_BY_PICK_PHOTO, null);
        assertEquals("选择图片文件出错", ShadowToast.getTextOfLatestToast());
        assertNull(button.getDrawable());
    }
}
