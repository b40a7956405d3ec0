package cn.belnorex.ui.core;

/**
 * Drawables of the core widgets (R holds their ids).
 */
public final class DrawableIds {
    public static final int tabBackground = cn.belnorex.supery.R.drawable.tab_flow_tab_background;
    public static final int lastTabBackground = cn.belnorex.supery.R.drawable.tab_flow_last_tab_background;

    private DrawableIds() {
    }
}
