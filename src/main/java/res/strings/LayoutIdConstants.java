/*
 * Hands the news screens their layout ids from the app's R. Every field is a static final int set
 * from R.layout when the class loads; most keep the resource's own name, while a few use a
 * camelCase form or a single letter and point at a layout named differently. The class has no
 * methods and cannot be instantiated, so its only use is reading these ids to inflate layouts.
 */
package res.strings;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class LayoutIdConstants {
    /**
     * Private so that no instance is made; every member is static.
     */
    private LayoutIdConstants() {
    }

    /**
     * C through G hold the ids of news_x_c through news_x_g in the same letter order; a search for
     * those layout names finds only these lines, not the field names callers use.
     */
    public static final int C = R.layout.news_x_c;
    public static final int D = R.layout.news_x_d;
    public static final int E = R.layout.news_x_e;
    public static final int F = R.layout.news_x_f;
    public static final int G = R.layout.news_x_g;
    /**
     * The item_ layouts and the news_layout_ layouts are separate resources; item_subject and
     * news_layout_item_subject, for instance, are two ids.
     */
    public static final int item_featured_common = R.layout.item_featured_common;
    public static final int item_last_read = R.layout.item_last_read;
    public static final int item_new_banner = R.layout.item_new_banner;
    public static final int item_recommended_news_single_thumbnail = R.layout.item_recommended_news_single_thumbnail;
    public static final int item_subject = R.layout.item_subject;
    public static final int item_subject_list = R.layout.item_subject_list;
    public static final int item_subject_topic_big_img = R.layout.item_subject_topic_big_img;
    public static final int item_watchlist = R.layout.item_watchlist;
    public static final int item_week_news = R.layout.item_week_news;
    /**
     * The three newsActivity fields and newsFragmentFeaturedNews are camelCase names for the
     * news_activity_ layouts and news_fragment_featured_news; the other news_ fields keep the
     * layout name as it is.
     */
    public static final int newsActivityFeaturedNewsList = R.layout.news_activity_featured_news_list;
    public static final int newsActivityInfoListDetail = R.layout.news_activity_info_list_detail;
    public static final int newsActivityRecommendConceptList = R.layout.news_activity_recommend_concept_list;
    public static final int newsFragmentFeaturedNews = R.layout.news_fragment_featured_news;
    public static final int news_fragment_recommend_news = R.layout.news_fragment_recommend_news;
    public static final int news_fragment_tab = R.layout.news_fragment_tab;
    public static final int news_fragment_watchlist_news = R.layout.news_fragment_watchlist_news;
    public static final int news_fragment_week_news = R.layout.news_fragment_week_news;
    public static final int news_fragment_week_sub_news = R.layout.news_fragment_week_sub_news;
    public static final int news_layout_featured_calendar = R.layout.news_layout_featured_calendar;
    public static final int news_layout_featured_common = R.layout.news_layout_featured_common;
    public static final int news_layout_featured_header = R.layout.news_layout_featured_header;
    public static final int news_layout_featured_stock_move_item = R.layout.news_layout_featured_stock_move_item;
    public static final int news_layout_featured_stock_move_view = R.layout.news_layout_featured_stock_move_view;
    public static final int news_layout_info_banner = R.layout.news_layout_info_banner;
    /**
     * Keeps the resource's spelling calender; the field must match R exactly or the class will not
     * compile.
     */
    public static final int news_layout_info_calender_item = R.layout.news_layout_info_calender_item;
    public static final int news_layout_info_view_holder_footer = R.layout.news_layout_info_view_holder_footer;
    public static final int news_layout_item_subject = R.layout.news_layout_item_subject;
    public static final int news_layout_list_subject = R.layout.news_layout_list_subject;
    public static final int news_layout_more_stock_move_view = R.layout.news_layout_more_stock_move_view;
    public static final int news_layout_new_banner_item = R.layout.news_layout_new_banner_item;
    public static final int news_layout_no_watchlist_news = R.layout.news_layout_no_watchlist_news;
    public static final int news_layout_recommend_item_footer = R.layout.news_layout_recommend_item_footer;
    public static final int news_layout_recommend_last_read = R.layout.news_layout_recommend_last_read;
    public static final int news_layout_recommend_news_single_thumbnail = R.layout.news_layout_recommend_news_single_thumbnail;
    public static final int news_layout_split_surface = R.layout.news_layout_split_surface;
    public static final int news_layout_stock_move_item = R.layout.news_layout_stock_move_item;
}
