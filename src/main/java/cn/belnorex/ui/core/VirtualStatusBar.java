/*
 * Reserves blank space as tall as the system status bar. Height comes from the root window insets
 * when they are available and falls back to StatusBarUtils when they are missing or report zero.
 * The parent's height spec can still cap or override that height. Width is the suggested minimum,
 * adjusted by the width spec.
 */
package cn.belnorex.ui.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;

import cn.belnorex.utils.android.StatusBarUtils;

public class VirtualStatusBar extends View {


    public VirtualStatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * UNSPECIFIED keeps the desired size, AT_MOST takes the smaller of the two and EXACTLY takes
     * the spec size.
     */
    public final int measureSize(int desirable, int widthMeasure) {
        int mod = MeasureSpec.getMode(widthMeasure);
        int intrinsic = desirable;
        int size = MeasureSpec.getSize(widthMeasure);
        switch (mod) {
            default:
                intrinsic = desirable;
                break;
            case MeasureSpec.AT_MOST:
                intrinsic = Math.min(desirable, size);//最小的尺寸
                break;
            case MeasureSpec.EXACTLY:
                intrinsic = size;//默认最优尺寸
                break;
        }

        return intrinsic;
    }

    /**
     * 获取状态栏高度
     *
     * @return Status bar height.
     */
    public final int getStatusBarHeight(WindowInsets windowInsets) {
        int statusBarHeight;
        // On API 30 and above the typed status-bar inset is used. A NoSuchMethodError falls back
        // to the older system-window top inset, which is also used below API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                statusBarHeight = windowInsets.getInsets(WindowInsets.Type.statusBars()).top;
            } catch (NoSuchMethodError e) {
                statusBarHeight = windowInsets.getSystemWindowInsetTop();
            }
        } else {
            statusBarHeight = windowInsets.getSystemWindowInsetTop();
        }
        return statusBarHeight;
    }


    /**
     * 测量尺寸
     *
     * @param widthMeasureSpec  宽度
     * @param heightMeasureSpec 高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int statusBarHeight = 0;
        // getRootWindowInsets returns null while the view is not attached, and the height then
        // stays 0 until the fallback below.
        WindowInsets windowInsets = getRootWindowInsets();
        if (windowInsets != null) {
            statusBarHeight = getStatusBarHeight(windowInsets);
        }
        // A zero or negative inset falls back to StatusBarUtils.
        if (statusBarHeight <= 0) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        }

        int measureWidth = getSuggestedMinimumWidth();
        measureWidth = measureSize(measureWidth, widthMeasureSpec);
        int measureHeight = statusBarHeight;
        // Example: a status bar height of 72 with an AT_MOST 50 spec measures 50; with EXACTLY 100
        // it measures 100.
        measureHeight = measureSize(measureHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
