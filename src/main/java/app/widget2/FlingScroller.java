/*
 * Wraps Scroller to run horizontal flings that start at x 0 and hands out movement as per-frame
 * deltas. startFling resets the baseline; callers then call computeScrollOffset each frame and
 * read consumeDelta.
 */
package app.widget2;

import android.content.Context;
import android.widget.Scroller;

/**
 * Fling
 * 快速滾動
 */
public class FlingScroller extends Scroller {
    public boolean flinging;
    public int lastX = 0;

    public FlingScroller(Context context) {
        super(context);
        flinging = false;
    }

    public void startFling(int flingRate) {
        lastX = 0;
        flinging = true;
        // A negative rate may travel left without limit but not past 0, and a positive rate only
        // rightward.
        if (flingRate < 0) {
            fling(0, 0, flingRate, 0, Integer.MIN_VALUE, 0, 0, 0);
        } else {
            fling(0, 0, flingRate, 0, 0, Integer.MAX_VALUE, 0, 0);
        }
    }

    @Override
    public void abortAnimation() {
        super.abortAnimation();
        flinging = false;
    }

    /**
     * Example: with getCurrX at 120 and lastX at 80, this returns 40 and moves the baseline to
     * 120.
     */
    public int consumeDelta() {
        int offset = getCurrX() - lastX;
        lastX = getCurrX();
        return offset;
    }

    public boolean isFlinging() {
        return flinging;
    }

    @Override
    public boolean computeScrollOffset() {
        if (flinging) {
            flinging = !isFinished();
        }
        return super.computeScrollOffset();
    }

}
