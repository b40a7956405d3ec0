/*
 * Gives view ids from cn.belnorex.middleware.R, each an int taken once at class load. They cover
 * dialogs, password entry, biometric confirm, wheel pickers, and the stock page's handicap, depth,
 * flow and link views. Callers pass them wherever a view id is expected. An id finds a view only
 * in a layout that declares it, and nothing here records which layout holds which view.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ViewIds {
    public static final int accountInfo = R.id.accountInfo;

    public static final int background = R.id.background;

    public static final int biometricsConfirm = R.id.biometricsConfirm;

    public static final int biometricsSpace = R.id.biometricsSpace;

    public static final int btnConfirm = R.id.btnConfirm;

    public static final int btnOk = R.id.btnOk;

    /**
     * cancel here is a view id, not the string StringIds.cancel; swapping the two compiles, since
     * both are ints.
     */
    public static final int cancel = R.id.cancel;

    public static final int content = R.id.content;

    public static final int countDownText = R.id.countDownText;

    public static final int dialogAmount = R.id.dialogAmount;

    public static final int dialogProgress = R.id.dialogProgress;

    public static final int dialogTitle = R.id.dialogTitle;

    /**
     * The three indicatorTab ids are listed in name order, End before Middle before Start, not in
     * the order their names suggest.
     */
    public static final int indicatorTabEnd = R.id.indicatorTabEnd;

    public static final int indicatorTabMiddle = R.id.indicatorTabMiddle;

    public static final int indicatorTabStart = R.id.indicatorTabStart;

    public static final int itemContainer = R.id.itemContainer;

    public static final int itemKey = R.id.itemKey;

    public static final int itemValue = R.id.itemValue;

    public static final int nestedContainer = R.id.nestedContainer;

    public static final int orderItemName = R.id.orderItemName;

    public static final int orderItemTips = R.id.orderItemTips;

    public static final int orderItemValue = R.id.orderItemValue;

    public static final int passwordClose = R.id.passwordClose;

    public static final int passwordConfirm = R.id.passwordConfirm;

    public static final int passwordEdit = R.id.passwordEdit;

    public static final int passwordKeyboard = R.id.passwordKeyboard;

    public static final int passwordTitle = R.id.passwordTitle;

    public static final int scrollBackground = R.id.scrollBackground;

    /**
     * wheel and wheelHourMin are two different ids, so a lookup for one never returns the view of
     * the other.
     */
    public static final int wheel = R.id.wheel;

    public static final int wheelHourMin = R.id.wheelHourMin;
    /**
     * A second run in name order starts here, so search the whole class for an id rather than
     * relying on one sorted list.
     */
    public static final int checkBox = R.id.checkBox;
    public static final int closeView = R.id.closeView;
    public static final int ctStockPage = R.id.ctStockPage;
    public static final int depthMapView = R.id.depthMapView;
    public static final int descriptionText = R.id.descriptionText;
    public static final int divider = R.id.divider;
    public static final int flowDistributionLayout = R.id.flowDistributionLayout;
    public static final int guideLine = R.id.guideLine;
    public static final int handicapList = R.id.handicapList;
    public static final int iconImage = R.id.iconImage;
    public static final int keyText = R.id.keyText;
    public static final int lineSwitchClients = R.id.lineSwitchClients;
    public static final int llInformation = R.id.llInformation;
    public static final int llNetworkTip = R.id.llNetworkTip;
    public static final int nameText = R.id.nameText;
    public static final int netMoneyFlowLayout = R.id.netMoneyFlowLayout;
    public static final int numSelect = R.id.numSelect;
    /**
     * pbAsk pairs with pbBid, and each tvBuy id pairs with the tvSell id of the same suffix:
     * Count, Handicap and Percent.
     */
    public static final int pbAsk = R.id.pbAsk;
    public static final int pbBid = R.id.pbBid;
    public static final int rlHandicap = R.id.rlHandicap;
    /**
     * rvHandicap and rlHandicap differ by one letter and are different ids, and handicapList is a
     * third; check which one a layout declares before looking it up.
     */
    public static final int rvHandicap = R.id.rvHandicap;
    public static final int rvLinks = R.id.rvLinks;
    public static final int rvOverview = R.id.rvOverview;
    public static final int rvStockBottomBtn = R.id.rvStockBottomBtn;
    public static final int ssvLayout = R.id.ssvLayout;
    public static final int stateView = R.id.stateView;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int tabLayout = R.id.tabLayout;
    public static final int techListView = R.id.techListView;
    public static final int tipsText = R.id.tipsText;
    public static final int titleView = R.id.titleView;
    public static final int tvBuyCount = R.id.tvBuyCount;
    public static final int tvBuyHandicap = R.id.tvBuyHandicap;
    public static final int tvBuyPercent = R.id.tvBuyPercent;
    public static final int tvSellCount = R.id.tvSellCount;
    public static final int tvSellHandicap = R.id.tvSellHandicap;
    public static final int tvSellPercent = R.id.tvSellPercent;
    /**
     * tv_tag, tv_title and tv_value use snake_case, unlike their neighbours, and are distinct from
     * titleView and valueText.
     */
    public static final int tv_tag = R.id.tv_tag;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_value = R.id.tv_value;
    public static final int valueText = R.id.valueText;
    public static final int viewLinks = R.id.viewLinks;
    public static final int viewPager = R.id.viewPager;
    public static final int virtualStatusBar = R.id.virtualStatusBar;
}
