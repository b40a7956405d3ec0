/*
 * Reports the wheel's current item index to its item-selected listener.
 */
package app.observer;

import cn.belnorex.ui.core.wheel.base.WheelView;

public final class SelectedItemRunnable implements Runnable {
    public final WheelView wheelView;

    public SelectedItemRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
