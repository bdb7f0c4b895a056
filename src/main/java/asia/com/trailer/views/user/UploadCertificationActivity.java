/*
 * Lets a driver attach five certificate photos, one per image button, then uploads them to the
 * server one at a time. Tapping a button records the active slot (imageView, certType) and opens a
 * popup to take or pick a photo, and onActivityResult stores the returned result in that slot of
 * picPhotoBeans. The confirm button checks that all five slots are filled; then uploadPhoto,
 * doPhoto, the background uploadImageRunnable and the main-thread handler form a chain that posts
 * slot currentUpload and, on a parseable reply, moves on to the next. After the last slot the
 * login screen opens.
 */
package asia.com.trailer.views.user;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.bean.PicPhotoBean;
import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.baiduMap.GetFilePathUtil;
import asia.com.trailer.utils.ui.SelectPicPopupWindow;
import asia.com.trailer.utils.uploadPicUtils.NetUtil;
import asia.com.trailer.views.user.login.LoginActivity;

import butterknife.Bind;
import butterknife.OnClick;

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

public class UploadCertificationActivity extends BaseActivity {

    /**
     * Request codes handed to startActivityForResult and read back in onActivityResult and doPhoto
     * to tell a camera shot (1) from a gallery pick (2).
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    private ProgressDialog pd;
    @Bind(R.id.ivUploadCompanyLicense)
    ImageButton ivUploadCompanyLicense;
    @Bind(R.id.ivUploadCarLicense)
    ImageButton ivUploadCarLicense;
    @Bind(R.id.ivUploadDriverLicense)
    ImageButton ivUploadDriverLicense;
    @Bind(R.id.ivTrafficAccidentLicense)
    ImageButton ivTrafficAccidentLicense;
    @Bind(R.id.ivCommercialLicense)
    ImageButton ivCommercialLicense;
    /**
     * Written by the upload thread and read by the handler on the main thread; message 0 is sent
     * only after the write, so the handler sees the reply for the current slot.
     */
    private String resultStr = "";
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private SelectPicPopupWindow menuWindow;
    /**
     * Receives the preview bitmap and the ok background; set by onclick when a slot is chosen and
     * again by uploadPhoto for the slot being uploaded.
     */
    private ImageView imageView;
    private String picPath = "";
    private Uri photoUri;

    private String phoneNum = "";
    /**
     * One saved picker result per certificate, indexed 0 to 4 in the same order as imageViews and
     * certTypes; any null slot blocks confirmUploadOver.
     */
    private PicPhotoBean[] picPhotoBeans = new PicPhotoBean[5];
    /**
     * Advanced only by the handler after a parseable reply, so a slot whose reply fails is retried
     * on the next confirm.
     */
    private int currentUpload = 0;
    private ImageView[] imageViews;
    private String orderId;
    private String[] certTypes;
    private String certType;
    // implement onClick event
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    takePhoto();
                    break;
                case R.id.pickPhotoBtn:
                    pickPhoto();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_certification;
    }

    @Override
    public void initInjector() {

    }

    /**
     * Expects the launching intent to carry a phoneNum extra, later sent as driverTel. The two
     * arrays are index-aligned with picPhotoBeans: index 2, for example, is ivUploadDriverLicense
     * and "drivingLicence".
     */
    @Override
    public void initData() {
        tvTitle.setText("上传证件");

        Bundle bundle = this.getIntent().getExtras();
        phoneNum = bundle.getString("phoneNum");
        imageViews = new ImageView[]{ivUploadCompanyLicense, ivUploadCarLicense, ivUploadDriverLicense, ivTrafficAccidentLicense, ivCommercialLicense};
        certTypes = new String[]{"businessLicence", "registration", "drivingLicence", "strongPolicy", "businessPolicy"};
    }

    /**
     * Every branch opens the same popup at the bottom of llUploadLisences and remembers the tapped
     * button and its cert type; onActivityResult later uses certType to choose the slot and
     * imageView to show the ok mark.
     */
    @OnClick({R.id.ivUploadCompanyLicense, R.id.ivUploadCarLicense, R.id.ivUploadDriverLicense, R.id.ivTrafficAccidentLicense, R.id.ivCommercialLicense})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.ivUploadCompanyLicense:
                menuWindow = new SelectPicPopupWindow(UploadCertificationActivity.this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llUploadLisences),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                imageView = ivUploadCompanyLicense;
                certType = "businessLicence";
                break;
            case R.id.ivUploadCarLicense:
                menuWindow = new SelectPicPopupWindow(UploadCertificationActivity.this, itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llUploadLisences),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                imageView = ivUploadCarLicense;
                certType = "registration";
                break;
            case R.id.ivUploadDriverLicense:
                menuWindow = new SelectPicPopupWindow(UploadCertificationActivity.this,
                        itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llUploadLisences),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                imageView = ivUploadDriverLicense;
                certType = "drivingLicence";
                break;
            case R.id.ivTrafficAccidentLicense:
                menuWindow = new SelectPicPopupWindow(UploadCertificationActivity.this,
                        itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llUploadLisences),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                imageView = ivTrafficAccidentLicense;
                certType = "strongPolicy";

                break;
            case R.id.ivCommercialLicense:
                menuWindow = new SelectPicPopupWindow(UploadCertificationActivity.this,
                        itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llUploadLisences),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                imageView = ivCommercialLicense;
                certType = "businessPolicy";

                break;
            default:
                break;
        }


    }

    /**
     * 拍照选取照片
     */
    private void takePhoto() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            //将获取的照片保存设置保存路径
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues();
            // An empty insert creates a new image row that the camera fills through EXTRA_OUTPUT;
            // its uri is kept in photoUri for onActivityResult.
            photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(UploadCertificationActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 从相册选取照片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        // ACTION_GET_CONTENT with an image type lets a gallery or file app return a content uri,
        // which doPhoto resolves to a file path.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }


    /**
     * Turns a stored picker result into a file path in picPath, shows a reduced preview in
     * imageView, then starts the background upload; it runs on the main thread because it touches
     * views and shows the dialog.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            if (data == null) {
                Toast.makeText(UploadCertificationActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            Log.d("photoUri", String.valueOf(photoUri));
            if (photoUri == null) {
                Toast.makeText(UploadCertificationActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            picPath = GetFilePathUtil.getPath(getApplicationContext(), photoUri);
        } else {
            // For a camera shot data is the intent built in onActivityResult, so getData yields
            // the MediaStore uri from takePhoto and its DATA column gives the file path.
            photoUri = data.getData();
            Log.d("photoUri", photoUri.toString());
            String[] imgs = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(photoUri, imgs, null, null, null);
            if (cursor != null) {
                int num = cursor.getColumnIndexOrThrow(imgs[0]);
                cursor.moveToFirst();
                picPath = cursor.getString(num);
                cursor.close();
            }
        }


        if (picPath != null) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // Only the preview is decoded smaller; the upload still reads the full file at
            // picPath.
            option.inSampleSize = 6;
            Bitmap bm = BitmapFactory.decodeFile(picPath, option);
            imageView.setImageBitmap(bm);
            // pd is assigned before the thread starts, so the handler has a dialog to dismiss when
            // message 0 arrives.
            pd = ProgressDialog.show(UploadCertificationActivity.this, null, "正在上传图片，请稍候...");
            new Thread(uploadImageRunnable).start();
        } else {
            Toast.makeText(UploadCertificationActivity.this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs off the main thread because the HTTP call blocks; it posts picPath as a multipart form
     * with the driver phone and the current slot's cert type, leaves the body in resultStr, and
     * sends message 0 even after an exception.
     */
    Runnable uploadImageRunnable = new Runnable() {

        @Override
        public void run() {
            String RequestURL = CommonUrl.BASEURL + "upload/uploadCertImg";
            if (TextUtils.isEmpty(RequestURL)) {
                return;
            }
            Map<String, String> textParams = new HashMap<String, String>();
            Map<String, File> fileparams = new HashMap<String, File>();
            // 上传失败时结果为空, 不会沿用上一张证件的结果
            resultStr = "";

            try {
                URL url = new URL(RequestURL);

                File file = new File(picPath);
                fileparams.put("image", file);
                // 添加其他的参数
                textParams.put("driverTel", "" + phoneNum);
                // The cert type follows currentUpload, e.g. slot 3 is sent as "strongPolicy".
                textParams.put("certType", "" + certTypes[currentUpload]);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setDoOutput(true);// 三种请求方式：POST、GET、PUT，要用输出流就得用POST或者PUT两种请求方式；
                conn.setRequestMethod("POST");// 发送POST请求必须设置这个属性
                conn.setUseCaches(false);// Post请求不能使用缓存
                conn.setRequestProperty("ser-Agent", "Fiddler");
                // 这个是多项数据上传时必须有的属性
                conn.setRequestProperty("Content-Type",
                        "multipart/form-data; boundary=--my_boundary--");

                OutputStream os = conn.getOutputStream();
                DataOutputStream ds = new DataOutputStream(os);
                // 向输出流中写入文本参数
                NetUtil.writeStringParams(textParams, ds);
                // 向输出流中写入文件参数
                NetUtil.writeFileParams(fileparams, ds);
                // 写入多项数据结束标志
                NetUtil.paramsEnd(ds);
                // 关闭io流
                os.close();

                // Only a 200 response fills resultStr; otherwise it stays empty, the handler
                // cannot parse it and the chain stops at this slot.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    resultStr = NetUtil.readString(is);
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }
    };


    /**
     * Built while the activity is constructed on the main thread, so the callback runs there and
     * may use the dialog, toasts and views.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    pd.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        // Status "1" shows the returned image url and any other status shows
                        // statusMessage; either way the chain advances, and only an unparseable
                        // body stops it.
                        if (jsonObject.optString("status").equals("1")) {
                            String imageUrl = jsonObject.optString("imageUrl");
                            Toast.makeText(getApplicationContext(), imageUrl, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), jsonObject.optString("statusMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // 上传失败: 停在这张证件, 再次确认时从它继续
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "请求URL失败！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // With five slots, after slot 3 currentUpload becomes 4 and that slot uploads;
                    // after slot 4 the check 4 < 4 fails and the login screen opens.
                    if (currentUpload < (imageViews.length - 1)) {
                        uploadPhoto(++currentUpload);
                    } else {
                        Toast.makeText(getApplicationContext(), "证件上传完成", Toast.LENGTH_SHORT).show();
                        UploadCertificationActivity.this.startActivity(new Intent(UploadCertificationActivity.this, LoginActivity.class));
                    }

                    break;

                default:
                    break;

            }

            return false;
        }
    });

    @OnClick(R.id.ibtnUploadCert)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnUploadCert:
                confirmUploadOver();
                break;
            default:
                break;


        }

    }

    /**
     * Points imageView at the slot's button before doPhoto so the preview lands there; the super
     * call skips this class's override, so the stored slot is not rewritten.
     */
    public void uploadPhoto(int index) {

        imageView = imageViews[index];
        doPhoto(picPhotoBeans[index].getRequestCode(), picPhotoBeans[index].getData());
        super.onActivityResult(picPhotoBeans[index].getRequestCode(), picPhotoBeans[index].getResultCode(), picPhotoBeans[index].getData());
    }

    public void confirmUploadOver() {
        Boolean isAllPicked = true;
        for (int i = 0; i < 5; i++) {
            if (picPhotoBeans[i] == null) {
                isAllPicked = false;
            }
        }
        if (isAllPicked) {
            // Starts at currentUpload rather than 0: after slots 0 and 1 succeed and slot 2's
            // reply fails to parse, the next confirm resumes at slot 2.
            uploadPhoto(currentUpload);
        } else {
            Toast.makeText(getApplicationContext(), "请检查是否有证件未添加", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a non-cancelled picker result into the slot chosen by certType and marks that button;
     * nothing uploads until confirm.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            // 拍照不返回 data, 记下这张照片的 uri, 上传时才不会用到之后选的照片
            if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
                // doPhoto reads the camera path from data.getData(), so this intent carries the
                // shot's uri into the stored result.
                data = new Intent().setData(photoUri);
            }

            imageView.setBackgroundResource(R.mipmap.img_upload_certification_ok);
            // The cases map to the same indexes as certTypes in initData; any other value leaves
            // every slot unchanged.
            switch (certType) {
                case "businessLicence":
                    picPhotoBeans[0] = new PicPhotoBean(requestCode, resultCode, data);
                    break;
                case "registration":
                    picPhotoBeans[1] = new PicPhotoBean(requestCode, resultCode, data);
                    break;
                case "drivingLicence":
                    picPhotoBeans[2] = new PicPhotoBean(requestCode, resultCode, data);
                    break;
                case "strongPolicy":
                    picPhotoBeans[3] = new PicPhotoBean(requestCode, resultCode, data);
                    break;
                case "businessPolicy":
                    picPhotoBeans[4] = new PicPhotoBean(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }
}
