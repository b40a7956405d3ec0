/*
 * Records each gesture's down point and latest point, and when a non-empty list is scrolled to the
 * bottom it sets, before each dispatch, whether the parent may intercept. A mostly downward finger
 * motion lets the ChildInterceptListener decide, while a mostly upward one blocks the parent.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滑到底部时按滑动方向决定是否允许父布局拦截触摸事件的ScrollView。
 */
public class StickyScrollView extends ScrollView {
    private boolean listEmpty = false;
    private float downX, downY, moveX, moveY;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Screen y grows downward, so a positive yDistance means the finger moved down. Example: dx 10
     * and dy 40 counts as a downward swipe, but dx 40 and dy 40 counts as neither.
     */
    private boolean isSwipingDown(float xDistance, float yDistance) {
        return Math.abs(xDistance) < Math.abs(yDistance) && yDistance > 0;
    }

    private boolean isSwipingUp(float xDistance, float yDistance) {
        return Math.abs(xDistance) < Math.abs(yDistance) && yDistance < 0;
    }

    /**
     * Needs one child. If that child is shorter than the view, the right side is negative and this
     * is true at scroll 0.
     */
    public boolean isAtBottom() {
        return getScrollY() >= getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float curX = ev.getX(), curY = ev.getY();
        switch (ev.getAction()) {
            // Down resets both points, so the zero distances give neither direction until the
            // finger moves; cancel leaves the points unchanged.
            case MotionEvent.ACTION_DOWN:
                downX = curX;
                downY = curY;
                moveX = curX;
                moveY = curY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                moveX = curX;
                moveY = curY;
                break;
        }
        if (!listEmpty && isAtBottom()) {
            if (isSwipingDown(moveX - downX, moveY - downY)) {
                if (null != interceptListener) {
                    requestDisallowInterceptTouchEvent(!interceptListener.canIntercept());
                }
            } else if (isSwipingUp(moveX - downX, moveY - downY)) {
                requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private ChildInterceptListener interceptListener;

    public void setChildInterceptListener(ChildInterceptListener listener) {
        interceptListener = listener;
    }

    public interface ChildInterceptListener {
        boolean canIntercept();
    }

    public void setIsListEmpty(boolean isEmpty) {
        listEmpty = isEmpty;
    }

}
