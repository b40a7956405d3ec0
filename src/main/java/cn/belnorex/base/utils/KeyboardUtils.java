/*
 * Toggles the window fullscreen flag and shows or hides the soft keyboard through
 * InputMethodManager, which the generic getService fetches. The keyboard methods do nothing when
 * the context, view or service is null.
 */
package cn.belnorex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Switching to full screen mode
     *
     * 动态切换全屏显示
     * @param isFullScreen 是否全屏
     */
    public static void setFullScreen(Activity activity, boolean isFullScreen) {
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }



    /**
     * 隐藏键盘
     */
    @SuppressWarnings("unchecked")
    public static void hideKeyboard(Context context, View view) {
        final InputMethodManager imm = getService(context, Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view only supplies its window token here; flags are 0.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    @SuppressWarnings("unchecked")
    public static void showKeyboard(Context context, View view) {
        final InputMethodManager imm = getService(context, Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.showSoftInput(view, 0);
        }
    }


    /**
     * 获取系统服务
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public static <T> T getService(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // Unchecked cast: asking for the wrong type fails with ClassCastException where the caller
        // assigns the result. A null context or an empty name returns null.
        return (T) context.getSystemService(name);
    }
}
