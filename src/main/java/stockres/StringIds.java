/*
 * Holds int resource ids, not text: each field copies an id from the app module's generated
 * R.string, and callers turn it into a string through a Context or Resources lookup. The ids cover
 * the claim results and the title, subtitle and button of the buy, deposit, open-account and
 * manual-claim prompts.
 */
package stockres;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StringIds {
    /**
     * Claim outcomes: one success text, one for failure code 1001, a default failure text, and the
     * message and button of the failure dialog.
     */
    public static final int autoClaimSuccess = cn.belnorex.supery.R.string.autoClaimSuccess;
    public static final int buyNowButton = cn.belnorex.supery.R.string.buyNowButton;
    public static final int buyNowSubtitle = cn.belnorex.supery.R.string.buyNowSubtitle;
    public static final int buyNowTitle = cn.belnorex.supery.R.string.buyNowTitle;
    public static final int claimFailedCode1001 = cn.belnorex.supery.R.string.claimFailedCode1001;
    public static final int claimFailedDefault = cn.belnorex.supery.R.string.claimFailedDefault;
    public static final int claimFailedDialogButton = cn.belnorex.supery.R.string.claimFailedDialogButton;
    public static final int claimFailedDialogMessage = cn.belnorex.supery.R.string.claimFailedDialogMessage;
    public static final int controlNameFormat = cn.belnorex.supery.R.string.controlNameFormat;
    public static final int depositButton = cn.belnorex.supery.R.string.depositButton;
    public static final int depositSubtitle = cn.belnorex.supery.R.string.depositSubtitle;
    public static final int depositTitle = cn.belnorex.supery.R.string.depositTitle;
    public static final int manualClaimButton = cn.belnorex.supery.R.string.manualClaimButton;
    public static final int manualClaimSubtitle = cn.belnorex.supery.R.string.manualClaimSubtitle;
    /**
     * Manual claim and account opening come in Hk and Us variants, of the title and of the
     * subtitle respectively, while each keeps a single button id.
     */
    public static final int manualClaimTitleHk = cn.belnorex.supery.R.string.manualClaimTitleHk;
    public static final int manualClaimTitleUs = cn.belnorex.supery.R.string.manualClaimTitleUs;
    public static final int openAccountButton = cn.belnorex.supery.R.string.openAccountButton;
    public static final int openAccountSubtitleHk = cn.belnorex.supery.R.string.openAccountSubtitleHk;
    public static final int openAccountSubtitleUs = cn.belnorex.supery.R.string.openAccountSubtitleUs;
    public static final int openAccountTitle = cn.belnorex.supery.R.string.openAccountTitle;
}
