/*
 * Handles callbacks from the Baidu push service. A successful bind caches the channel id. An
 * arriving notification plays the shared alert sound and sets the cached order flag. A click stops
 * that sound, brings the app forward and asks the server for the logged-in driver's status to
 * choose between opening IndexActivity and showing a toast. The network API is injected in the
 * constructor through the app component. The sound player is the static one held by TrailerApp, so
 * this receiver and the Xiaomi receiver start and stop the same instance.
 */
package asia.com.trailer.services.push;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaiduPushReceiver extends PushMessageReceiver {

    private MediaPlayer mp;

    /**
     * Package-private so the members injector can assign it; it is set during construction, before
     * any callback runs.
     */
    @Inject
    NetworkApi networkApi;

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // This string is only written to the debug log.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;

        Log.d("errorCode",responseString);

        // Only code 0 stores the channel id; any other code keeps whatever channel id was cached
        // before.
        if (errorCode == 0) {
            // 绑定成功
            TrailerCacheUtil.setChannelId(channelId);
        }
    }

    /**
     * The system, not Dagger, creates the receiver, so it injects itself here;
     * TrailerApp.mAppComponent must already be set or this line throws.
     */
    public BaiduPushReceiver() {
        TrailerApp.mAppComponent.inject(this);
    }

    /**
     * Unbind, the tag callbacks and pass-through messages are no-ops, so these events change no
     * state here.
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
    }

    @Override
    public void onNotificationClicked(final Context context, String title,
                                      String description, String customContentString) {
        // Stopping first ends the alert as soon as the user reacts, before the launch and network
        // work below.
        stopNotification();
        // Starts the app's launcher activity; CLEAR_TOP removes activities above it if it is
        // already in the task.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);

        // The request runs on an IO thread and results are observed on the main thread, where the
        // Toast and activity start below must run.
        networkApi.getDriverStatus(TrailerCacheUtil.getLoginInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        // Because map comes after observeOn, this JSON parse runs on the main
                        // thread.
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), CurrStatus.class);
                    }
                })
                .subscribe(new Subscriber<CurrStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the user sees just the launched app.
                        Log.d("", e.toString());
                    }

                    @Override
                    public void onNext(CurrStatus currStatus) {
                        // A server status that differs from the cached one opens IndexActivity
                        // with isGetOrder set to "yes"; matching statuses show the
                        // order_is_handled message instead.
                        if (!currStatus.getDriverStatus().equals(TrailerCacheUtil.getUserStatus())) {
                            Intent intent = new Intent(context.getApplicationContext(), IndexActivity.class);
                            // NEW_TASK is needed because the start is made from the application
                            // context rather than an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isGetOrder", "yes");
                            context.getApplicationContext().startActivity(intent);
                        } else {

                            Toast.makeText(context, context.getText(R.string.order_is_handled), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        playNotificaton();
        Log.i("push", "baidupush");
        // Set on every arrival, whatever the notification holds, and stored as the string "true".
        TrailerCacheUtil.setIsOrderHandled("true");
    }

    //播放通知音频
    public void playNotificaton(){
        try {
            // A stopped MediaPlayer must be prepared again before start(), so stop, prepare, start
            // replays the sound from the beginning whether or not it was playing.
            if(TrailerApp.mediaPlayer != null){
                TrailerApp.mediaPlayer.stop();
                TrailerApp.mediaPlayer.prepare();
                TrailerApp.mediaPlayer.start();
            }
        } catch (IOException e) {
            // Only the IOException from prepare() is caught; the sound is then skipped.
            e.printStackTrace();
        }
    }

    //停止音频
    public void stopNotification(){
        // Any exception from stop() is logged and swallowed, so a click still goes on to launch
        // the app.
        if (TrailerApp.mediaPlayer != null) {
            try {
                TrailerApp.mediaPlayer.stop();
            }catch (Exception e){
                Log.d("Nitif Activity",e.toString());
            }
        }
    }

}
