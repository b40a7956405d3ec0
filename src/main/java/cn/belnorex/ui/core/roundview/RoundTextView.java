/*
 * Hands this AppCompatTextView's background styling to a ViewBackgroundHelper built from the XML
 * attributes, then reapplies that styling after every layout pass. Both constructors create the
 * helper, so it exists before onLayout or onMeasure use it.
 */
package cn.belnorex.ui.core.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ui.style.ViewBackgroundHelper;

public class RoundTextView extends AppCompatTextView {
    public ViewBackgroundHelper delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.delegate = new ViewBackgroundHelper(this, context, attrs);
    }

    public ViewBackgroundHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // An outlined text view takes half its laid-out height as corner radius, e.g. 48 gives 24,
        // giving pill-shaped ends. Otherwise the helper's current styling is applied as it is.
        if (getDelegate().isOutlined()) {
            getDelegate().setCornerRadius(getHeight() / 2);
        } else {
            getDelegate().apply();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For text-only styling, once an earlier layout gave a non-zero size, the view is
        // remeasured square at its larger side: 20x16 becomes 20x20. Before the first layout the
        // size is 0 and normal text measuring runs.
        if (getDelegate().isTextOnly() && getWidth() > 0 && getHeight() > 0) {
            int fixedSpace = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(fixedSpace, fixedSpace);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
