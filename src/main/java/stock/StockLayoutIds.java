package stock;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StockLayoutIds {
    public static final int stockFragmentStockQuoteLayout = cn.belnorex.supery.R.layout.stock_fragment_stock_quote_layout;
}
