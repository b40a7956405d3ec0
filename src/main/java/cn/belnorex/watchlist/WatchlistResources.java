package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class WatchlistResources {
    private WatchlistResources() {
    }

    public static final int tipTextColor = R.color.tipTextColor;
    public static final int watchlist_list_background = R.color.watchlist_list_background;
    public static final int watchlist_refresh_background = R.color.watchlist_refresh_background;
    public static final int watchlist_refresh_color = R.color.watchlist_refresh_color;
}
