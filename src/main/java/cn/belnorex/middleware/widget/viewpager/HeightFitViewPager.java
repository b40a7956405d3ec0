/*
 * Makes a ViewPager as tall as its current page: after the normal measure pass each child is
 * measured with unlimited height, and the child whose index equals the current item sets the
 * pager's measured height.
 */
package cn.belnorex.middleware.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.belnorex.ui.core.viewpager.ScrollableViewPager;

public class HeightFitViewPager extends ScrollableViewPager {
    protected HeightFitViewPager() {
        super(null, null);
    }

    public HeightFitViewPager(Context context) {
        super(context, null);
    }

    public HeightFitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            if(child != null){
                // UNSPECIFIED lets the child report its full content height rather than the
                // pager's bound.
                child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                if(getCurrentItem() == i){
                    setMeasuredDimension(getMeasuredWidth(),child.getMeasuredHeight());
                }
            }
        }
    }
}
