package common;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class CommonStrings {
    public static final int openAccountDialogTitle = cn.belnorex.supery.R.string.openAccountDialogTitle;
    public static final int openAccountDialogMessage = cn.belnorex.supery.R.string.openAccountDialogMessage;
}
