/*
 * Makes tabs share the width equally when they all fit, and lets them scroll otherwise. Each
 * measure pass first measures in scrollable mode so tabs report their natural widths. It then
 * measures a second time in fixed, fill mode only when the widest visible tab, repeated for every
 * visible tab, fits inside the layout's padded width.
 */
package cn.belnorex.ui.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * 功能:
 * tab数量不超过屏幕时，平分屏幕；
 * tab数量超过屏幕，可以滑动；
 */
public class AutoFitTabLayout extends TabLayout {

    public AutoFitTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a single ViewGroup child, the strip holding the tabs, gets the adaptive logic; any
        // other shape measures with the current mode.
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            if (child instanceof ViewGroup) {
                ViewGroup tabStrip = (ViewGroup) child;
                // Reset to scrollable on every pass, because an earlier pass may have left fixed
                // mode and fixed widths would hide the natural sizes.
                setTabMode(MODE_SCROLLABLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int w = getMeasuredWidth() - getPaddingStart() - getPaddingEnd(); // TabLayout宽度
                // The tabs already overflow at natural width, so the layout stays scrollable.
                if (tabStrip.getMeasuredWidth() > w)
                    return;

                int count = tabStrip.getChildCount(); // Tab数量
                int realTabCount = 0; // Visible Tab count
                int maxWidth = 0;
                for (int i = 0; i < count; ++i) {
                    View tabView = tabStrip.getChildAt(i);
                    if (tabView.getVisibility() == View.VISIBLE) {
                        realTabCount++;
                        maxWidth = Math.max(maxWidth, tabView.getMeasuredWidth());
                    }
                }
                // Fixed mode gives every tab an equal share, so the widest tab decides. Example:
                // with w 1000 and three visible tabs, widest 200, the total is 600 and the layout
                // switches to fixed; with widest 400 it is 1200 and stays scrollable.
                int totalWidth = tabStrip.getPaddingStart() + maxWidth * realTabCount + tabStrip.getPaddingEnd();
                // The comparison is strict, so a total exactly equal to w keeps scrollable mode.
                if (totalWidth < w) {
                    setTabMode(MODE_FIXED);
                    setTabGravity(GRAVITY_FILL);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
