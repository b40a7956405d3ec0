/*
 * Locks each drag to a single axis before the RecyclerView handles it. The first movement after a
 * press decides whether the gesture is vertical or horizontal. From then on every move and the
 * release are re-issued with the other coordinate pinned to the press position.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import app.util.NumberUtils;
import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView;

public class DispatchTouchRecyclerView extends SkinCommonDecorationRecyclerView {

    public boolean isVerticalMove = false;
    /**
     * True from ACTION_DOWN until the first move with a non-zero displacement decides the axis.
     */
    public boolean isDirectionUndecided = false;
    public float downX;
    public float downY;

    public DispatchTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isDirectionUndecided = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDirectionUndecided) {
                    float moveX = Math.abs(event.getX() - downX);
                    float moveY = Math.abs(event.getY() - downY);
                    // A move that has not left the press point cannot pick an axis, so it is
                    // passed on unchanged and the decision waits for a later move.
                    if (NumberUtils.isZero(moveX) && NumberUtils.isZero(moveY)) {
                        return super.dispatchTouchEvent(event);
                    }
                    // Ties count as vertical: a displacement of (3, 3) locks the vertical axis,
                    // while (4, 3) locks the horizontal one.
                    isVerticalMove = Float.compare(moveX, moveY) > 0 ? false : true;
                    isDirectionUndecided = false;
                }
            // Reached from ACTION_MOVE as well, since that case has no break, so moves and the
            // release share the rewriting; e.g. with a press at (100, 200) and a vertical lock, a
            // move at (103, 215) is delivered as (100, 215).
            case MotionEvent.ACTION_UP:
                if (isVerticalMove) {
                    MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                            downX, event.getY(), event.getMetaState());
                    return super.dispatchTouchEvent(motionEvent);
                } else {
                    MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                            event.getX(), downY, event.getMetaState());
                    return super.dispatchTouchEvent(motionEvent);
                }
        }
        return super.dispatchTouchEvent(event);
    }

}
