/*
 * Hands this FrameLayout's background styling to a ViewBackgroundHelper built from the XML
 * attributes, then reapplies that styling after every layout pass. Both constructors create the
 * helper, so it exists before onLayout or onMeasure read it.
 */
package cn.belnorex.ui.core.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.style.ViewBackgroundHelper;

public class RoundFrameLayout extends FrameLayout {
    public ViewBackgroundHelper delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new ViewBackgroundHelper(this, context, attrs);
    }

    public ViewBackgroundHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After layout, an outlined view gets a corner radius of half its height, giving fully
        // rounded ends; a height of 31 gives radius 15 after integer division. Otherwise the
        // helper's styling is applied unchanged.
        if (getDelegate().isOutlined()) {
            getDelegate().setCornerRadius(getHeight() / 2);
        } else {
            getDelegate().apply();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For text-only styling, once a previous layout gave a non-zero size, both sides are
        // measured exactly at the larger one, so 24x50 becomes 50x50. On the first pass the size
        // is still 0 and the parent's specs are used.
        if (getDelegate().isTextOnly() && getWidth() > 0 && getHeight() > 0) {
            int fixedSpace = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(fixedSpace, fixedSpace);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
