/*
 * Shows a row or column of plain Views as page dots for a ViewPager, where the selected dot gets
 * its own drawable and width. Sizes and drawables come from attributes, and any missing size falls
 * back to 10dp; until a pager is attached two sample dots show. setUpViewPager rebuilds one dot
 * per page and registers this as a page listener, after which onPageSelected calls selectPage,
 * which returns the previous dot to the unselected look and marks the new one. currentPage is the
 * state linking those calls.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import app.resources.StyleableAttrs;

public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Size fields hold -1 when their attribute is absent, which applyDefaultDimensions replaces
     * with 10dp.
     */
    public int selectedWidth;
    public int unselectedWidth;
    public int itemHeight;
    public int itemMargin;
    public int currentPage = -1;
    /**
     * Drawable resource ids default to 0 when their attribute is absent.
     */
    public int selectedDrawableRes;
    public int unselectedDrawableRes;

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Adds a dot of the given width and itemHeight with itemMargin on both sides along the
     * orientation, so neighbouring dots are 2 * itemMargin apart.
     */
    public final void addIndicatorItem(int width, @DrawableRes int drawableRes) {
        View textView = new View(getContext());
        textView.setBackgroundResource(drawableRes);
        addView(textView, width, itemHeight);
        // addView built LinearLayout params for this layout, so the cast holds.
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            params.rightMargin = params.leftMargin = itemMargin;
        } else {
            params.bottomMargin = params.topMargin = itemMargin;
        }
        textView.setLayoutParams(params);
    }

    public final void applyDefaultDimensions() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Only sizes still negative take the 10dp default, e.g. 30px at density 3.
        if (selectedWidth < 0) {
            selectedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
        if (unselectedWidth < 0) {
            unselectedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
        if (itemHeight < 0) {
            itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
        if (itemMargin < 0) {
            itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        }
    }

    /**
     * Kept so its listener can be removed when a different pager is attached.
     */
    public ViewPager viewPager;

    /**
     * Builds count unselected dots, then selects currentItem; a count of 0 or less leaves no dots.
     * currentPage should be reset first so selectPage does not restyle an old index.
     */
    public void createIndicators(int count, int currentItem) {
        removeAllViews();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            addIndicatorItem(unselectedWidth, unselectedDrawableRes);
        }
        selectPage(currentItem);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs every size stays 0, which applyDefaultDimensions keeps because only
        // negative values are replaced.
        if (attrs == null) return;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CircleIndicator);
        selectedWidth = typedArray.getDimensionPixelSize(StyleableAttrs.selectedWidth, -1);
        unselectedWidth = typedArray.getDimensionPixelSize(StyleableAttrs.unselectedWidth, -1);
        itemHeight = typedArray.getDimensionPixelSize(StyleableAttrs.itemHeight, -1);
        itemMargin = typedArray.getDimensionPixelSize(StyleableAttrs.itemMargin, -1);
        selectedDrawableRes = typedArray.getResourceId(StyleableAttrs.selectedDrawableRes, 0);
        unselectedDrawableRes = typedArray.getResourceId(StyleableAttrs.unselectedDrawableRes, 0);
        typedArray.recycle();
    }

    /**
     * Attributes must be read before defaults fill the gaps and before the sample dots use the
     * sizes.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        applyDefaultDimensions();
        createDefaultIndicators();
    }

    /**
     * Restores the previous dot, if any, to the unselected drawable and width, then marks pageNum;
     * an out-of-range pageNum still becomes currentPage but changes no view.
     */
    public void selectPage(int pageNum) {
        if (currentPage >= 0) {
            View view = getChildAt(currentPage);
            if (view != null) {
                view.setBackgroundResource(unselectedDrawableRes);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = unselectedWidth;
                view.setLayoutParams(params);
            }
        }
        View view = getChildAt(pageNum);
        if (view != null) {
            view.setBackgroundResource(selectedDrawableRes);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = selectedWidth;
            view.setLayoutParams(params);
        }
        currentPage = pageNum;
    }

    /**
     * Preview pair with the first dot drawn selected; currentPage stays -1 because selectPage is
     * not called.
     */
    public final void createDefaultIndicators() {
        removeAllViews();
        addIndicatorItem(selectedWidth, selectedDrawableRes);
        addIndicatorItem(unselectedWidth, unselectedDrawableRes);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            selectPage(position);
        }
    }

    public void setUpViewPager(ViewPager viewPager) {
        // Detaches from a previously attached pager so its paging stops moving these dots.
        if (this.viewPager != null && this.viewPager != viewPager) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // A null pager or adapter leaves the current dots in place.
        if (viewPager != null && viewPager.getAdapter() != null) {
            final int count = viewPager.getAdapter().getCount();
            // One page or fewer shows no dots. Removing the listener before adding keeps it
            // registered only once on repeated calls.
            if (count > 1) {
                currentPage = -1;
                createIndicators(count, viewPager.getCurrentItem());
                viewPager.removeOnPageChangeListener(this);
                viewPager.addOnPageChangeListener(this);
            } else {
                removeAllViews();
            }
        }
    }

}
