/*
 * Lets callers turn off swipe paging on a ViewPager. While scrollable is false, both touch hooks
 * return false without reaching the superclass, so the pager neither takes touches from its pages
 * nor handles swipes itself.
 */
package cn.belnorex.ui.core.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager，设置是否可以左右滑动
 */
public class ScrollableViewPager extends ViewPager {
    /**
     * Public and settable directly; setScrollable only assigns it.
     */
    public boolean scrollable = true;

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 设置是否左右滑动
     *
     * @param scrollable
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
