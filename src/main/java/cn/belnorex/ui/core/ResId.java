package cn.belnorex.ui.core;

/**
 * View ids of the core widgets' layouts (R holds their ids).
 */
public final class ResId {
    public static final int reloadButton = cn.belnorex.supery.R.id.reloadButton;
}
