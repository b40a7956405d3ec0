package cn.belnorex.ui.core;

/**
 * Drawables of ClearEditText (R holds their ids).
 */
public final class ClearEditResources {
    public static final int clearIcon = cn.belnorex.supery.R.drawable.clear_edit_icon;

    private ClearEditResources() {
    }
}
