/*
 * Handles callbacks from the Xiaomi push SDK. Command and registration results are kept in
 * per-instance fields, but only when their result code is 0. Pass-through messages update the same
 * fields. A notification's arrival plays the shared TrailerApp alert sound and sets the cached
 * order flag. A click stops the sound, brings the app forward, and fetches the driver's status
 * from the server to either open IndexActivity or show a toast. NetworkApi is injected in the
 * constructor through the app component. The sound player is the same static instance the Baidu
 * receiver uses.
 */
package asia.com.trailer.services.push;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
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

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XiaomiPushReceiver extends PushMessageReceiver {

    /**
     * Package-private so the members injector can assign it during construction.
     */
    @Inject
    NetworkApi networkApi;

    /**
     * These fields hold the latest values reported by the SDK callbacks; they belong to this
     * receiver object only and are not persisted.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    private MediaPlayer mp;

    /**
     * The system instantiates the receiver, so it pulls its dependencies from
     * TrailerApp.mAppComponent, which must already exist.
     */
    public XiaomiPushReceiver() {
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The content is always stored, but only the first non-empty value of topic, alias and
        // user account is kept; for example, a message with topic "a" and alias "b" sets only
        // mTopic.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(final Context context, MiPushMessage message) {
        // The sound stops before the launch and the network request, so the alert ends as soon as
        // the user taps.
        stopNotification();
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);

        // The status request runs on IO and is observed on the main thread, so the parse in map
        // and the Toast or activity start in onNext all run there.
        networkApi.getDriverStatus(TrailerCacheUtil.getLoginInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), CurrStatus.class);
                    }
                })
                .subscribe(new Subscriber<CurrStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", e.toString());
                    }

                    @Override
                    public void onNext(CurrStatus currStatus) {
                        // A driver status that differs from the cached user status opens
                        // IndexActivity with isGetOrder "yes"; an equal status only shows the
                        // order_is_handled toast.
                        if (!currStatus.getDriverStatus().equals(TrailerCacheUtil.getUserStatus())) {
                            Intent intent = new Intent(context.getApplicationContext(), IndexActivity.class);
                            // NEW_TASK is required when starting an activity from the application
                            // context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isGetOrder", "yes");
                            context.getApplicationContext().startActivity(intent);
                        } else {

                            Toast.makeText(context, context.getText(R.string.order_is_handled), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //播放通知音频
    public void playNotificaton() {
        try {
            // A stopped player must be prepared before start() can play again; prepare() is
            // synchronous, and its IOException skips the sound.
            if (TrailerApp.mediaPlayer != null) {
                TrailerApp.mediaPlayer.stop();
                TrailerApp.mediaPlayer.prepare();
                TrailerApp.mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //停止音频
    public void stopNotification() {
        // Exceptions from stop() are logged and dropped so the click handling carries on.
        if (TrailerApp.mediaPlayer != null) {
            try {
                TrailerApp.mediaPlayer.stop();
            } catch (Exception e) {
                Log.d("Nitif Activity", e.toString());
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        playNotificaton();
        Log.i("push", "xiaomipush");
        // Stored as the string "true" on every arrival, regardless of the message content.
        TrailerCacheUtil.setIsOrderHandled("true");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list yields null values; for example, one argument gives
        // cmdArg1 as that item and cmdArg2 as null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Every branch writes its field only when the result code is 0, so a failed command keeps
        // the earlier value.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Unsetting also records the argument, so mAlias holds the alias named by the last
                // successful set or unset.
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that reads both arguments, as the start and end
                // of the window.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Repeats the register branch of onCommandResult, so a successful registration id is
        // stored by whichever callback delivers it.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

}
