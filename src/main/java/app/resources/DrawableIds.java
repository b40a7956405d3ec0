/*
 * Lists drawable resource ids from the imported R, one field per R.drawable entry with the same
 * name. The class holds only these constants: choosing between alternatives such as up and down
 * arrows, checked and unchecked stars or green and red trend icons is done by callers, which pass
 * the chosen int on to the Android image and background APIs.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DrawableIds {
    /**
     * Fields run alphabetically up to web_progress_bar, with itemBackground appended at the end;
     * order has no effect on any value.
     */
    public static final int actionItemBackground = R.drawable.actionItemBackground;

    public static final int arrowDown = R.drawable.arrowDown;

    public static final int avatarDefault = R.drawable.avatarDefault;

    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;

    public static final int backIcon = R.drawable.backIcon;

    public static final int bannerDrawable = R.drawable.bannerDrawable;

    public static final int bannerDrawableAlt = R.drawable.bannerDrawableAlt;

    /**
     * bsPointBuy and bsPointSell each have a GreenUp variant as a separate id; no field here
     * selects the variant, so the caller decides which one applies.
     */
    public static final int bsPointBuy = R.drawable.bsPointBuy;

    public static final int bsPointBuyGreenUp = R.drawable.bsPointBuyGreenUp;

    public static final int bsPointSell = R.drawable.bsPointSell;

    public static final int bsPointSellGreenUp = R.drawable.bsPointSellGreenUp;

    public static final int bsPointT = R.drawable.bsPointT;

    public static final int bubbleTip = R.drawable.bubbleTip;

    /**
     * changeIconGreen and changeIconRed are independent ids, like the levelBackground*,
     * trendArrow*, trendDown* and trendUp* pairs further down.
     */
    public static final int changeIconGreen = R.drawable.changeIconGreen;

    public static final int changeIconRed = R.drawable.changeIconRed;

    public static final int defaultItemBackground = R.drawable.defaultItemBackground;

    public static final int defaultShareThumbnail = R.drawable.defaultShareThumbnail;

    public static final int dialogBackground = R.drawable.dialogBackground;

    public static final int dotNormal = R.drawable.dotNormal;

    public static final int dotSelected = R.drawable.dotSelected;

    public static final int drawableCollapse = R.drawable.drawableCollapse;

    public static final int drawableExpand = R.drawable.drawableExpand;

    public static final int drawableResId = R.drawable.drawableResId;

    public static final int fingerprintIcon = R.drawable.fingerprintIcon;

    /**
     * Four reminder ids; only their names tie them to types, and the mapping from a type value to
     * one of these ids lives with the caller.
     */
    public static final int icReminderOther = R.drawable.icReminderOther;

    public static final int icReminderType1 = R.drawable.icReminderType1;

    public static final int icReminderType2 = R.drawable.icReminderType2;

    public static final int icReminderType3Or4 = R.drawable.icReminderType3Or4;

    /**
     * icSortAsc, icSortDesc and icSortNone come from R entries distinct from sortAsc, sortDesc and
     * sortNone below, so the two sets are interchangeable only if the resources behind them match.
     */
    public static final int icSortAsc = R.drawable.icSortAsc;

    public static final int icSortDesc = R.drawable.icSortDesc;

    public static final int icSortNone = R.drawable.icSortNone;

    public static final int ic_close = R.drawable.ic_close;

    /**
     * The iconDm* and iconNavi* entries are separate ids from one another; iconNaviStarChecked and
     * iconDmStarChecked, for example, point at different R entries.
     */
    public static final int iconDmShare = R.drawable.iconDmShare;

    public static final int iconDmStarChecked = R.drawable.iconDmStarChecked;

    public static final int iconDmStarUnchecked = R.drawable.iconDmStarUnchecked;

    public static final int iconDown = R.drawable.iconDown;

    public static final int iconDownInverted = R.drawable.iconDownInverted;

    public static final int iconDrawable = R.drawable.iconDrawable;

    public static final int iconDrawableAlt = R.drawable.iconDrawableAlt;

    public static final int iconFlat = R.drawable.iconFlat;

    public static final int iconNaviAiSession = R.drawable.iconNaviAiSession;

    public static final int iconNaviBack = R.drawable.iconNaviBack;

    public static final int iconNaviClose = R.drawable.iconNaviClose;

    public static final int iconNaviCustomService = R.drawable.iconNaviCustomService;

    public static final int iconNaviDetail = R.drawable.iconNaviDetail;

    public static final int iconNaviForward = R.drawable.iconNaviForward;

    public static final int iconNaviGift = R.drawable.iconNaviGift;

    public static final int iconNaviHelp = R.drawable.iconNaviHelp;

    public static final int iconNaviMore = R.drawable.iconNaviMore;

    /**
     * iconNaviReadOff and iconNaviReadOn are a pair kept as two ids; showing the other state means
     * switching the id given to the view.
     */
    public static final int iconNaviReadOff = R.drawable.iconNaviReadOff;

    public static final int iconNaviReadOn = R.drawable.iconNaviReadOn;

    public static final int iconNaviRefresh = R.drawable.iconNaviRefresh;

    public static final int iconNaviRobot = R.drawable.iconNaviRobot;

    public static final int iconNaviShare = R.drawable.iconNaviShare;

    public static final int iconNaviStarChecked = R.drawable.iconNaviStarChecked;

    public static final int iconNaviStarUnchecked = R.drawable.iconNaviStarUnchecked;

    /**
     * iconType0, iconType2 and iconType3 take their digits from their names only; no array here
     * maps a number to these ids.
     */
    public static final int iconType0 = R.drawable.iconType0;

    public static final int iconType2 = R.drawable.iconType2;

    public static final int iconType3 = R.drawable.iconType3;

    public static final int iconUp = R.drawable.iconUp;

    public static final int iconUpInverted = R.drawable.iconUpInverted;

    public static final int iconWechat = R.drawable.iconWechat;

    public static final int iconWechatTimeline = R.drawable.iconWechatTimeline;

    public static final int iconWhatsapp = R.drawable.iconWhatsapp;

    /**
     * The icon_market_* ids keep the snake-case names of their R entries, so they are written
     * exactly as R spells them.
     */
    public static final int icon_market_hbl = R.drawable.icon_market_hbl;

    public static final int icon_market_hk = R.drawable.icon_market_hk;

    public static final int icon_market_sh = R.drawable.icon_market_sh;

    public static final int icon_market_sz = R.drawable.icon_market_sz;

    public static final int icon_market_usa = R.drawable.icon_market_usa;

    public static final int icon_special_stock = R.drawable.icon_special_stock;

    public static final int levelBackgroundGreen = R.drawable.levelBackgroundGreen;

    public static final int levelBackgroundRed = R.drawable.levelBackgroundRed;

    public static final int logo = R.drawable.logo;

    public static final int placeholder = R.drawable.placeholder;

    public static final int selectable_item_background_gray = R.drawable.selectable_item_background_gray;

    public static final int shareLogo = R.drawable.shareLogo;

    public static final int shareQrCode = R.drawable.shareQrCode;

    /**
     * app.res2.DrawableIds also has sortAsc, sortDesc and sortNone, but read from the R that file
     * imports, a different class from this one; the import a caller chooses decides which set it
     * gets.
     */
    public static final int sortAsc = R.drawable.sortAsc;

    public static final int sortDesc = R.drawable.sortDesc;

    public static final int sortNone = R.drawable.sortNone;

    public static final int statusIcon = R.drawable.statusIcon;

    public static final int trendArrowFlat = R.drawable.trendArrowFlat;

    public static final int trendArrowGreen = R.drawable.trendArrowGreen;

    public static final int trendArrowRed = R.drawable.trendArrowRed;

    public static final int trendDownGreen = R.drawable.trendDownGreen;

    public static final int trendDownRed = R.drawable.trendDownRed;

    public static final int trendUpGreen = R.drawable.trendUpGreen;

    public static final int trendUpRed = R.drawable.trendUpRed;

    public static final int verifyErrorIcon = R.drawable.verifyErrorIcon;

    public static final int web_progress_bar = R.drawable.web_progress_bar;

    /**
     * itemBackground and defaultItemBackground point at different R entries, so they are separate
     * ids.
     */
    public static final int itemBackground = R.drawable.itemBackground;
}
