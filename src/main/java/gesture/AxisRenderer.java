package gesture;

import android.view.MotionEvent;

/**
 * Pointer helpers for the gesture trackers.
 */
final class AxisRenderer {

    private AxisRenderer() {
    }

    /**
     * The index of the pointer that an ACTION_POINTER_DOWN or ACTION_POINTER_UP refers to.
     */
    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
