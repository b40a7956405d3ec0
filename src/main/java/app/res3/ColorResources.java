/*
 * Groups colour resource ids from the imported R, one field per R.color entry of the same name.
 * Holding only ints, it keeps no state and has no methods; a caller turns an id into a colour or a
 * colour state list through the Android resource APIs.
 */
package app.res3;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class ColorResources {
    public static final int defaultEmptyBackground = R.color.defaultEmptyBackground;
    public static final int emptyImage = R.color.emptyImage;
    /**
     * ic_back, ic_message, iconBack and the other icon-like names here are still read from
     * R.color, so they resolve through colour lookups, not drawable ones.
     */
    public static final int ic_back = R.color.ic_back;
    public static final int ic_message = R.color.ic_message;
    public static final int ic_message_unread = R.color.ic_message_unread;
    public static final int ic_mine_item_level2_shop = R.color.ic_mine_item_level2_shop;
    public static final int ic_option_selected = R.color.ic_option_selected;
    public static final int ic_toolbar_back = R.color.ic_toolbar_back;
    public static final int iconBack = R.color.iconBack;
    public static final int inputBackgroundEmpty = R.color.inputBackgroundEmpty;
    public static final int inputBackgroundFilled = R.color.inputBackgroundFilled;
    public static final int item_background = R.color.item_background;
    public static final int myQuotesEntranceBg = R.color.myQuotesEntranceBg;
    public static final int myQuotesEntranceIcon = R.color.myQuotesEntranceIcon;
    public static final int placeholder = R.color.placeholder;
    public static final int priceAlertEntranceBg = R.color.priceAlertEntranceBg;
    public static final int priceAlertEntranceIcon = R.color.priceAlertEntranceIcon;
    public static final int searchEmptyBackground = R.color.searchEmptyBackground;
    /**
     * selector_item is also an R.color entry; a colour resource may hold a state list, which
     * ContextCompat.getColorStateList returns whole while getColor yields only its default colour.
     */
    public static final int selector_item = R.color.selector_item;
    public static final int t_666666 = R.color.t_666666;
    public static final int theme_second = R.color.theme_second;
    public static final int theme_white = R.color.theme_white;
    public static final int toolbarBackIcon = R.color.toolbarBackIcon;
    public static final int toolbarIcon = R.color.toolbarIcon;
}
