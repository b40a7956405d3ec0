/*
 * Gathers the string resource ids of the crypto detail screen as int constants copied from the
 * supery module's R, so callers can read them without importing R.
 */
package resource;

import cn.belnorex.supery.R;

/** Texts of the crypto detail screen, one per R.string of the same name. */
public final class Strings {

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private Strings() {
    }

    public static final int basic_info = R.string.basic_info;
    public static final int cd_option = R.string.cd_option;
    public static final int chart = R.string.chart;
    public static final int manage_watchlist = R.string.manage_watchlist;
    public static final int news = R.string.news;
    public static final int share_failed = R.string.share_failed;
    public static final int vd_transaction = R.string.vd_transaction;
    public static final int watchlist_add_success = R.string.watchlist_add_success;
    public static final int watchlist_delete_success = R.string.watchlist_delete_success;
    public static final int watchlist_remove = R.string.watchlist_remove;
}
