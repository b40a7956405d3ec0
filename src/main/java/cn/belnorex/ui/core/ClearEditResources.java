package cn.belnorex.ui.core;

/**
 * Drawables of ClearEditText (R holds their ids).
 */
public final class ClearEditResources {
    public static final int clearIcon = cn.belnorex.supery.R.drawable.clear_edit_icon;
    /** The shift key's icons of ShiftKeyboard: shifted, and not shifted. */
    public static final int showSwitchButton = cn.belnorex.supery.R.drawable.keyboard_shift_on;
    public static final int showRightArrow = cn.belnorex.supery.R.drawable.keyboard_shift_off;

    private ClearEditResources() {
    }
}
