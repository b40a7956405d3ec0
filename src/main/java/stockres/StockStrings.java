package stockres;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StockStrings {
    public static final int highLabel = cn.belnorex.supery.R.string.highLabel;
    public static final int lowLabel = cn.belnorex.supery.R.string.lowLabel;
    public static final int openLabel = cn.belnorex.supery.R.string.openLabel;
    public static final int preCloseLabel = cn.belnorex.supery.R.string.preCloseLabel;
    public static final int screenshotFailed = cn.belnorex.supery.R.string.screenshotFailed;
    public static final int turnoverLabel = cn.belnorex.supery.R.string.turnoverLabel;
    public static final int volumeLabel = cn.belnorex.supery.R.string.volumeLabel;
}
