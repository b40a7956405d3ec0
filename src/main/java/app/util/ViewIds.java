package app.util;

/**
 * These are compile-time constants, so their values are copied into the code that uses them.
 */
public final class ViewIds {
    /** Resource id of a view. */
    public static final int firstViewId = 2131363240;
    /** Resource id of a view. */
    public static final int secondViewId = 2131363795;
    /** Tag key: whether the navigation bar view is dark. */
    public static final int tagNavigationBarDark = cn.belnorex.supery.R.id.tagNavigationBarDark;
    /** Tag key: whether the status bar view is dark. */
    public static final int tagStatusBarDark = cn.belnorex.supery.R.id.tagStatusBarDark;
}
