// Stand-in for the Xiaomi push SDK's MiPushClient: registerPush makes this install's reg id once,
// keeps it in SharedPreferences and reports it to the app's own PushMessageReceiver as a
// "register" command result (ACTION_ERROR broadcast, result code 0).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private static final String PREFS = "mipush";
    private static final String KEY_REG_ID = "reg_id";

    /**
     * appId and appKey go unused here, where the Xiaomi SDK sends them to its push server to
     * register.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        String regId = getRegId(context);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REG_ID, regId).apply();
        }
        context.sendBroadcast(PushMessageReceiver.commandIntent(context,
                new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0)));
    }

    /** The reg id, or null before registerPush. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}
