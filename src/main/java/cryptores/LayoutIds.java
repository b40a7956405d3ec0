package cryptores;

import cn.belnorex.supery.R;

/** Layouts of the crypto detail lists, one per R.layout of the same name. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int cell_history_chg = R.layout.cell_history_chg;
    public static final int cell_stock_news = R.layout.cell_stock_news;
    public static final int crypto_info_view = R.layout.crypto_info_view;
    public static final int crypto_overview_layout = R.layout.crypto_overview_layout;
    public static final int crypto_related_link_item = R.layout.crypto_related_link_item;
    public static final int item_cross_pop_view = R.layout.item_cross_pop_view;
}
