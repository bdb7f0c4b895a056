// Stand-in for the Baidu push SDK's PushManager: startWork "binds" this install, whose user id and
// channel id are made once and kept in SharedPreferences, and tells the app's own receiver with an
// ACTION_RECEIVE / METHOD_BIND broadcast, error code 0, the api key as the app id.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Binds without any network: loginType is ignored and the ids are random local values, whereas the
 * real SDK gets them from Baidu's push server.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        if (!prefs.contains(PushMessageReceiver.EXTRA_CHANNEL_ID)) {
            SecureRandom random = new SecureRandom();
            prefs.edit().putString(PushMessageReceiver.EXTRA_CHANNEL_ID, Long.toString(random.nextLong() & Long.MAX_VALUE))
                    .putString(PushMessageReceiver.EXTRA_USER_ID, Long.toString(random.nextLong() & Long.MAX_VALUE))
                    .apply();
        }
        context.sendBroadcast(PushMessageReceiver.newIntent(context, PushMessageReceiver.ACTION_RECEIVE,
                PushMessageReceiver.METHOD_BIND, 0, UUID.randomUUID().toString())
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey)
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, prefs.getString(PushMessageReceiver.EXTRA_USER_ID, null))
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, prefs.getString(PushMessageReceiver.EXTRA_CHANNEL_ID, null)));
    }
}
