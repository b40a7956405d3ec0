// Stand-in for the JPush SDK's notification message (cn.jpush.android.api.NotificationMessage): the fields the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId = "";
    public String notificationTitle = "";
    public String notificationContent = "";
    public String notificationExtras = "{}";

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', title='" + notificationTitle + "', content='"
                + notificationContent + "', extras='" + notificationExtras + "'}";
    }
}
