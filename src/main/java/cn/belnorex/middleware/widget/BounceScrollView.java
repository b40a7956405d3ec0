/*
 * Horizontal scroll view that lets a drag run past the right end of its content with damped
 * movement, then snaps back to the end on release. It installs itself as its own touch listener
 * and tracks drag state across down, move, up and cancel events in lastX, dragging and bouncing.
 * When the listener returns false, the event still goes through the normal HorizontalScrollView
 * handling. Flings bypass the base scroller: fling starts a private OverScroller, and
 * computeScroll advances the view from it on each frame.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import cn.belnorex.utils.android.ScreenUtils;

public class BounceScrollView extends HorizontalScrollView implements View.OnTouchListener {
    public int lastX;
    public boolean dragging;
    public boolean bouncing;
    public int touchSlop;
    public OverScroller scroller;
    public int overflingDistance;
    public int edgePadding;
    public int bounceDistance;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * touchSlop and the overfling distance are scaled for the screen density. The platform edge
     * glow is turned off because overshoot is handled by this class.
     */
    public final void init() {
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        setOnTouchListener(this);

        setOverScrollMode(OVER_SCROLL_NEVER);
        bounceDistance = ScreenUtils.dpToPx(18.0F);
        edgePadding = ScreenUtils.dpToPx(20.0F);

        scroller = new OverScroller(getContext());
        overflingDistance = configuration.getScaledOverflingDistance();
    }

    /**
     * The range is the child width minus the inner width, floored at 0. For example, a 1000 px
     * child in a 400 px view with 20 px padding on each side gives 640.
     */
    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            scrollRange = Math.max(0, getChildAt(0).getWidth()
                    - (getWidth() - getPaddingLeft() - getPaddingRight()));
        }
        return scrollRange;
    }

    public interface OverScrollListener {
    }

    public void setOnOverScrollListener(OverScrollListener listener) {
    }

    @Override
    public void computeScroll() {
        // While the private scroller is still running, each frame applies its delta through
        // overScrollBy, which may pass the range by up to overflingDistance. After that the base
        // class gets the chance to finish its own scroll animations.
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                overScrollBy(x - oldX, y - oldY, oldX, oldY, getScrollRange(), 0,
                        overflingDistance, 0, false);
                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            }
        } else {
            super.computeScroll();
        }
    }

    @Override
    public void fling(int velocityX) {
        if (getChildCount() > 0) {
            int width = getWidth() - getPaddingRight() - getPaddingLeft();
            // The fling stops edgePadding short of the child's end and may overshoot by half the
            // inner width. For example, a 1000 px child, 40 px edgePadding and 360 px inner width
            // give a maximum of 600 and an overshoot of 180.
            int right = getChildAt(0).getWidth() - edgePadding;

            scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0,
                    Math.max(0, right - width), 0, 0, width / 2, 0);

            // This schedules the next frame, so computeScroll starts draining the scroller.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int scrollX = getScrollX();
        int width = getWidth();
        // This is the scrollX beyond which dragging is damped: the measured child width minus the
        // full view width minus edgePadding, or 0 with no child.
        int right = getChildCount() > 0
                ? getChildAt(0).getMeasuredWidth() - width - edgePadding : 0;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (getChildCount() == 0) {
                    return false;
                }
                // When there is no child or the content is too narrow, the down event is left
                // untouched and drag state is not reset.
                if (right < 0) {
                    return false;
                }

                dragging = false;
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                bouncing = false;
                int nowX = (int) event.getX();
                // dx is positive when the finger moves left, which scrolls the content toward its
                // right end.
                int dx = lastX - nowX;
                // Once movement passes the slop, the parent stops intercepting so the drag stays
                // here. The slop is taken off dx to avoid a jump; with a slop of 16, a 20 px move
                // leaves 4.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    dragging = true;
                    if (dx > 0) {
                        dx -= touchSlop;
                    } else {
                        dx += touchSlop;
                    }
                }

                if (dragging) {
                    lastX = nowX;
                    // Past the right limit, only a third of the move is applied and the event is
                    // consumed so the base class does not scroll too. For example, dx 30 scrolls
                    // by 10.
                    if (scrollX + dx > right) {
                        bouncing = true;
                        scrollBy(dx / 3, 0);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing after a damped move jumps straight back to the limit without
                // animation. Consuming the up event stops the base class from flinging.
                if (dragging && bouncing) {
                    scrollTo(right, 0);
                    dragging = false;
                    bouncing = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                bouncing = false;
                break;
        }
        return false;
    }
}
