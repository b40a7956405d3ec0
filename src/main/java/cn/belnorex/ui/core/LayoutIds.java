package cn.belnorex.ui.core;

/**
 * Layouts of the core widgets (R holds their ids).
 */
public final class LayoutIds {
    public static final int defaultFailedView = cn.belnorex.supery.R.layout.default_failed_view;
}
