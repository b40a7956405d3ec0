package cn.belnorex.ui.core;

/**
 * View ids of the core widgets' layouts (R holds their ids).
 */
public final class ResId {
    public static final int view_pager = cn.belnorex.supery.R.id.view_pager;
    public static final int dot_container = cn.belnorex.supery.R.id.dot_container;
    public static final int reloadButton = cn.belnorex.supery.R.id.reloadButton;
}
