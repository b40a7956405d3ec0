/*
 * Receives push events from the JPush SDK and logs each one. For opened notifications, it routes
 * the user to the URL carried in the notification extras and then reports the open back to JPush.
 */
package cn.belnorex.middleware.jpush;

import android.content.Context;

import app.margin.RouteNavigator;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.belnorex.logger.Logs;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        Logs.e("JPushReceiver-onInAppMessageClick-->" + notificationMessage.toString());
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logs.e("JPushReceiver-onNotifyMessageArrived-->" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logs.e("JPushReceiver-onNotifyMessageOpened-->" + notificationMessage.toString());
        try {
            // The extras are parsed as JSON and must contain a "url" string; if parsing fails or
            // the key is absent, navigation is skipped but the open is still reported below.
            JSONObject bundle = new JSONObject(notificationMessage.notificationExtras);
            String targetUrl = bundle.getString("url");
            RouteNavigator.INSTANCE.navigateTo(targetUrl, context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);
    }

}
