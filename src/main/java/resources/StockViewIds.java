package resources;

import cn.belnorex.supery.R;

/**
 * View ids of the stock page layouts read through the names the code uses; each points at the
 * linked R.
 */
public final class StockViewIds {
    public static final int STOCK_INFORMATION_TITLE_TEXTVIEW = R.id.stock_information_title_textview;
    public static final int STOCK_INFORMATION_VALUE_TEXTVIEW = R.id.stock_information_value_textview;
    public static final int STOCK_TIPS_RECYCLERVIEW = R.id.stock_tips_recyclerview;
}
