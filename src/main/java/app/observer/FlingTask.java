/*
 * Runs the inertial scroll after a fling, one timer tick at a time, with the velocity capped at
 * ±2000 on the first tick. Each tick subtracts a hundredth of the remaining velocity from the
 * wheel's totalScrollY, lowers the velocity by 20, and posts an invalidate. Once the velocity is
 * 20 or less in size, the task cancels the scroll and posts a smooth-scroll message to settle on
 * an item.
 */
package app.observer;

import cn.belnorex.ui.core.wheel.base.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
public final class FlingTask extends TimerTask {

    public final WheelView wheelView;

    public final float velocity;

    public float remainingVelocity;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        // Integer.MAX_VALUE marks that the first tick has not run yet.
        this.remainingVelocity = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (remainingVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                if (velocity > 0.0F) {
                    remainingVelocity = 2000F;
                } else {
                    remainingVelocity = -2000F;
                }
            } else {
                remainingVelocity = velocity;
            }
        }
        if (Math.abs(remainingVelocity) >= 0.0F
                && Math.abs(remainingVelocity) <= 20F) {
            wheelView.cancelScroll();
            wheelView.handler.sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }

        // A velocity of 3000 is capped to 2000, giving an offset of 20 here and 1980 left after
        // the decay below.
        int tickOffset = (int) ((remainingVelocity * 10F) / 1000F);
        wheelView.totalScrollY -= tickOffset;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;

            float top = -wheelView.initPosition * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;

            double edgeMargin = itemHeight * 0.3;

            // Within 30% of an item height of an end, the limit moves to the offset before this
            // tick, so the check below holds the wheel at its previous position.
            if (wheelView.totalScrollY - edgeMargin < top) {
                top = wheelView.totalScrollY + tickOffset;
            } else if (wheelView.totalScrollY + edgeMargin > bottom) {
                bottom = wheelView.totalScrollY + tickOffset;
            }

            if (wheelView.totalScrollY <= top) {
                // Velocity 40 becomes 20 after the decay, so the next tick ends the fling and
                // hands off to smooth scrolling.
                remainingVelocity = 40;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                remainingVelocity = -40;
            }
        }
        if (remainingVelocity < 0.0F) {
            remainingVelocity += 20F;
        } else {
            remainingVelocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }

}
