// Stand-in for the Xiaomi push SDK's PushMessageReceiver: a broadcast receiver that hands each push
// broadcast to its callback. ACTION_RECEIVE_MESSAGE carries a MiPushMessage in EXTRA_MESSAGE and
// EXTRA_MESSAGE_TYPE (TYPE_*, pass-through when absent); ACTION_ERROR a MiPushCommandMessage in
// EXTRA_COMMAND (a register result goes to onReceiveRegisterResult, then onCommandResult).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String EXTRA_MESSAGE_TYPE = "mipush_message_type";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String TYPE_PASS_THROUGH = "pass_through";
    public static final String TYPE_CLICKED = "clicked";
    public static final String TYPE_ARRIVED = "arrived";

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);
    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);
    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);
    public abstract void onCommandResult(Context context, MiPushCommandMessage message);
    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if (TYPE_CLICKED.equals(type)) {
                onNotificationMessageClicked(context, message);
            } else if (TYPE_ARRIVED.equals(type)) {
                onNotificationMessageArrived(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (ACTION_ERROR.equals(action)) {
            MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        }
    }

    /** An ACTION_RECEIVE_MESSAGE broadcast of the given TYPE_* for the app's own package. */
    public static Intent messageIntent(Context context, String type, MiPushMessage message) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE_TYPE, type).putExtra(EXTRA_MESSAGE, message);
    }

    /** An ACTION_ERROR broadcast with a command result for the app's own package. */
    public static Intent commandIntent(Context context, MiPushCommandMessage command) {
        return new Intent(ACTION_ERROR).setPackage(context.getPackageName()).putExtra(EXTRA_COMMAND, command);
    }
}
