package stock;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StockViewIds {
    public static final int cflStockIcons = cn.belnorex.supery.R.id.cflStockIcons;
    public static final int mstvStockCurrentPrice = cn.belnorex.supery.R.id.mstvStockCurrentPrice;
    public static final int rvStockIcons = cn.belnorex.supery.R.id.rvStockIcons;
    public static final int tvStockChangeRate = cn.belnorex.supery.R.id.tvStockChangeRate;
    public static final int tvStockChangeValue = cn.belnorex.supery.R.id.tvStockChangeValue;
    public static final int tvStockCurrency = cn.belnorex.supery.R.id.tvStockCurrency;
    public static final int vStockQuote = cn.belnorex.supery.R.id.vStockQuote;
}
