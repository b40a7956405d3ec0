package com.zenbedex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.LinkedList;
import java.util.List;

/**
 * A HorizontalScrollView that forwards every scroll change to any number of listeners, for example
 * to keep several views scrolled together.
 */
public class LinkageHorizontalScrollView extends HorizontalScrollView {

    private ScrollDispatcher scrollDispatcher = new ScrollDispatcher();

    public LinkageHorizontalScrollView(Context context) {
        super(context);
        init();
    }


    public LinkageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkageHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Overscroll is disabled so the scroll position stays within content bounds, which keeps
        // linked views in step.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Add an observer to this view. Receives scroll events.
     *
     * @param listener The observer that will receive the events.
     */
    public void addOnScrollListener(OnScrollChangedListener listener) {
        scrollDispatcher.addListener(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Listeners are notified before the superclass handles the change.
        if (scrollDispatcher != null) {
            scrollDispatcher.dispatchScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangedListener {
        /**
         * Notify of a change in the scroll state of this view.
         *
         * @param l    Current horizontal scroll origin in pixels.
         * @param t    Current vertical scroll origin in pixels.
         * @param oldl Previous horizontal scroll origin in pixels.
         * @param oldt Previous vertical scroll origin in pixels.
         */
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and none can be removed.
     */
    public static class ScrollDispatcher {

        private List<OnScrollChangedListener> listeners = new LinkedList<>();

        void dispatchScrollChanged(int l, int t, int oldl, int oldt) {
            if (listeners == null || listeners.isEmpty()) {
                return;
            }
            for (OnScrollChangedListener listener : listeners) {
                listener.onScrollChanged2(l, t, oldl, oldt);
            }
        }

        void addListener(OnScrollChangedListener listener) {
            listeners.add(listener);
        }
    }

}
