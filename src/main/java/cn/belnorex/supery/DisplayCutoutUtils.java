/*
 * Static helper that writes the given display cutout mode into window layout params; null params
 * throws NullPointerException.
 */
package cn.belnorex.supery;

import android.view.WindowManager;

public final class DisplayCutoutUtils {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
