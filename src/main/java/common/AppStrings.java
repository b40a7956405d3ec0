package common;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class AppStrings {
    public static final int buy_level = cn.belnorex.supery.R.string.buy_level;
    public static final int levelBuyLabel = cn.belnorex.supery.R.string.levelBuyLabel;
    public static final int levelSellLabel = cn.belnorex.supery.R.string.levelSellLabel;
    public static final int sell_level = cn.belnorex.supery.R.string.sell_level;
    public static final int stock_buy_level = cn.belnorex.supery.R.string.stock_buy_level;
    public static final int stock_sell_level = cn.belnorex.supery.R.string.stock_sell_level;
}
