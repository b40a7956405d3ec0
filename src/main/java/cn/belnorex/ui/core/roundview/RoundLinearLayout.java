/*
 * Hands this LinearLayout's background styling to a ViewBackgroundHelper built from the XML
 * attributes, then reapplies that styling after every layout pass. Both constructors create the
 * helper, so it exists before onLayout or onMeasure use it.
 */
package cn.belnorex.ui.core.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.style.ViewBackgroundHelper;

public class RoundLinearLayout extends LinearLayout {
    public ViewBackgroundHelper delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new ViewBackgroundHelper(this, context, attrs);
    }

    public ViewBackgroundHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height is only final after layout, so an outlined view sets its corner radius here
        // to half the height, e.g. 40 gives 20, making round ends. Otherwise the helper's own
        // styling is applied.
        if (getDelegate().isOutlined()) {
            getDelegate().setCornerRadius(getHeight() / 2);
        } else {
            getDelegate().apply();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For text-only styling with a size from an earlier layout, both sides are measured
        // exactly at the larger one, turning 80x30 into 80x80. Before any layout the size is 0, so
        // the incoming specs are used.
        if (getDelegate().isTextOnly() && getWidth() > 0 && getHeight() > 0) {
            int fixedSpace = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(fixedSpace, fixedSpace);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
