/*
 * Gathers view ids and string ids from the middleware's R in one holder: bottomSheet and the
 * fields after the string block are R.id values, and the block between them holds R.string values.
 * Each field is read once when the class loads and equals its R entry. Both kinds are plain int,
 * so the field type does not say which lookup a value belongs to; the R prefix on the right-hand
 * side does.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ResourceIds {
    /**
     * An R.id, not a string, even though it sits above the string block; handing it to a string
     * lookup passes the wrong kind of resource id.
     */
    public static final int bottomSheet = R.id.bottomSheet;
    public static final int actionSectionSubtitle = R.string.actionSectionSubtitle;
    public static final int actionSectionTitle = R.string.actionSectionTitle;
    public static final int addWatchlist = R.string.addWatchlist;
    public static final int addedToWatchlistTip = R.string.addedToWatchlistTip;
    public static final int appliedButton = R.string.appliedButton;
    public static final int applyClosedTip = R.string.applyClosedTip;
    public static final int applyEndedButton = R.string.applyEndedButton;
    public static final int applyOpenTip = R.string.applyOpenTip;
    public static final int emptyHint = R.string.emptyHint;
    public static final int greyMarketButton = R.string.greyMarketButton;
    public static final int helpDialogButton = R.string.helpDialogButton;
    public static final int helpDialogContent = R.string.helpDialogContent;
    public static final int helpDialogTitle = R.string.helpDialogTitle;
    public static final int informationTab = R.string.informationTab;
    public static final int loginNowButton = R.string.loginNowButton;
    public static final int marginTab = R.string.marginTab;
    /**
     * Like every entry in this block, only the id is held here; any text or format arguments come
     * from the resource and the caller.
     */
    public static final int maxMarginSupportFormat = R.string.maxMarginSupportFormat;
    public static final int newStockTitle = R.string.newStockTitle;
    public static final int noticeDialogMessage = R.string.noticeDialogMessage;
    public static final int noticeDialogNegative = R.string.noticeDialogNegative;
    public static final int noticeDialogPositive = R.string.noticeDialogPositive;
    public static final int openAccountButton = R.string.openAccountButton;
    public static final int selectGroupButton = R.string.selectGroupButton;
    public static final int stock_empty_to_be_listed = R.string.stock_empty_to_be_listed;
    public static final int subscribeButton = R.string.subscribeButton;
    public static final int subscriptionDetailTab = R.string.subscriptionDetailTab;
    public static final int subscriptionFaqTab = R.string.subscriptionFaqTab;
    public static final int subscriptionTab = R.string.subscriptionTab;
    public static final int watchlistRemovedTip = R.string.watchlistRemovedTip;

    /**
     * From here to the end every field is an R.id again, covering the bottom sheet parts, the
     * dialog buttons and the cash and margin label and value views.
     */
    public static final int bottomSheetContainer = R.id.bottomSheetContainer;

    public static final int bottomSheetCoordinator = R.id.bottomSheetCoordinator;

    /**
     * close and confirm here are view ids; StringResources.close and StringIds.confirm use the
     * same simple names for string resources, so the import decides which kind a caller gets.
     */
    public static final int close = R.id.close;

    public static final int confirm = R.id.confirm;

    public static final int leftEdge = R.id.leftEdge;

    public static final int ratioText = R.id.ratioText;

    public static final int rightEdge = R.id.rightEdge;

    public static final int scaleList = R.id.scaleList;

    public static final int useCashLabel = R.id.useCashLabel;

    public static final int useCashValue = R.id.useCashValue;

    public static final int useMarginLabel = R.id.useMarginLabel;

    public static final int useMarginValue = R.id.useMarginValue;
}
