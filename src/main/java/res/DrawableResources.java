/*
 * Copies drawable ids from the middleware R class in name order. Because of that order, the
 * fifteen iconNavi ids sit together between iconFacebook and iconWeixinChat.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DrawableResources {
    public static final int defaultShareThumbnail = R.drawable.defaultShareThumbnail;

    /**
     * This is one of four platform icons whose suffixes match the platform strings in AppStrings.
     * The other three are the last icon ids before image_placeholder.
     */
    public static final int iconFacebook = R.drawable.iconFacebook;

    public static final int iconNaviBack = R.drawable.iconNaviBack;

    public static final int iconNaviClose = R.drawable.iconNaviClose;

    public static final int iconNaviCustomService = R.drawable.iconNaviCustomService;

    public static final int iconNaviDetail = R.drawable.iconNaviDetail;

    public static final int iconNaviForward = R.drawable.iconNaviForward;

    public static final int iconNaviGift = R.drawable.iconNaviGift;

    public static final int iconNaviHelp = R.drawable.iconNaviHelp;

    public static final int iconNaviMore = R.drawable.iconNaviMore;

    /**
     * ReadOff and ReadOn, like StarChecked and StarUnchecked below, are two-state pairs stored as
     * separate ids, so a state change swaps the id.
     */
    public static final int iconNaviReadOff = R.drawable.iconNaviReadOff;

    public static final int iconNaviReadOn = R.drawable.iconNaviReadOn;

    public static final int iconNaviRefresh = R.drawable.iconNaviRefresh;

    public static final int iconNaviRobot = R.drawable.iconNaviRobot;

    public static final int iconNaviShare = R.drawable.iconNaviShare;

    public static final int iconNaviStarChecked = R.drawable.iconNaviStarChecked;

    public static final int iconNaviStarUnchecked = R.drawable.iconNaviStarUnchecked;

    public static final int iconWeixinChat = R.drawable.iconWeixinChat;

    public static final int iconWeixinTimeline = R.drawable.iconWeixinTimeline;

    public static final int iconWhatsapp = R.drawable.iconWhatsapp;

    public static final int image_placeholder = R.drawable.image_placeholder;

    /**
     * The normal and selected indicator ids are separate drawables, and nothing here picks between
     * them.
     */
    public static final int indicator_normal = R.drawable.indicator_normal;

    public static final int indicator_selected = R.drawable.indicator_selected;

    public static final int iwox_ui_ic_toolbar_close = R.drawable.iwox_ui_ic_toolbar_close;

    public static final int statusEmptyIcon = R.drawable.statusEmptyIcon;

    /**
     * The left and right watermark ids are separate drawables.
     */
    public static final int watermarkLeft = R.drawable.watermarkLeft;

    public static final int watermarkRight = R.drawable.watermarkRight;
}
