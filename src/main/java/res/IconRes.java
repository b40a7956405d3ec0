/*
 * Copies drawable ids from the supery R class. It names that class in full on every line, so each
 * line shows which R it reads even though the res package also uses the middleware R. Fields run
 * in ASCII order, so upper-case names come first and lower-case ones after.
 */
package res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class IconRes {
    public static final int CROSS_MARKET = cn.belnorex.supery.R.drawable.CROSS_MARKET;
    public static final int DELAYED = cn.belnorex.supery.R.drawable.DELAYED;
    /**
     * The ICO_ and MARKET_ ids share suffixes such as HK and US but read different R fields.
     */
    public static final int ICO_A = cn.belnorex.supery.R.drawable.ICO_A;
    public static final int ICO_CONNECT = cn.belnorex.supery.R.drawable.ICO_CONNECT;
    public static final int ICO_HK = cn.belnorex.supery.R.drawable.ICO_HK;
    public static final int ICO_RZJR = cn.belnorex.supery.R.drawable.ICO_RZJR;
    public static final int ICO_US = cn.belnorex.supery.R.drawable.ICO_US;
    /**
     * LEVEL_1 and LEVEL_2, STOCK_LV0 to STOCK_LV2, STOCK_US_LV2 and US_LEVEL_2 are all separate
     * resources; similar names do not mean the same drawable.
     */
    public static final int LEVEL_1 = cn.belnorex.supery.R.drawable.LEVEL_1;
    public static final int LEVEL_2 = cn.belnorex.supery.R.drawable.LEVEL_2;
    public static final int MARKET_CN = cn.belnorex.supery.R.drawable.MARKET_CN;
    public static final int MARKET_HK = cn.belnorex.supery.R.drawable.MARKET_HK;
    public static final int MARKET_US = cn.belnorex.supery.R.drawable.MARKET_US;
    public static final int POSITION = cn.belnorex.supery.R.drawable.POSITION;
    public static final int STOCK_LV0 = cn.belnorex.supery.R.drawable.STOCK_LV0;
    public static final int STOCK_LV1 = cn.belnorex.supery.R.drawable.STOCK_LV1;
    public static final int STOCK_LV2 = cn.belnorex.supery.R.drawable.STOCK_LV2;
    public static final int STOCK_US_LV2 = cn.belnorex.supery.R.drawable.STOCK_US_LV2;
    public static final int US_LEVEL_2 = cn.belnorex.supery.R.drawable.US_LEVEL_2;
    public static final int casIcon = cn.belnorex.supery.R.drawable.casIcon;
    /**
     * This is a different id from IconIds.icBack, Drawables.backArrow and DrawableRes.backIcon,
     * each of which is its own R field.
     */
    public static final int ic_back = cn.belnorex.supery.R.drawable.ic_back;
    /**
     * Seven ic_message_center_ ids follow, with order_for_board kept apart from order.
     */
    public static final int ic_message_center_account = cn.belnorex.supery.R.drawable.ic_message_center_account;
    public static final int ic_message_center_lan = cn.belnorex.supery.R.drawable.ic_message_center_lan;
    public static final int ic_message_center_order = cn.belnorex.supery.R.drawable.ic_message_center_order;
    public static final int ic_message_center_order_for_board = cn.belnorex.supery.R.drawable.ic_message_center_order_for_board;
    public static final int ic_message_center_position = cn.belnorex.supery.R.drawable.ic_message_center_position;
    public static final int ic_message_center_subscription = cn.belnorex.supery.R.drawable.ic_message_center_subscription;
    public static final int ic_message_center_system = cn.belnorex.supery.R.drawable.ic_message_center_system;
    /**
     * ic_stock_portfolio and ic_stock_remind have stock_ic_ twins further down, and all four of
     * these swapped-prefix ids are distinct.
     */
    public static final int ic_stock_portfolio = cn.belnorex.supery.R.drawable.ic_stock_portfolio;
    public static final int ic_stock_remind = cn.belnorex.supery.R.drawable.ic_stock_remind;
    public static final int posIcon = cn.belnorex.supery.R.drawable.posIcon;
    public static final int stock_ic_portfolio = cn.belnorex.supery.R.drawable.stock_ic_portfolio;
    public static final int stock_ic_remind = cn.belnorex.supery.R.drawable.stock_ic_remind;
    public static final int vcmIcon = cn.belnorex.supery.R.drawable.vcmIcon;
}
