package res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StockStrings {
    public static final int buyLevel = cn.belnorex.supery.R.string.buyLevel;
    public static final int sellLevel = cn.belnorex.supery.R.string.sellLevel;
}
