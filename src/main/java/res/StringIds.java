/*
 * Maps string names used by the middleware to ids in its R; every field is a static final int
 * assigned from R.string when the class loads, so it holds exactly R's value. The entries cover
 * quote labels, currency names, share channels, settings titles, split and consolidation text and
 * agreement text. A res.strings.StringIds also exists and points at the app's R, so the imported
 * package picks which table is used.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StringIds {
    /**
     * confirm here is a string id; ResourceIds.confirm is a view id under the same simple name, so
     * the two are not interchangeable.
     */
    public static final int confirm = R.string.confirm;
    public static final int defaultErrorMessage = R.string.defaultErrorMessage;
    /**
     * Three currency labels kept as separate ids; nothing in this class ties them to a currency
     * code.
     */
    public static final int currencyUsd = R.string.currencyUsd;
    public static final int currencyCny = R.string.currencyCny;
    public static final int currencyHkd = R.string.currencyHkd;
    public static final int capital_flow_currency_format = R.string.capital_flow_currency_format;
    public static final int capital_flow_date_format = R.string.capital_flow_date_format;
    public static final int infoDetailTitle = R.string.infoDetailTitle;
    public static final int net_inflow = R.string.net_inflow;
    public static final int net_outflow = R.string.net_outflow;
    public static final int resIdH4 = R.string.resIdH4;
    public static final int stock_daily_raise_fall_ratio = R.string.stock_daily_raise_fall_ratio;
    public static final int stock_delay_quote_tip = R.string.stock_delay_quote_tip;
    public static final int stock_listed = R.string.stock_listed;
    public static final int stock_listed_empty = R.string.stock_listed_empty;
    public static final int stock_new_high = R.string.stock_new_high;
    public static final int stock_sort_latest_board_count = R.string.stock_sort_latest_board_count;
    public static final int stock_sort_seal_available_amount = R.string.stock_sort_seal_available_amount;
    /**
     * topTabCount is a string id like the tab titles beside it, not a number of tabs, so it has to
     * go through a string lookup.
     */
    public static final int topTabCount = R.string.topTabCount;
    public static final int topTabFirst = R.string.topTabFirst;
    public static final int topTabFourth = R.string.topTabFourth;
    public static final int topTabThird = R.string.topTabThird;
    public static final int updateTimeFormat = R.string.updateTimeFormat;
    public static final int updateTimeSuffix = R.string.updateTimeSuffix;

    public static final int emptyRatingHint = R.string.emptyRatingHint;

    public static final int emptyTitle = R.string.emptyTitle;

    /**
     * levelLabel1 to levelLabel5 are five independent ids; nothing here makes them consecutive, so
     * code walking the levels cannot count on adding an offset to the first one.
     */
    public static final int levelLabel1 = R.string.levelLabel1;

    public static final int levelLabel2 = R.string.levelLabel2;

    public static final int levelLabel3 = R.string.levelLabel3;

    public static final int levelLabel4 = R.string.levelLabel4;

    public static final int levelLabel5 = R.string.levelLabel5;

    public static final int ratioTitle = R.string.ratioTitle;

    /**
     * Each share channel label and its client-missing message further down are separate ids, so
     * either text can change without touching the other.
     */
    public static final int shareWechat = R.string.shareWechat;

    public static final int shareWechatTimeline = R.string.shareWechatTimeline;

    public static final int shareWhatsapp = R.string.shareWhatsapp;

    public static final int useCashTitle = R.string.useCashTitle;

    public static final int useMarginTitle = R.string.useMarginTitle;

    public static final int wechatClientNotExist = R.string.wechatClientNotExist;

    public static final int wechatTimelineNotSupport = R.string.wechatTimelineNotSupport;

    public static final int whatsAppClientNotExist = R.string.whatsAppClientNotExist;

    public static final int positionRight = R.string.positionRight;

    public static final int positionLeft = R.string.positionLeft;

    public static final int sequenceAscending = R.string.sequenceAscending;

    public static final int sequenceDescending = R.string.sequenceDescending;

    public static final int stockInfoSettingTitle = R.string.stockInfoSettingTitle;

    public static final int tradeButtonPositionTitle = R.string.tradeButtonPositionTitle;

    public static final int orderSequenceTitle = R.string.orderSequenceTitle;

    public static final int greyMarketTermsTitle = R.string.greyMarketTermsTitle;

    public static final int riskContractText = R.string.riskContractText;

    /**
     * riskContractLink is a string id like the rest; whatever text it holds comes from the
     * resource, not from this class.
     */
    public static final int riskContractLink = R.string.riskContractLink;

    public static final int riskDisclosureTitle = R.string.riskDisclosureTitle;

    public static final int majorShareholdersTitle = R.string.majorShareholdersTitle;

    public static final int noData = R.string.noData;

    public static final int loadFailed = R.string.loadFailed;

    public static final int publishDateFormat = R.string.publishDateFormat;

    public static final int others = R.string.others;
    /**
     * splitAndConsolidationTitle heads a run of string ids: four format entries, then publishDate,
     * effectiveDate and reformType.
     */
    public static final int splitAndConsolidationTitle = R.string.splitAndConsolidationTitle;

    public static final int combinationFormat = R.string.combinationFormat;

    public static final int splitFormat = R.string.splitFormat;

    public static final int combinationSplitFormat = R.string.combinationSplitFormat;

    public static final int splitCombinationFormat = R.string.splitCombinationFormat;

    /**
     * publishDate is a different resource from publishDateFormat declared earlier; each field
     * keeps its own id.
     */
    public static final int publishDate = R.string.publishDate;

    public static final int effectiveDate = R.string.effectiveDate;

    public static final int reformType = R.string.reformType;

    public static final int hkidrIntro = R.string.hkidrIntro;

    public static final int clientConsent = R.string.clientConsent;

    public static final int signHkidrAgreement = R.string.signHkidrAgreement;

    /**
     * Field order has no effect on the values, so a new id can be added anywhere in the class.
     */
    public static final int capitalChartEmpty = R.string.capitalChartEmpty;

}
