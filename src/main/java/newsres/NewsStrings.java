package newsres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsStrings {
    private NewsStrings() {
    }

    public static final int news_click_here = R.string.news_click_here;
    public static final int news_detail_title = R.string.news_detail_title;
    public static final int news_favorite_added = R.string.news_favorite_added;
    public static final int news_favorite_removed = R.string.news_favorite_removed;
    public static final int news_link_title = R.string.news_link_title;
    public static final int news_pdf_title = R.string.news_pdf_title;
    public static final int news_unsupported_file_type = R.string.news_unsupported_file_type;
    public static final int news_view_link_tip = R.string.news_view_link_tip;
    public static final int news_view_pdf_tip = R.string.news_view_pdf_tip;
}
