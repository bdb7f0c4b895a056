/*
 * Turns a gallery or camera result into a file path, shows a downsampled copy of the image on the
 * given ImageButton, and uploads the file with the order id as a multipart POST. doPhoto resolves
 * picPath, shows a progress dialog and starts uploadImageRunnable on a new thread. The runnable
 * stores the reply body in resultStr and posts message 0. The handler then dismisses the dialog
 * and shows a toast built from the JSON reply. picPath and resultStr are the state these three
 * share, so picPath must be set before the thread starts.
 */
package asia.com.trailer.utils.uploadPicUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.baiduMap.GetFilePathUtil;
import asia.com.trailer.utils.ui.SelectPicPopupWindow;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPicUtil {

    /**
     * Request codes for doPhoto. Any code other than SELECT_PIC_BY_PICK_PHOTO is treated as a
     * camera result, whose intent carries the Uri the capture was written to.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    /**
     * Static, so all instances share one dialog reference, and the handler dismisses whichever
     * dialog was shown last.
     */
    private static ProgressDialog pd;

    private SelectPicPopupWindow menuWindow;
    private View view;
    private Activity activity;
    private Uri photoUri;
    private Context context;
    private String orderId;
    private String resultStr = "";

    private String picPath = "";

    /**
     * The view must be an ImageButton, since doPhoto casts it to show the thumbnail; the context
     * serves the toasts, the content resolver and the progress dialog.
     */
    public UploadPicUtil(View view, Context context, String orderId) {
        this.view = view;
        this.context = context;
        this.orderId = orderId;
        this.activity = activity;
    }

    /**
     * 对图片进行处理，并展示出来
     * @param requestCode
     * @param data
     */
    public void doPhoto(int requestCode, Intent data) {
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) //选择图库文件
        {
            if (data == null) {
                Toast.makeText(context, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            Log.d("photoUri", String.valueOf(photoUri));
            if (photoUri == null) {
                Toast.makeText(context, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            // If GetFilePathUtil yields null here, the check below shows the error toast instead
            // of uploading.
            picPath = GetFilePathUtil.getPath(context, photoUri);

        } else {
            // Camera result: the caller hands in the Uri the capture was written to as the
            // intent's data. A missing intent or Uri stops here with the same error toast.
            photoUri = data == null ? null : data.getData();
            if (photoUri == null) {
                Toast.makeText(context, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            Log.d("photoUri", photoUri.toString());
            String[] pojo = {MediaStore.Images.Media.DATA};
            // Reads the file path from the MediaStore DATA column of the first row; if the query
            // returns no cursor, picPath keeps whatever value it already held.
            Cursor cursor = context.getContentResolver().query(photoUri, pojo, null, null,null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                cursor.moveToFirst();
                picPath = cursor.getString(columnIndex);
                cursor.close();
            }

        }

        // Only null is rejected here; an empty path still reaches the decoder and the upload.
        if (picPath != null) {
            Bitmap bitmap = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();//获取缩略图显示到我们的ImageView上
            // The decoder rounds the sample size down to a power of two, so 6 acts as 4: a
            // 3000x4000 photo decodes to 750x1000, one sixteenth of the pixels.
            opts.inSampleSize = 6;
            bitmap = BitmapFactory.decodeFile(picPath, opts);
            //picPath直接就是图片的路径
            ((ImageButton) view).setImageBitmap(bitmap);
            // The dialog is shown before the thread starts, so the handler's dismiss call always
            // finds a dialog to close.
            pd = ProgressDialog.show(context, null, "正在上传图片，请稍候...");
            // The network request runs off the calling thread because Android forbids blocking
            // network I/O on the UI thread; each call starts a new thread that reads the current
            // picPath.
            new Thread(uploadImageRunnable).start();

        } else {
            Toast.makeText(context, "选择图片文件不正确", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a multipart request holding the text field orderId and the file part image, and
     * leaves the reply body in resultStr for the handler.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // With no upload URL configured, it returns before making any request and before
            // posting to the handler.
            if (TextUtils.isEmpty(CommonUrl.UPLOADIMGURL)) {
                return;
            }
            Map<String, String> textParams = new HashMap<String, String>();
            Map<String, File> fileparams = new HashMap<String, File>();
            // A failed upload leaves it empty, so the handler reports the failure.
            resultStr = "";
            try {
                // 创建一个URL对象
                URL url = new URL(CommonUrl.UPLOADIMGURL);
                // 要上传的图片文件
                File file = new File(picPath);

                fileparams.put("image", file);

                // Concatenating with "" turns a null orderId into the text "null" rather than a
                // null map value.
                textParams.put("orderId", orderId + "");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // 设置连接超时为5秒
                conn.setConnectTimeout(5000);
                // Post请求必须设置允许输出 默认false
                conn.setDoOutput(true);
                // 设置请求类型为POST类型
                conn.setRequestMethod("POST");
                // Post请求不能使用缓存
                conn.setUseCaches(false);
                conn.setRequestProperty("ser-Agent", "Fiddler");
                // 设置contentType
                conn.setRequestProperty("Content-Type",
                        "multipart/form-data; boundary=" + "--my_boundary--");

                // 往服务器里面发送数据
                OutputStream os = conn.getOutputStream();
                // 对各个参数转换为字节数组并添加到dataoutputstream中
                DataOutputStream dos = new DataOutputStream(os);
                // This order forms the request body: the text fields first, then the file parts,
                // then the end marker.
                NetUtil.writeStringParams(textParams, dos);
                NetUtil.writeFileParams(fileparams, dos);
                NetUtil.paramsEnd(dos);
                // 关闭流
                os.close();
                // 对返回的状态码进行判断，用户端的http协议的错误，比如404
                if (conn.getResponseCode() == 200) {

                    // 获取响应的输入流对象
                    InputStream is = conn.getInputStream();
                    // 读取服务器返回的内容
                    resultStr = NetUtil.readString(is);

                }
                conn.disconnect();

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Posted after success, a refused request and a caught exception alike, so the dialog
            // gets dismissed and the result shown on the handler's thread in every case.
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Created during construction with no Looper argument, so it delivers messages on the thread
     * that built this object, which must have a Looper. Building the utility on the UI thread lets
     * this callback touch the dialog and show toasts.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pd.dismiss();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultStr);
                        // Example: a reply {"status":"1","imageUrl":"u"} toasts u; any other
                        // status, including a missing one (optString gives ""), toasts
                        // statusMessage instead.
                        if (jsonObject.optString("status").equals("1")) {
                            String imageUrl = jsonObject.optString("imageUrl");
                            Toast.makeText(context, imageUrl, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(context, jsonObject.optString("statusMessage"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        // No reply to read: the request failed or was refused.
                        e.printStackTrace();
                        Toast.makeText(context, "请求URL失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false leaves the message unhandled, so Handler's own handleMessage also
            // runs; it does nothing for a plain Handler.
            return false;
        }
    });

}
