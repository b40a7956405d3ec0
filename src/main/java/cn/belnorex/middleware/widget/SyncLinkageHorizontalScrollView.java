/*
 * A horizontal scroll row that forwards each scroll change and each visibility change to its
 * registered listeners, so other rows can follow it. setCanScroll(false) makes it stop handling
 * and intercepting touches.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinkageHorizontalScrollView that passes each scroll change on to the rows that follow it and
 * that can be kept from scrolling.
 */
public class SyncLinkageHorizontalScrollView extends LinkageHorizontalScrollView {

    private final List<ScrollListener> scrollListeners = new ArrayList<>();

    private boolean canScroll = true;

    public SyncLinkageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void addScrollListener(ScrollListener listener) {
        // A listener is added only once; adding it again does nothing.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, touches are neither handled here nor intercepted, so they stay
        // with the children or go back to the parent.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Iterates over a copy so a listener can add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            // Listeners get true only for VISIBLE, while INVISIBLE and GONE both give false;
            // changedView may be this view or one of its ancestors.
            listener.onShowChanged(visibility == VISIBLE);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onShowChanged(boolean isShow);
    }
}
