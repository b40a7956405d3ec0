/*
 * A HorizontalScrollView with over-scroll turned off that settles with its parent which of them
 * owns a touch, and reports each scroll change to registered listeners. A press stops the parent
 * from intercepting. A move whose vertical step exceeds its horizontal step lets the parent
 * intercept again, and so does the release. ScrollListeners keeps the listeners in registration
 * order and calls each of them from onScrollChanged.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.LinkedList;
import java.util.List;

public class LinkageHorizontalScrollView extends HorizontalScrollView {

    /**
     * Coordinates of the previous event, updated after every event including the press, so the
     * first move's step is measured from the press point.
     */
    public int lastX;

    public int lastY;

    public ScrollListeners listeners = new ScrollListeners();

    public LinkageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollView();
    }

    public void addOnScrollListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    public final void setupScrollView() {
        // disable over-scroll effect
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void removeOnScrollListener(OnScrollChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int ex = (int) ev.getX();
        int ey = (int) ev.getY();
        int offsetX, offsetY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Relies on the view being attached, as getParent() is used without a null check
                // here and in the other cases.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX = ex - lastX;
                offsetY = ey - lastY;
                // Only a step that is more vertical than horizontal releases the parent; after
                // that, later horizontal steps do not block it again until the next press.
                if (Math.abs(offsetY) > Math.abs(offsetX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        lastX = ex;
        lastY = ey;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (listeners != null) {
            // Listeners receive the new and previous scroll positions exactly as passed to this
            // method, and are called before the superclass handles the change.
            listeners.notifyScrolled(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangedListener {
        void onScrolled(int dx, int dy, int oldDx, int oldDy);
    }

    public static class ScrollListeners {

        public List<OnScrollChangedListener> listeners = new LinkedList<>();

        public void add(OnScrollChangedListener listener) {
            listeners.add(listener);
        }

        public void notifyScrolled(int dx, int dy, int oldDx, int oldDy) {
            if (listeners == null || listeners.isEmpty()) {
                return;
            }
            for (OnScrollChangedListener listener : listeners) {
                listener.onScrolled(dx, dy, oldDx, oldDy);
            }
        }

        public void remove(OnScrollChangedListener listener) {
            listeners.remove(listener);
        }

    }
}
