/*
 * Supplies default style attribute ids: one from the Android framework and two from the app's own
 * R.attr.
 */
package res.styleable;

/**
 * Default style attributes of the skinnable views.
 */
public final class SkinDefaults {
    public static final int progressBarStyle = android.R.attr.progressBarStyle;
    public static final int tabStyle = cn.belnorex.supery.R.attr.tabStyle;
    public static final int toolbarStyle = cn.belnorex.supery.R.attr.toolbarStyle;

    private SkinDefaults() {
    }
}
