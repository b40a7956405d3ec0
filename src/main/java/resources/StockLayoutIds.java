package resources;

import cn.belnorex.supery.R;

/**
 * Layouts of the stock page read through the names the code uses; each points at the linked R.
 */
public final class StockLayoutIds {
    public static final int STOCK_ICON_ITEM_LAYOUT = R.layout.stock_icon_item_layout;
    public static final int STOCK_INFORMATION_ITEM_LAYOUT = R.layout.stock_information_item_layout;
    public static final int STOCK_TIPS_DIALOG_LAYOUT = R.layout.stock_tips_dialog_layout;
}
