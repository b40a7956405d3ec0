/*
 * Carries the app's R.string ids for featured news titles, collect and removal messages, the PDF
 * title and the empty-refresh text, each copied when the class loads.
 */
package res.strings;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class StringRes2 {
    /**
     * The private constructor means the class is never instantiated and only its static ids are
     * read.
     */
    private StringRes2() {
    }

    public static final int featuredNewsTitle = R.string.featuredNewsTitle;
    public static final int featuredTabTitle = R.string.featuredTabTitle;
    public static final int newsRemoved = R.string.newsRemoved;
    public static final int news_cancel_collect = R.string.news_cancel_collect;
    public static final int news_collect_success = R.string.news_collect_success;
    public static final int news_jockey_title = R.string.news_jockey_title;
    public static final int news_removed_tip = R.string.news_removed_tip;
    public static final int pdf_title = R.string.pdf_title;
    public static final int refreshNoData = R.string.refreshNoData;
}
