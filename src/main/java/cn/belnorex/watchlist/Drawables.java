package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class Drawables {
    private Drawables() {
    }

    public static final int wl_ic_navbar_mynews = R.drawable.wl_ic_navbar_mynews;
    public static final int wl_ic_navbar_mynews_n = R.drawable.wl_ic_navbar_mynews_n;
    public static final int wl_ic_navbar_search = R.drawable.wl_ic_navbar_search;
}
