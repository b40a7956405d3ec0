/*
 * Maps the layout names used by the watchlist screens to their ids in the app's R class, so code
 * here can read WatchlistLayouts fields instead of R. Each field copies one R.layout id. There is
 * no lookup, logic or fallback. A renamed or deleted layout file makes this class fail to compile,
 * rather than the caller.
 */
package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class WatchlistLayouts {
    /**
     * Private and empty: the class holds only constants and is never instantiated.
     */
    private WatchlistLayouts() {
    }

    /**
     * Whatever the field's naming style, its value is the id of the layout file named on the
     * right-hand side; for example, ITEM_WATCHLIST_US resolves to item_watchlist_us.
     */
    public static final int FRAGMENT_WATCHLIST_TAB = R.layout.fragment_watchlist_tab;
    public static final int ITEM_WATCHLIST_DEFAULT = R.layout.item_watchlist_default;
    public static final int ITEM_WATCHLIST_FOOTER = R.layout.item_watchlist_footer;
    public static final int ITEM_WATCHLIST_OTHER = R.layout.item_watchlist_other;
    public static final int ITEM_WATCHLIST_US = R.layout.item_watchlist_us;
    /**
     * Several layouts come in near-identical pairs, such as layout_empty and
     * watchlist_layout_empty, or fragment_watchlist_tab and watchlist_fragment_tab. Each field
     * points at its own file, so editing one layout of a pair leaves the other unchanged.
     */
    public static final int fragment_watchlist = R.layout.fragment_watchlist;
    public static final int itemGroupList = R.layout.item_group_list;
    public static final int itemImportContentLayout = R.layout.item_import_content_layout;
    public static final int itemImportStockLayout = R.layout.item_import_stock_layout;
    public static final int itemSelectGroupLayout = R.layout.item_select_group_layout;
    public static final int itemWatchlistStock = R.layout.item_watchlist_stock;
    public static final int layoutActivityEdit = R.layout.layout_activity_edit;
    public static final int layoutActivityImport = R.layout.layout_activity_import;
    public static final int layoutActivitySelectGroup = R.layout.layout_activity_select_group;
    /**
     * The Mf and Us variants are separate layout files. These fields do not choose between them;
     * whichever one the caller inflates decides how the row looks.
     */
    public static final int layoutNewStockItemMf = R.layout.layout_new_stock_item_mf;
    public static final int layoutNewStockItemUs = R.layout.layout_new_stock_item_us;
    public static final int layoutSelectGroupItem = R.layout.layout_select_group_item;
    public static final int layoutShortcutPanel = R.layout.layout_shortcut_panel;
    public static final int layoutWatchlistEditItem = R.layout.layout_watchlist_edit_item;
    public static final int layout_add_item = R.layout.layout_add_item;
    public static final int layout_empty = R.layout.layout_empty;
    public static final int layout_failed = R.layout.layout_failed;
    public static final int layout_filter = R.layout.layout_filter;
    public static final int layout_loading = R.layout.layout_loading;
    public static final int operatorItem = R.layout.operator_item;
    public static final int operatorPopup = R.layout.operator_popup;
    public static final int watchlistEditViewLayout = R.layout.watchlist_edit_view_layout;
    public static final int watchlistEmptyView = R.layout.watchlist_empty_view;
    public static final int watchlistFragmentBaseLayout = R.layout.watchlist_fragment_base_layout;
    public static final int watchlistFragmentCreateGroupLayout = R.layout.watchlist_fragment_create_group_layout;
    public static final int watchlistFragmentEditGroupLayout = R.layout.watchlist_fragment_edit_group_layout;
    public static final int watchlistLayoutImportContentItem = R.layout.watchlist_layout_import_content_item;
    public static final int watchlistLayoutImportStockItem = R.layout.watchlist_layout_import_stock_item;
    public static final int watchlistLayoutIndexHeader = R.layout.watchlist_layout_index_header;
    public static final int watchlistLayoutItemGroupEdit = R.layout.watchlist_layout_item_group_edit;
    public static final int watchlistLayoutNewStockItem = R.layout.watchlist_layout_new_stock_item;
    public static final int watchlistLayoutShortcutPanelItem = R.layout.watchlist_layout_shortcut_panel_item;
    public static final int watchlistLayoutStockItem = R.layout.watchlist_layout_stock_item;
    public static final int watchlist_fragment_group_edit = R.layout.watchlist_fragment_group_edit;
    public static final int watchlist_fragment_tab = R.layout.watchlist_fragment_tab;
    public static final int watchlist_layout_add_item = R.layout.watchlist_layout_add_item;
    public static final int watchlist_layout_empty = R.layout.watchlist_layout_empty;
    public static final int watchlist_layout_failed = R.layout.watchlist_layout_failed;
    public static final int watchlist_layout_filter = R.layout.watchlist_layout_filter;
}
