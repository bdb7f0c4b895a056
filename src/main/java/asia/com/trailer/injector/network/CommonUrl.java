/*
 * Backend URLs fixed at class load; the trailer.backend system property overrides the base, which
 * the upload URL extends.
 */
package asia.com.trailer.injector.network;

/**
 * 后台地址, 取自系统属性 trailer.backend.
 */
public class CommonUrl {
    public static final String BASEURL = System.getProperty("trailer.backend", "http://203.0.113.10:8080/TrailerService/");
    //订单图片上传 (orderId, image)
    public static final String UPLOADIMGURL = BASEURL + "upload/uploadOrderImg";
}
