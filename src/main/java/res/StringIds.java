package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StringIds {
    public static final int confirm = R.string.confirm;

    public static final int emptyRatingHint = R.string.emptyRatingHint;

    public static final int emptyTitle = R.string.emptyTitle;

    public static final int levelLabel1 = R.string.levelLabel1;

    public static final int levelLabel2 = R.string.levelLabel2;

    public static final int levelLabel3 = R.string.levelLabel3;

    public static final int levelLabel4 = R.string.levelLabel4;

    public static final int levelLabel5 = R.string.levelLabel5;

    public static final int ratioTitle = R.string.ratioTitle;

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

    public static final int riskContractLink = R.string.riskContractLink;

    public static final int riskDisclosureTitle = R.string.riskDisclosureTitle;

    public static final int majorShareholdersTitle = R.string.majorShareholdersTitle;

    public static final int noData = R.string.noData;

    public static final int loadFailed = R.string.loadFailed;

    public static final int publishDateFormat = R.string.publishDateFormat;

    public static final int others = R.string.others;
    public static final int splitAndConsolidationTitle = R.string.splitAndConsolidationTitle;

    public static final int combinationFormat = R.string.combinationFormat;

    public static final int splitFormat = R.string.splitFormat;

    public static final int combinationSplitFormat = R.string.combinationSplitFormat;

    public static final int splitCombinationFormat = R.string.splitCombinationFormat;

    public static final int publishDate = R.string.publishDate;

    public static final int effectiveDate = R.string.effectiveDate;

    public static final int reformType = R.string.reformType;

    public static final int hkidrIntro = R.string.hkidrIntro;

    public static final int clientConsent = R.string.clientConsent;

    public static final int signHkidrAgreement = R.string.signHkidrAgreement;

}
