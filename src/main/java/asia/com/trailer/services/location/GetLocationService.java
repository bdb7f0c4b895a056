/*
 * Started service that injects NetworkApi, then runs a high-accuracy Baidu LocationClient giving a
 * fix about every ten seconds. Each fix is cached through TrailerCacheUtil as latitude, longitude
 * and address, and, while a driver is logged in, also sent to the backend by updateDriverLocation,
 * whose replies are ignored and whose failures are only logged.
 */
package asia.com.trailer.services.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the driver's position in the cache and, while logged in, reports it to the backend.
 */
public class GetLocationService extends Service {

    @Inject
    NetworkApi networkApi;

    LocationClient mLocClient;  //定位SDK核心类

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service works only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede mLocClient.start, since the listener can call updateDriverLocation, which
        // uses networkApi.
        TrailerApp.mAppComponent.inject(this);

        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix without an address (e.g. GPS only) is kept with an empty one.
                String address = location.getAddrStr() == null ? "" : location.getAddrStr();
                // CurrLatlngX is the latitude, CurrLatlngY the longitude.
                TrailerCacheUtil.setCurrLatlngX(String.valueOf(location.getLatitude()));
                TrailerCacheUtil.setCurrLatlngY(String.valueOf(location.getLongitude()));
                TrailerCacheUtil.setCurrLoc(address);
                if (TrailerCacheUtil.isLogin()) {
                    updateDriverLocation(location.getLatitude(), location.getLongitude(), address);
                }
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");  //设置坐标类型
        // In milliseconds: 10000 means one fix about every 10 seconds, hence one upload per 10
        // seconds while logged in.
        option.setScanSpan(10000);      //定位间隔
        option.setIsNeedAddress(true);  //返回地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    //上传司机位置
    public void updateDriverLocation(double latitude, double longitude, String address) {
        HashMap<String, String> params = new HashMap<>();
        // The listener calls this only after isLogin() is true, so a login record is expected
        // here.
        params.put("driver", TrailerCacheUtil.getLoginInfo().getUserId());
        // Longitude comes first, the reverse of the parameter order: latitude 12.5, longitude
        // 100.25 is sent as "100.25,12.5".
        params.put("csys", String.valueOf(longitude) + "," + String.valueOf(latitude));
        params.put("area", address);
        // The request runs on the io scheduler and the callbacks on the main thread.
        networkApi.updateDriverLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; the next fix sends a fresh position anyway.
                        Log.d("bdLocation", e.toString());
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Ends the periodic fixes and therefore the uploads.
        mLocClient.stop();
        super.onDestroy();
    }
}
