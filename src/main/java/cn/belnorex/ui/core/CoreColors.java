package cn.belnorex.ui.core;

/**
 * The two core colours that backgrounds fall back to (R holds their ids).
 */
public final class CoreColors {
    public static final int primary = cn.belnorex.supery.R.color.core_primary;
    public static final int secondary = cn.belnorex.supery.R.color.core_secondary;
}
