/*
 * Exposes the WheelView styleable array from the imported R, which shadows any R class in app.res,
 * with the positions of three colour attributes within that array.
 */
package app.res;

import cn.belnorex.supery.R;

/**
 * The WheelView colour attributes (R holds their ids).
 */
public final class ResIds {
    public static final int[] WheelView = R.styleable.WheelView;
    public static final int WheelView_textOutColor = R.styleable.WheelView_textOutColor;
    public static final int WheelView_textCenterColor = R.styleable.WheelView_textCenterColor;
    public static final int WheelView_dividerColor = R.styleable.WheelView_dividerColor;

    private ResIds() {
    }
}
