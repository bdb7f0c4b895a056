/*
 * Shows one towing order, lets the driver attach photos to three slots, and submits the charges
 * for the order. initData fills the payment spinner and loads the order by its cached id; the
 * reply fills the distance, time, charge, payment and plate views. Tapping a slot records it in
 * imageView and opens a popup to take or pick a photo. onActivityResult then resolves a file path
 * into picPath, shows a thumbnail in that slot, and starts a worker thread that posts the file as
 * multipart data and leaves the reply in resultStr for the handler on the main thread. The submit
 * button validates the inputs, posts them, and returns to IndexActivity when the server answers
 * "success".
 */
package asia.com.trailer.views.order;

import android.app.Activity;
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.baiduMap.GetFilePathUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.utils.ui.SelectPicPopupWindow;
import asia.com.trailer.utils.uploadPicUtils.NetUtil;
import asia.com.trailer.utils.volleyUtils.ServiceUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderActivity extends BaseActivity {

    /**
     * Each field below is filled by CommitOrderActivity$$ViewBinder's bind and cleared by its
     * unbind, so it holds no view outside that span.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ibRelatedPic1)
    ImageView ibRelatedPic1;
    @Bind(R.id.ibRelatedPic2)
    ImageView ibRelatedPic2;
    @Bind(R.id.ibRelatedPic3)
    ImageView ibRelatedPic3;
    /**
     * tvTravleExpense, tvPaidSum and tvReceiptNum are edit fields whose text sendOrder reads. The
     * content views further down are only written from the order reply.
     */
    @Bind(R.id.tvTravleExpense)
    AppCompatEditText tvTravleExpense;
    @Bind(R.id.tvPaidSum)
    AppCompatEditText tvPaidSum;
    @Bind(R.id.tvReceiptNum)
    AppCompatEditText tvReceiptNum;
    @Bind(R.id.tvAccidentToDestinationDistance)
    AppCompatTextView tvAccidentToDestinationDistance;
    /**
     * tvPaidStyle is a spinner. Its position drives the receipt field through
     * SpinnerSelectedListener, and sendOrder maps its selected label to an id.
     */
    @Bind(R.id.tvPaidStyle)
    AppCompatSpinner tvPaidStyle;
    @Bind(R.id.tvAccidentToDestinationTime)
    AppCompatTextView tvAccidentToDestinationTime;
    @Bind(R.id.tvTrailChargeContent)
    AppCompatTextView tvTrailChargeContent;
    @Bind(R.id.tvChargeStyleContent)
    AppCompatTextView tvChargeStyleContent;
    @Bind(R.id.tvPayStyleContent)
    AppCompatTextView tvPayStyleContent;
    @Bind(R.id.tvRescuedCarNumber)
    AppCompatTextView tvRescuedCarNumber;
    /**
     * Hidden together with tvReceiptNum when a payment kind without a receipt number is chosen.
     */
    @Bind(R.id.tvReceiptNumTitle)
    AppCompatTextView tvReceiptNumTitle;
    /**
     * 上传图片结果
     */
    private String resultStr = "";
    /**
     * 更新进度条
     */
    private ProgressDialog pd;
    /**
     * 图片路径
     */
    private String picPath = "";
    /**
     * 拍照时imageuri
     */
    private Uri photoUri;
    /**
     * 相册选择
     */
    public final static int SELECT_PIC_BY_PICK_PHOTO = 2;
    /**
     * 拍照选择
     */
    public final static int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * 是否不需要填写单据号
     */
    private boolean isNotRecei = false;
    /*** 弹出层对象 */
    private SelectPicPopupWindow menuWindow;
    /**
     * 操作的图片，由于需要动态设置哪个图片不同
     */
    private ImageView imageView;


    @Override
    public void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    /**
     * The adapter is set before the listener, and the listener is the only code that changes
     * isNotRecei, which sendOrder checks. The order request runs last, and its reply fills the
     * read-only views.
     */
    @Override
    public void initData() {
        tvTitle.setText("订单");
        String[] mItems = getResources().getStringArray(R.array.spinnername);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_single_text, mItems);
        /*将adapter 添加到spinner中*/
        tvPaidStyle.setAdapter(adapter);
        /*添加事件Spinner事件监听*/
        tvPaidStyle.setOnItemSelectedListener(new SpinnerSelectedListener());
        getOrderInfo(TrailerCacheUtil.getOrderId());
    }

    /**
     * Requests the order by id. The callback casts the result to OrderInfo, the class passed as
     * the last argument, and fills the summary views. A null result only shows a toast and leaves
     * the views unchanged.
     */
    public void getOrderInfo(String orderId) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String url = "orderApp/getOrderById?orderId=" + orderId;
        ServiceUtil.getResponse(new ServiceUtil.VolleyCallback() {
            @Override
            public void onSuccess(Object result, int status) {
                if (result == null) {
                    Toast.makeText(getApplicationContext(), "订单信息为空", Toast.LENGTH_SHORT).show();
                } else {
                    OrderInfo orderInfo = (OrderInfo) result;
                    String orderDateString = orderInfo.getOrderTime();
                    String endDateString = orderInfo.getEndTime();
                    try {
                        Date orderDate = new Date(String.valueOf(sdf.parse(orderDateString)));
                        Date endDate = new Date(String.valueOf(sdf.parse(endDateString)));
                        Long orderTime = orderDate.getTime();
                        //这个未必准确
                        Long endTime = endDate.getTime();
                        // The span between the end time and the order time is in milliseconds and
                        // uses long division by 60000, so partial minutes are cut off: 08:00:00 to
                        // 09:30:45 is 5,445,000 ms and shows as 90.
                        String allTime = String.valueOf((endTime - orderTime) / (1000 * 60));
                        tvAccidentToDestinationTime.setText(formatString(R.string.rescue_all_time, allTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // The distance is divided by 1000, formatted to two decimals, and parsed back
                    // to a double, so trailing zeros are dropped: 15230 shows as 15.23 km and
                    // 12000 as 12.0 km.
                    double distance = Double.parseDouble(df.format(Double.valueOf("" + orderInfo.getDistance()) / 1000.0));
                    tvAccidentToDestinationDistance.setText("距离 : " + distance + " km");
                    tvTrailChargeContent.setText(orderInfo.getPredictCost().toString());
                    tvChargeStyleContent.setText(orderInfo.getChargeWay().getChargeTypeInfo().getTypeName());
                    tvPayStyleContent.setText(orderInfo.getChargeWay().getWayName());
                    tvRescuedCarNumber.setText(orderInfo.getLicensePlate());
                }
            }
        }, getApplicationContext(), url, OrderInfo.class);
    }


    /**
     * Loads the string resource and fills it with String.format, so the resource must hold a
     * placeholder that takes one string argument.
     */
    public String formatString(int stringId, String value) {
        String format = getResources().getString(stringId);
        return String.format(format, value);
    }

    /**
     * Reached through the generated binder for all four ids. The three picture cases differ only
     * in which slot goes into imageView. doPhoto later draws the thumbnail into that slot, so the
     * assignment must happen before a result arrives.
     */
    @OnClick({R.id.ibRelatedPic1, R.id.ibRelatedPic2, R.id.ibRelatedPic3, R.id.btCommitOrder})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ibRelatedPic1:
                //实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llActivity_commit_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                imageView = ibRelatedPic1;
                break;
            case R.id.ibRelatedPic2:
                //实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llActivity_commit_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                imageView = ibRelatedPic2;
                break;
            case R.id.ibRelatedPic3:
                //实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation(findViewById(R.id.llActivity_commit_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                imageView = ibRelatedPic3;
                break;
            case R.id.btCommitOrder:
                sendOrder();
                break;
        }
    }


    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The popup is dismissed first for any button. Only the take and pick buttons then start
        // another activity; any other id just closes the popup.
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


    /**
     * 拍照
     */
    private void takePhoto() {
        // The camera is offered only when external storage is mounted; otherwise a toast is shown
        // and nothing starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // An empty MediaStore row is inserted and its uri is passed as EXTRA_OUTPUT, so the
            // camera writes the full image into that row. doPhoto reads it back through photoUri,
            // not from the result intent.
            photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 相册选取
     */
    private void pickPhoto() {
        // Any app that returns image content may answer. Its uri comes back as the result intent's
        // data, which doPhoto reads.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * The camera may run while this activity is destroyed: the capture's uri and the chosen slot
     * are kept for the result.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        if (imageView != null) {
            // A view cannot go into the bundle, so only the slot's id is stored;
            // onRestoreInstanceState finds the view again by that id.
            outState.putInt("imageView", imageView.getId());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
        // If no slot was saved, the lookup uses View.NO_ID.
        imageView = (ImageView) findViewById(savedInstanceState.getInt("imageView", View.NO_ID));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves photoUri, picPath and the slot as they were. Both request
        // codes go to doPhoto, which tells them apart by requestCode.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO:
                    doPhoto(requestCode, data);
                    break;

                case SELECT_PIC_BY_PICK_PHOTO:
                    doPhoto(requestCode, data);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 选择图片后，获取图片的路径
     *
     * @param requestCode
     * @param data
     */
    private void doPhoto(int requestCode, Intent data) {
        // A gallery pick carries its uri in data. The camera branch below uses the photoUri set by
        // takePhoto or restored after the activity was recreated.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO)  //从相册取图片，有些手机有异常情况，请注意
        {
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            Log.d("photoUri", String.valueOf(photoUri));
            if (photoUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            // The picked uri is turned into a file path with GetFilePathUtil, because the upload
            // thread builds a File from picPath.
            picPath = GetFilePathUtil.getPath(getApplicationContext(), photoUri);

        } else {
            Log.d("photoUri", photoUri.toString());
            String[] pojo = {MediaStore.Images.Media.DATA};
            // Looks up the file path of the inserted camera row in the DATA column. If the query
            // returns no cursor, picPath keeps its earlier value.
            Cursor cursor = getContentResolver().query(photoUri, pojo, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                cursor.moveToFirst();
                picPath = cursor.getString(columnIndex);
                cursor.close();
            }
        }

        // If either branch leaves a null path, an error toast is shown and no upload starts.
        if (picPath != null) {

            BitmapFactory.Options option = new BitmapFactory.Options();
            // Only a reduced copy is decoded for the preview in the slot; the upload thread sends
            // the full file at picPath.
            option.inSampleSize = 6;
            Bitmap bm = BitmapFactory.decodeFile(picPath, option);
            imageView.setImageBitmap(bm);

            //上传图片
            pd = ProgressDialog.show(this, null, "正在上传图片，请稍候...");
            // The dialog is shown before the thread starts and is dismissed by the handler when
            // the thread reports back.
            new Thread(uploadImageRunnable).start();

        } else {
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
        }

    }

    /****
     * 上传图片
     */
    Runnable uploadImageRunnable = new Runnable() {
        // Runs on its own thread. It reads picPath and the cached order id, posts them, and stores
        // the reply in resultStr; the message to handler at the end returns control to the main
        // thread, which shows the outcome.
        @Override
        public void run() {

            // With no upload URL configured, the thread stops here before any request is made.
            if (TextUtils.isEmpty(CommonUrl.UPLOADIMGURL)) {

                return;
            }

            Map<String, String> textParams = new HashMap<String, String>();
            Map<String, File> fileparams = new HashMap<String, File>();
            // 上传失败时结果为空, 不会沿用上一张图片的结果
            resultStr = "";
            try {

                //创建一个URL对象
                URL url = new URL(CommonUrl.UPLOADIMGURL);
                //要上传的图片文件

                File file = new File(picPath);

                fileparams.put("image", file);

                // The order id is sent as a text field next to the file field named "image". The
                // body is written in order: text fields, then the file, then the closing marker.
                textParams.put("orderId", "" + TrailerCacheUtil.getOrderId());
                //利用HttpURLConnection对象从网络中获取网页数据
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置连接超时（记得设置连接超时,如果网络不好,Android系统在超过默认时间会收回资源中断操作）
                conn.setConnectTimeout(5000);
                //设置允许输出（发送POST请求必须设置允许输出）
                conn.setDoOutput(true);
                //设置使用POST的方式发送
                conn.setRequestMethod("POST");
                //设置不使用缓存（容易出现问题）
                conn.setUseCaches(false);
                conn.setRequestProperty("ser-Agent", "Fiddler");
                //在开始用HttpURLConnection对象的setRequestProperty()设置,就是生成HTML文件头
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=--my_boundary--");
                //得到输出流对象
                OutputStream os = conn.getOutputStream();
                //得到数据输出流,用户装载写入的数据
                DataOutputStream ds = new DataOutputStream(os);
                //writeStringParams
                NetUtil.writeStringParams(textParams, ds);
                //writeFileParams
                NetUtil.writeFileParams(fileparams, ds);
                //paramsEnd
                NetUtil.paramsEnd(ds);
                //关闭输出流
                os.close();
                //从服务器获得回应的内容(响应码等于200,代表服务器已经成功的响应了内容)
                if (conn.getResponseCode() == 200) {
                    // Only a 200 reply is read. Any other code leaves resultStr empty, and an
                    // exception while connecting or writing skips straight to the message below.
                    InputStream is = conn.getInputStream();
                    resultStr = NetUtil.readString(is);
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sent whether the request succeeded, returned another code, or threw.
            handler.sendEmptyMessage(0);

        }
    };

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may dismiss pd and show toasts. A status of "1" shows the returned image url; any other
     * status shows statusMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pd.dismiss();
                    try {
                        // resultStr is "" when the last request failed or did not return 200.
                        // An empty string makes JSONObject throw, and that is reported here.
                        JSONObject jsonObject = new JSONObject(resultStr);
                        if (jsonObject.optString("status").equals("1")) {
                            String imageUrl = jsonObject.optString("imageUrl");
                            Toast.makeText(getApplicationContext(), imageUrl, Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getApplicationContext(), jsonObject.optString("statusMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "请求URL失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // for this handler.
            return false;
        }
    });

    /**
     * Position 0 requires a receipt number. Positions 1 and 2 hide the field and set isNotRecei so
     * that sendOrder accepts it empty. Any higher position leaves the previous state in place.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    tvReceiptNum.setVisibility(View.VISIBLE);
                    tvReceiptNumTitle.setVisibility(View.VISIBLE);
                    isNotRecei = false;
                    break;
                case 1:
                    tvReceiptNum.setVisibility(View.GONE);
                    tvReceiptNumTitle.setVisibility(View.GONE);
                    isNotRecei = true;
                    break;
                case 2:
                    tvReceiptNum.setVisibility(View.GONE);
                    tvReceiptNumTitle.setVisibility(View.GONE);
                    isNotRecei = true;
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Validates the inputs, builds the form and posts it. Travel pay and the total are always
     * required; the receipt number is required only while isNotRecei is false. For example, an
     * empty receipt number passes at spinner position 1 but not at position 0.
     */
    public void sendOrder() {

        HashMap<String, String> hashMap = new HashMap<>();
        String travelPay = tvTravleExpense.getText().toString();
        String allPaySum = tvPaidSum.getText().toString();
        String receiptNum = tvReceiptNum.getText().toString();
        String chargeType = (String) tvPaidStyle.getSelectedItem();
        if (travelPay.isEmpty() || allPaySum.isEmpty() || (receiptNum.isEmpty() && !isNotRecei)) {
            Toast.makeText(this, "请输入完整信息!", Toast.LENGTH_SHORT).show();
        } else {
            String chargeTypeID = "";
            // The id is chosen by the selected label's text. A label other than these three leaves
            // chargeTypeID empty, and it is still sent.
            switch (chargeType) {
                case "现金线上":
                    chargeTypeID = "1000000";
                    break;
                case "现金线下":
                    chargeTypeID = "1000001";
                    break;
                case "签单":
                    chargeTypeID = "1000002";
                    break;
            }
            hashMap.put("driverId", TrailerCacheUtil.getLoginInfo().getUserId());
            hashMap.put("orderId", TrailerCacheUtil.getOrderId());
            hashMap.put("travelPay", travelPay);
            hashMap.put("allPaySum", allPaySum);
            // The receipt number is sent even when its field is hidden, with whatever text the
            // field holds.
            hashMap.put("receiptNum", receiptNum);
            hashMap.put("chargeType", chargeTypeID);

            ServiceUtil.volleyPost(new ServiceUtil.VolleyCallback() {
                @Override
                public void onSuccess(Object result, int status) {
                    // Only the exact reply "success" resets the driver status and opens
                    // IndexActivity; any other reply gives no message here.
                    if ("success".equals(result)) {
                        Intent intent = new Intent(CommitOrderActivity.this, IndexActivity.class);
                        Toast.makeText(getApplicationContext(), "数据提交成功", Toast.LENGTH_SHORT).show();
                        TrailerCacheUtil.initDriverStatus();
                        startActivity(intent);
                    }
                }
            }, this, hashMap, "orderApp/submitOrder", String.class);
        }
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the hint exits. A press 1500 ms after the hint finishes
        // every activity in sAllActivitys, clears the list and ends the process. A press at 2500
        // ms shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            for (Activity activity : sAllActivitys) {
                activity.finish();
            }
            sAllActivitys.clear();
            System.exit(0);
        }
    }
}
