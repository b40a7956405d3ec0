package app.chart.res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class DrawableRes2 {
    private DrawableRes2() {
    }

    public static final int a = R.drawable.a;
    public static final int app_ic_page_empty_result = R.drawable.app_ic_page_empty_result;
    public static final int b = R.drawable.b;
    public static final int back = R.drawable.back;
    public static final int backIcon = R.drawable.backIcon;
    public static final int c = R.drawable.c;
    public static final int e = R.drawable.e;
    public static final int emptyIcon = R.drawable.emptyIcon;
    public static final int emptyViewImage = R.drawable.emptyViewImage;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_unwatched = R.drawable.ic_unwatched;
    public static final int ic_watched = R.drawable.ic_watched;
    public static final int ic_watchlist_add = R.drawable.ic_watchlist_add;
    public static final int ic_watchlist_added = R.drawable.ic_watchlist_added;
    public static final int iconMarketHk = R.drawable.iconMarketHk;
    public static final int iconMarketMl = R.drawable.iconMarketMl;
    public static final int iconMarketUs = R.drawable.iconMarketUs;
    public static final int indicatorNormal = R.drawable.indicatorNormal;
    public static final int indicatorSelected = R.drawable.indicatorSelected;
    public static final int k = R.drawable.k;
    public static final int noNetwork = R.drawable.noNetwork;
    public static final int recognitionFailed = R.drawable.recognitionFailed;
    public static final int scanLine = R.drawable.scanLine;
    public static final int searchEmpty = R.drawable.searchEmpty;
    public static final int search_empty_image = R.drawable.search_empty_image;
}
