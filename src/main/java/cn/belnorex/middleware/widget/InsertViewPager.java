/*
 * Decides, move by move, whether the parent may take a swipe over from this ViewPager. It blocks
 * parent interception on press. It keeps it blocked while the swipe is mostly horizontal and can
 * still change page. It releases it when the swipe runs past the first or last page, turns
 * vertical, or ends.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class InsertViewPager extends ViewPager {

    public float lastX, lastY;

    public InsertViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void requestParentDisallowIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                requestParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                PagerAdapter adapter = getAdapter();
                if (null != adapter) {
                    int index = getCurrentItem();
                    float x = ev.getX();
                    float y = ev.getY();
                    // Deltas are measured from the previous move, not from the press, because
                    // lastX and lastY are updated after each move.
                    float gapX = x - lastX;
                    float gapY = y - lastY;
                    // Swiping right on page 0 or left on the last page hands the gesture to the
                    // parent; e.g. on page 0 a step of (+12, 3) gives false and (-12, 3) gives
                    // true, while a step of (2, 9) gives false on any page.
                    boolean disallowIntercept = !((index == 0 && gapX > 0) || (index == adapter.getCount() - 1 && gapX < 0))
                            && Math.abs(gapX) > Math.abs(gapY);
                    requestParentDisallowIntercept(disallowIntercept);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestParentDisallowIntercept(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
