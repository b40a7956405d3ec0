/*
 * Exposes the layout resource ids of the core widgets as static fields, each read from the R class
 * when this class first loads; the fields hold ids only and inflate nothing themselves.
 */
package cn.belnorex.ui.core;

/**
 * Layouts of the core widgets (R holds their ids).
 */
public final class LayoutIds {
    public static final int wheelView = cn.belnorex.supery.R.layout.wheel_view;
    public static final int tabFlowItem = cn.belnorex.supery.R.layout.tab_flow_item;
    public static final int h = cn.belnorex.supery.R.layout.load_animation_text;
    public static final int loop_view = cn.belnorex.supery.R.layout.loop_view;
    public static final int loop_view_dot = cn.belnorex.supery.R.layout.loop_view_dot;
    public static final int defaultFailedView = cn.belnorex.supery.R.layout.default_failed_view;
    public static final int dialog_time_picker = cn.belnorex.supery.R.layout.dialog_time_picker;
}
