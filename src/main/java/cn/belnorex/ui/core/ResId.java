/*
 * Holds as static fields the view ids declared in the core widgets' layouts, read from the R class
 * when this class loads; looking one up only finds a view in a layout that declares that id.
 */
package cn.belnorex.ui.core;

/**
 * View ids of the core widgets' layouts (R holds their ids).
 */
public final class ResId {
    public static final int view_pager = cn.belnorex.supery.R.id.view_pager;
    public static final int dot_container = cn.belnorex.supery.R.id.dot_container;
    public static final int reloadButton = cn.belnorex.supery.R.id.reloadButton;
    public static final int tv_cancel = cn.belnorex.supery.R.id.tv_cancel;
    public static final int tv_submit = cn.belnorex.supery.R.id.tv_submit;
    public static final int tv_title = cn.belnorex.supery.R.id.tv_title;
    public static final int time_wheel = cn.belnorex.supery.R.id.time_wheel;
    public static final int rl_title_bar = cn.belnorex.supery.R.id.rl_title_bar;
    public static final int v_title_bar_divider = cn.belnorex.supery.R.id.v_title_bar_divider;
}
