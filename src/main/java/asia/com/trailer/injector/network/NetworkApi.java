package asia.com.trailer.injector.network;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 后台 TrailerService 的接口, 相对于 CommonUrl.BASEURL. 查询用 GET, 提交用 POST 表单.
 */
public interface NetworkApi {

    //免责声明, 各行以 | 分隔
    @GET("sysApp/getDisclaimer")
    Observable<TransMsgString> getDisclaimer();

    //公告
    @GET("sysApp/getNotice")
    Observable<TransMsgString> getNotice(@Query("type") String type);

    //phoneNum, token
    @FormUrlEncoded
    @POST("driverApp/checkLogin")
    Observable<TransMsgString> checkLogin(@FieldMap HashMap<String, String> params);

    //phoneNum, password, channelId, regId; 成功时 transData 为 "account:token"
    @FormUrlEncoded
    @POST("driverApp/login")
    Observable<TransMsgString> login(@FieldMap HashMap<String, String> params);

    //companyName, carNo, userName, password, phoneNum, selectedServiceType
    @FormUrlEncoded
    @POST("driverApp/register")
    Observable<TransMsgString> register(@FieldMap HashMap<String, String> params);

    //transData 为 CurrStatus
    @GET("driverApp/getStatusByDriver")
    Observable<TransMsgBean> getDriverStatus(@Query("driverId") String driverId);

    //driverId, driverStatus (KX/ZT/LX)
    @FormUrlEncoded
    @POST("driverApp/changeStatus")
    Observable<TransMsgString> changeDriverStatus(@FieldMap HashMap<String, String> params);

    //transData 为 DriverMain
    @GET("driverApp/getDriverMain")
    Observable<TransMsgBean> getDriverInfo(@Query("driverId") String driverId);

    //driver, csys ("lng,lat"), area
    @FormUrlEncoded
    @POST("driverApp/updateLocation")
    Observable<TransMsgString> updateDriverLocation(@FieldMap HashMap<String, String> params);

    //transData 为 VMsgShow 数组
    @GET("msgApp/getMsgByDriver")
    Observable<TransMsgArray> getDriverMessage(@Query("driverId") String driverId);

    //transData 为 OrderInfo
    @GET("orderApp/getOrderById")
    Observable<TransMsgBean> getOrderInfo(@Query("orderId") String orderId);

    //driverId, page (curr/three/seven/month); transData 为 OrderInfo 数组
    @GET("orderApp/getOrderHistory")
    Observable<TransMsgArray> getOrderHisory(@QueryMap HashMap<String, String> params);

    //orderId, orderStatus, distance
    @FormUrlEncoded
    @POST("orderApp/changeOrderStatus")
    Observable<TransMsgString> changeOrderStatus(@FieldMap HashMap<String, String> params);
}
