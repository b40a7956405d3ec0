/*
 * Names the style resource ids for the core widgets' text appearances and a time picker dialog
 * style, read from the R class at class load.
 */
package cn.belnorex.ui.core;

/**
 * Text appearances of the core widgets (R holds their ids).
 */
public final class Style {
    public static final int f = cn.belnorex.supery.R.style.LoadAnimationTextAppearance;
    public static final int indexTextAppearance = cn.belnorex.supery.R.style.TabFlowIndexTextAppearance;
    public static final int singleTextAppearance = cn.belnorex.supery.R.style.TabFlowSingleTextAppearance;
    public static final int tabTextAppearance = cn.belnorex.supery.R.style.TabFlowTabTextAppearance;
    public static final int time_picker_dialog = cn.belnorex.supery.R.style.time_picker_dialog;

    /**
     * Only constants here, so no instances.
     */
    private Style() {
    }
}
