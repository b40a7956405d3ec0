/*
 * Gives the watchlist package the ids of its message, search, kline, order and sort icons, each
 * copied from one R.drawable id.
 */
package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class WatchlistDrawables {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private WatchlistDrawables() {
    }

    public static final int ICON_MESSAGE = R.drawable.ICON_MESSAGE;
    public static final int ICON_MESSAGE_NEW = R.drawable.ICON_MESSAGE_NEW;
    public static final int ICON_SEARCH = R.drawable.ICON_SEARCH;
    public static final int ic_kline_off = R.drawable.ic_kline_off;
    public static final int ic_kline_on = R.drawable.ic_kline_on;
    public static final int ic_kline_primary = R.drawable.ic_kline_primary;
    public static final int ic_kline_secondary = R.drawable.ic_kline_secondary;
    /**
     * There are three order icons, ascending, descending and none, one for each sort state.
     */
    public static final int ic_order_asc = R.drawable.ic_order_asc;
    public static final int ic_order_desc = R.drawable.ic_order_desc;
    public static final int ic_order_none = R.drawable.ic_order_none;
    public static final int ic_sort_ascending = R.drawable.ic_sort_ascending;
    public static final int ic_sort_default = R.drawable.ic_sort_default;
    public static final int ic_sort_descending = R.drawable.ic_sort_descending;
}
