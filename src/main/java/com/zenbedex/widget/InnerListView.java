/*
 * A ListView that, inside a scrollable parent, claims the touch stream on down. It gives the
 * stream back to the parent when a move is mostly horizontal, pulls down at the top of the list,
 * or pushes up at the last item, and always on up or cancel. The parent gets these decisions
 * through requestDisallowInterceptTouchEvent.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;

public class InnerListView extends ListView {

    /**
     * The previous touch position; it is updated on every move, so comparisons use the last step,
     * not the whole gesture.
     */
    float sY = 0, sX = 0;

    public InnerListView(Context context) {
        super(context);
    }

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setMyParentDisallowIntercept(boolean disAllow) {
        ViewParent parent = getParent();
        if (null != parent) {
            parent.requestDisallowInterceptTouchEvent(disAllow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sX = ev.getX();
                sY = ev.getY();
                setMyParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                if (Math.abs(moveX - sX) > Math.abs(moveY - sY)) {
                    setMyParentDisallowIntercept(false);
                }
                // moveY > sY means the finger moved down, which the list cannot follow when
                // position 0 is already showing.
                if (getFirstVisiblePosition() == 0 && moveY > sY) {
                    setMyParentDisallowIntercept(false);
                }
                if (getAdapter() != null
                        && getLastVisiblePosition() == getAdapter().getCount() - 1
                        && moveY < sY) {
                    setMyParentDisallowIntercept(false);
                }
                sX = moveX;
                sY = moveY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setMyParentDisallowIntercept(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
