// Stand-in for the JPush SDK's receiver base (cn.jpush.android.service.JPushMessageReceiver): a notification the SDK
// delivers (action NOTIFICATION_RECEIVED or NOTIFICATION_OPENED, extras "msgId" and the notification's "extras" JSON)
// goes to the callback of its kind. The start command's `push:url=` step sends one as the SDK would.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = String.valueOf(intent.getStringExtra("msgId"));
        if (intent.getStringExtra("extras") != null) message.notificationExtras = intent.getStringExtra("extras");
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
