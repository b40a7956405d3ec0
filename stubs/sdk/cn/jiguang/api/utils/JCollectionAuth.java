// Stand-in for the JCore SDK's data-collection switch (cn.jiguang.api.utils.JCollectionAuth); it records the switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
