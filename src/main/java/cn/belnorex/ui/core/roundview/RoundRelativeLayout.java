/*
 * Hands this RelativeLayout's background styling to a ViewBackgroundHelper built from the XML
 * attributes, then reapplies that styling after every layout pass. Both constructors create the
 * helper, so it exists before onLayout or onMeasure read it.
 */
package cn.belnorex.ui.core.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ui.style.ViewBackgroundHelper;

public class RoundRelativeLayout extends RelativeLayout {
    public ViewBackgroundHelper delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new ViewBackgroundHelper(this, context, attrs);
    }

    public ViewBackgroundHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // An outlined view takes half its laid-out height as corner radius, e.g. 33 gives 16 after
        // integer division, so the ends are fully round. Otherwise the helper's current styling is
        // applied.
        if (getDelegate().isOutlined()) {
            getDelegate().setCornerRadius(getHeight() / 2);
        } else {
            getDelegate().apply();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For text-only styling, once an earlier layout produced a non-zero size, both sides are
        // measured exactly at the larger one, so 36x20 becomes 36x36. On the first measure the
        // size is 0 and the parent's specs apply.
        if (getDelegate().isTextOnly() && getWidth() > 0 && getHeight() > 0) {
            int fixedSpace = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(fixedSpace, fixedSpace);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
