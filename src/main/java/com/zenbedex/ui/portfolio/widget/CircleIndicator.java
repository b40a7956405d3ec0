/*
 * Draws a row of dot views that marks a ViewPager's current page. Dot size, spacing and the two
 * drawables come from XML attributes, with 10dp used for unset sizes. setUpViewPager creates one
 * dot per page and registers this view as a page listener, and onPageSelected then moves the
 * selected drawable through setCurrentDot.
 */
package com.zenbedex.ui.portfolio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbedex.R;

public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Index of the dot now showing the selected drawable, or -1 when none is marked.
     */
    private int currentPosition = -1;
    private int dotWidth;
    private int dotHeight;
    private int margin;
    private int selectedDrawableRes;
    private int unselectedDrawableRes;
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * Only negative values, the unset marker from readAttributes, are replaced; at density 2.0,
     * 10dp becomes 20 pixels, and the cast drops any fraction. Without attributes the fields stay
     * 0 and are left as they are.
     */
    private void applyDefaultDimensions() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (dotWidth < 0) {
            dotWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
        if (dotHeight < 0) {
            dotHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
        if (margin < 0) {
            margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        applyDefaultDimensions();
        rebuildDots();
    }

    /**
     * A preview pair of one selected and one unselected dot, shown until a pager with more than
     * one page replaces them.
     */
    private void rebuildDots() {
        removeAllViews();
        addDot(selectedDrawableRes);
        addDot(unselectedDrawableRes);
    }

    private void addDot(@DrawableRes int drawableRes) {
        View dot = new View(getContext());
        dot.setBackgroundResource(drawableRes);
        addView(dot, dotWidth, dotHeight);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
        // Margins follow the orientation at the moment the dot is added, and each dot gets the
        // margin on both sides, so neighbouring dots sit 2 × margin apart.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            params.topMargin = margin;
            params.bottomMargin = margin;
        }
        dot.setLayoutParams(params);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        // Raw indexes into the CircleIndicator styleable array; they must match its declared
        // attribute order. -1 marks an unset dimension and 0 an unset drawable.
        dotWidth = ta.getDimensionPixelSize(4, -1);
        dotHeight = ta.getDimensionPixelSize(0, -1);
        margin = ta.getDimensionPixelSize(1, -1);
        selectedDrawableRes = ta.getResourceId(2, 0);
        unselectedDrawableRes = ta.getResourceId(3, 0);
        ta.recycle();
    }

    /**
     * Unmarks the previous dot, then marks pos; a pos out of range marks nothing but is still
     * stored.
     */
    public void setCurrentDot(int pos) {
        if (currentPosition >= 0) {
            View lastDot = getChildAt(currentPosition);
            if (lastDot != null) {
                lastDot.setBackgroundResource(unselectedDrawableRes);
            }
        }
        View currentDot = getChildAt(pos);
        if (currentDot != null) {
            currentDot.setBackgroundResource(selectedDrawableRes);
        }
        currentPosition = pos;
    }

    /**
     * Rebuilds every dot as unselected, then marks currentItem; a count of zero or less leaves the
     * row empty.
     */
    public void setDotCount(int dotCount, int currentItem) {
        removeAllViews();
        if (dotCount <= 0) {
            return;
        }
        for (int i = 0; i < dotCount; i++) {
            addDot(unselectedDrawableRes);
        }
        // select the current item
        setCurrentDot(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // viewPager is not null here, because this listener is only registered inside
        // setUpViewPager with a pager that is not null.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
            return;
        }
        setCurrentDot(position);
    }

    /**
     * Detaches from any previous pager first. With more than one page it resets currentPosition,
     * builds the dots and registers; with one page or none the row is cleared and no listener is
     * added. The page count is read only once, so later adapter changes need another call.
     */
    public void setUpViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int dotCount = viewPager.getAdapter().getCount();
        if (dotCount > 1) {
            currentPosition = -1;
            setDotCount(dotCount, viewPager.getCurrentItem());
            // Removing before adding keeps the listener from being registered twice when the same
            // pager is set again.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        } else {
            removeAllViews();
        }
    }
}
