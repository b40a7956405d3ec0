package uicore;

import cn.belnorex.supery.R;

/**
 * The colour attributes of the round views that RoundBackgroundDelegate reads (R holds their ids).
 */
public final class ResIds {
    public static final int[] roundViewAttrs = R.styleable.roundViewAttrs;
    public static final int backgroundColorAttr = R.styleable.roundViewAttrs_fillColor;
    public static final int pressedColorAttr = R.styleable.roundViewAttrs_pressedFillColor;
    public static final int disabledColorAttr = R.styleable.roundViewAttrs_disabledFillColor;
    public static final int selectedColorAttr = R.styleable.roundViewAttrs_selectedFillColor;
    public static final int borderColorAttr = R.styleable.roundViewAttrs_strokeColor;

    private ResIds() {
    }
}
