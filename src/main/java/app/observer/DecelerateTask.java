/*
 * Advances the wheel's scroll offset on each timer tick, consuming the velocity it is given until
 * that velocity drops to 1 or less. Each tick shares state with the WheelView: it adds to
 * totalScrollY and then posts an invalidate message through the view's handler. The scroll ends
 * with cancelScroll and an item-selected message, either when the velocity runs out or, on a
 * non-looping wheel, when the next step would reach an end item.
 */
package app.observer;

import cn.belnorex.ui.core.wheel.base.WheelView;

import java.util.TimerTask;

/**
 * 滚动调整
 */
public final class DecelerateTask extends TimerTask {

    public final WheelView wheelView;

    public int initialVelocity;

    public int remainingVelocity;

    public int step;

    public DecelerateTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks that run has not yet happened, so the first tick loads
        // initialVelocity.
        this.remainingVelocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public void run() {
        if (remainingVelocity == Integer.MAX_VALUE) {
            // 第一次，记录最初顺速度
            remainingVelocity = initialVelocity;
        }

        if (Math.abs(remainingVelocity) <= 1) {
            wheelView.cancelScroll();
            wheelView.handler.sendEmptyMessage(WheelView.MSG_ITEM_SELECTED);
            return;
        }
        // The step is a tenth of what remains, truncated: 50 gives 5 (45 left), then 4 (41 left),
        // so the movement eases out.
        step = (int) (remainingVelocity * 0.1f);
        // Truncation gives 0 once the remainder is between -9 and 9, so a step of ±1 keeps the
        // loop moving toward the stop at |1|.
        if (step == 0) {
            if (remainingVelocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        wheelView.totalScrollY += step;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = -wheelView.initPosition * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            // Undoing the step before stopping keeps the offset strictly inside the first and last
            // item positions.
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY -= step;
                wheelView.cancelScroll();
                wheelView.handler.sendEmptyMessage(WheelView.MSG_ITEM_SELECTED);
                return;
            }
        }

        wheelView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);

        remainingVelocity -= step;
    }

}
