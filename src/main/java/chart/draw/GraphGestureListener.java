package chart.draw;

import android.view.MotionEvent;

/**
 * The gestures of a chart view as the view reports them (onDown, onScroll, onScale, onSingleTapUp,
 * onLongPress, onTouchMove, onTouchUp, onFlingScroll, onFlingEnd, reset). Each report is passed on
 * to the hooks a chart overrides: the K-line hooks (onGesture...) and the intraday hooks (onUp,
 * onLongPressMove, onScrollEnd, hideIndicator). Without overrides nothing happens.
 */
public class GraphGestureListener {

    /** A delayed task of the chart (ending the crosshair); the chart removes it before posting again. */
    public Runnable pendingTask;

    /** Set by a long press: later moves drive the crosshair instead of scrolling. */
    private boolean longPressing;

    /** Set when the view took the touch stream from its parent (a second finger, a drag). */
    private boolean touchIntercepted;

    public void setTouchIntercepted(boolean intercepted) {
        touchIntercepted = intercepted;
    }

    public void onDown(MotionEvent e) {
        longPressing = false;
        onGestureDown(e);
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return onGestureSingleTap(e);
    }

    public void onLongPress(MotionEvent e) {
        longPressing = true;
        onGestureLongPress(e);
    }

    public void onScroll(float distX) {
        onGestureDrag(distX);
    }

    public void scrollBy(float distX) {
        onScroll(distX);
    }

    public void onScale(float factor, float focalX) {
        onGestureScale(factor, focalX);
    }

    /** A step of the fling after the finger left. */
    public void onFlingScroll(float offset) {
        onGestureDragEnd(offset);
    }

    public void onFlingEnd() {
        onGestureFling();
        onScrollEnd(true);
    }

    public void onTouchMove(MotionEvent e) {
        if (longPressing) {
            onLongPressMove(e);
        }
        onGestureMove(e);
    }

    public void onMove(MotionEvent e) {
        onTouchMove(e);
    }

    /** The end of the touch stream: a cancel tells whether the view still holds the stream. */
    public void onTouchUp(MotionEvent e) {
        if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
            onGestureCancel(touchIntercepted);
        } else {
            onGestureUp(e);
        }
        onUp(e);
        if (!longPressing) {
            onScrollEnd(false);
        }
        touchIntercepted = false;
    }

    public void onRelease(MotionEvent e) {
        onTouchUp(e);
    }

    /** Ends any crosshair or pending interaction. */
    public void reset() {
        longPressing = false;
        onGestureEnd();
        hideIndicator();
    }

    public void onGestureDown(MotionEvent e) {
    }

    public void onGestureDrag(float distX) {
    }

    public void onGestureDragEnd(float scrollX) {
    }

    public void onGestureFling() {
    }

    public void onGestureScale(float factor, float focalX) {
    }

    public boolean onGestureSingleTap(MotionEvent e) {
        return false;
    }

    public void onGestureLongPress(MotionEvent e) {
    }

    public void onGestureMove(MotionEvent e) {
    }

    public void onGestureUp(MotionEvent e) {
    }

    public void onGestureEnd() {
    }

    public void onGestureCancel(boolean requestParentIntercept) {
    }

    public void onUp(MotionEvent e) {
    }

    public void onLongPressMove(MotionEvent e) {
    }

    public void onScrollEnd(boolean fling) {
    }

    public void hideIndicator() {
    }
}
