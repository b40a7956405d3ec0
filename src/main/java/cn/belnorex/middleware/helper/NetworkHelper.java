/*
 * Checks connectivity through NetworkUtils, either silently or by showing a network-unavailable
 * toast when offline.
 */
package cn.belnorex.middleware.helper;

import android.content.Context;

import resources.StringIds;
import cn.belnorex.base.component.BaseApp;
import cn.belnorex.middleware.widget.CustomToast;
import cn.belnorex.utils.android.NetworkUtils;

public class NetworkHelper {

    /**
     * 检查网路并显示提示
     */
    public static boolean checkNetworkOrToast(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            CustomToast.showToastResource(context, StringIds.networkUnavailable);
            return false;
        }
        return true;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context from BaseApp, so callers need no Context of their own.
        return NetworkUtils.isConnected(BaseApp.getAppContext());
    }
}
