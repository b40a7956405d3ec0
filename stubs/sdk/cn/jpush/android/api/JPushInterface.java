// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface); the push service is not rebuilt. It keeps the
// calls the app makes: no registration with a push server happens, the badge count and flags are only recorded.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** No push server: no registration id is ever assigned. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId) {
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }
}
