/*
 * Hands this ConstraintLayout's background styling to a ViewBackgroundHelper built from the XML
 * attributes, then reapplies that styling after every layout pass. Both constructors create the
 * helper, so it exists before onLayout or onMeasure read it through getDelegate.
 */
package cn.belnorex.ui.core.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.style.ViewBackgroundHelper;

public class RoundConstraintLayout extends ConstraintLayout {
    public ViewBackgroundHelper delegate;

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new ViewBackgroundHelper(this, context, attrs);
    }

    public ViewBackgroundHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Once layout has fixed the height, an outlined view gets a corner radius of half its
        // height, so its short sides become full semicircles; a height of 25 gives radius 12 after
        // integer division. Otherwise the helper's current styling is applied as it is.
        if (getDelegate().isOutlined()) {
            getDelegate().setCornerRadius(getHeight() / 2);
        } else {
            getDelegate().apply();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For text-only styling, once a first layout has given a non-zero size, both dimensions
        // are measured exactly at the larger side: a 60x24 view becomes 60x60. Before that layout,
        // getWidth and getHeight are 0 and normal measuring applies.
        if (getDelegate().isTextOnly() && getWidth() > 0 && getHeight() > 0) {
            int fixedSpace = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(fixedSpace, fixedSpace);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
