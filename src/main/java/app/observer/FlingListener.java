/*
 * Passes the vertical fling velocity to the wheel's startFling and returns true, so the fling
 * counts as handled.
 */
package app.observer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.belnorex.ui.core.wheel.base.WheelView;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.startFling(velocityY);
        return true;
    }

}
