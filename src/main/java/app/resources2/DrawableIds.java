/*
 * Gathers int constants of two kinds: lettered groups of fixed literal values, then members read
 * from the generated R.drawable table. The literals are compile-time constants, so the compiler
 * copies each value into every class that reads it, and editing one here only takes effect once
 * those classes are recompiled. The R-backed members take their value from the resource table
 * instead, so renaming or deleting a drawable makes this class fail to compile rather than leaving
 * a stale number behind.
 */
package app.resources2;

import cn.belnorex.supery.R;

/**
 * Only static final fields, so callers read everything through the class name and never need an
 * instance.
 */
public final class DrawableIds {

    /**
     * Upper-case group: each letter has a plain member and a 0-suffixed member, e.g. resourceA is
     * 2131231578 and resourceA0 is 2131232187. Every literal is written out on its own and none is
     * computed from another, so changing one never shifts its neighbours.
     */
    public final static int resourceA = 2131231578;
    /**
     * The 0-suffixed upper-case members rise with the letter, from 2131232187 at A0 to 2131232244
     * at Z0, with uneven gaps such as 5 from A0 to B0 and 1 from B0 to C0, so no formula turns a
     * letter into its value.
     */
    public final static int resourceA0 = 2131232187;
    public final static int resourceB = 2131231582;
    public final static int resourceB0 = 2131232192;
    public final static int resourceC = 2131231615;
    public final static int resourceC0 = 2131232193;
    public final static int resourceD = 2131231616;
    public final static int resourceD0 = 2131232194;
    public final static int resourceE = 2131231653;
    public final static int resourceE0 = 2131232195;
    public final static int resourceF = 2131231669;
    public final static int resourceF0 = 2131232196;
    public final static int resourceG = 2131231671;
    public final static int resourceG0 = 2131232198;
    public final static int resourceH = 2131231677;
    public final static int resourceH0 = 2131232202;
    public final static int resourceI = 2131231747;
    public final static int resourceI0 = 2131232203;
    /**
     * The plain upper-case members also rise by letter but jump here, from resourceI at 2131231747
     * to resourceJ at 2131232101, so a value cannot be worked out by counting from a neighbour.
     */
    public final static int resourceJ = 2131232101;
    public final static int resourceJ0 = 2131232206;
    public final static int resourceK = 2131232103;
    public final static int resourceK0 = 2131232207;
    public final static int resourceL = 2131232104;
    public final static int resourceL0 = 2131232209;
    public final static int resourceM = 2131232105;
    public final static int resourceM0 = 2131232215;
    public final static int resourceN = 2131232107;
    public final static int resourceN0 = 2131232217;
    public final static int resourceO = 2131232108;
    public final static int resourceO0 = 2131232219;
    public final static int resourceP = 2131232109;
    public final static int resourceP0 = 2131232220;
    public final static int resourceQ = 2131232110;
    public final static int resourceQ0 = 2131232221;
    public final static int resourceR = 2131232111;
    public final static int resourceR0 = 2131232222;
    public final static int resourceS = 2131232112;
    public final static int resourceS0 = 2131232225;
    public final static int resourceT = 2131232114;
    public final static int resourceT0 = 2131232229;
    public final static int resourceU = 2131232115;
    public final static int resourceU0 = 2131232234;
    public final static int resourceV = 2131232117;
    public final static int resourceV0 = 2131232235;
    public final static int resourceW = 2131232118;
    public final static int resourceW0 = 2131232238;
    public final static int resourceX = 2131232121;
    public final static int resourceX0 = 2131232241;
    public final static int resourceY = 2131232132;
    public final static int resourceY0 = 2131232243;
    public final static int resourceZ = 2131232136;
    public final static int resourceZ0 = 2131232244;

    /**
     * Lower-case group, lettered like the upper-case one: resourceLowerA to resourceLowerZ run
     * from 2131231092 to 2131231553, all below the lowest plain upper-case member, resourceA at
     * 2131231578.
     */
    public final static int resourceLowerA = 2131231092;
    /**
     * The 0-suffixed lower-case members run from 2131232137 at LowerA0 to 2131232184 at LowerZ0,
     * all below resourceA0 at 2131232187, so the two 0-suffixed series do not interleave.
     */
    public final static int resourceLowerA0 = 2131232137;
    /**
     * Only the letters A to N carry a 1-suffixed member, from 2131232247 at LowerA1 to 2131232271
     * at LowerN1, all above every 0-suffixed value. A name such as resourceLowerO1 has no field,
     * so code that builds member names by letter must stop at N for this suffix.
     */
    public final static int resourceLowerA1 = 2131232247;
    public final static int resourceLowerB = 2131231093;
    public final static int resourceLowerB0 = 2131232138;
    public final static int resourceLowerB1 = 2131232249;
    public final static int resourceLowerC = 2131231095;
    public final static int resourceLowerC0 = 2131232139;
    public final static int resourceLowerC1 = 2131232251;
    public final static int resourceLowerD = 2131231102;
    public final static int resourceLowerD0 = 2131232141;
    public final static int resourceLowerD1 = 2131232253;
    public final static int resourceLowerE = 2131231107;
    public final static int resourceLowerE0 = 2131232143;
    public final static int resourceLowerE1 = 2131232255;
    public final static int resourceLowerF = 2131231119;
    public final static int resourceLowerF0 = 2131232145;
    public final static int resourceLowerF1 = 2131232256;
    public final static int resourceLowerG = 2131231126;
    public final static int resourceLowerG0 = 2131232147;
    public final static int resourceLowerG1 = 2131232260;
    public final static int resourceLowerH = 2131231135;
    public final static int resourceLowerH0 = 2131232149;
    public final static int resourceLowerH1 = 2131232261;
    public final static int resourceLowerI = 2131231182;
    public final static int resourceLowerI0 = 2131232151;
    public final static int resourceLowerI1 = 2131232263;
    public final static int resourceLowerJ = 2131231189;
    public final static int resourceLowerJ0 = 2131232152;
    public final static int resourceLowerJ1 = 2131232265;
    public final static int resourceLowerK = 2131231190;
    public final static int resourceLowerK0 = 2131232153;
    public final static int resourceLowerK1 = 2131232266;
    public final static int resourceLowerL = 2131231204;
    public final static int resourceLowerL0 = 2131232154;
    public final static int resourceLowerL1 = 2131232267;
    public final static int resourceLowerM = 2131231209;
    public final static int resourceLowerM0 = 2131232155;
    public final static int resourceLowerM1 = 2131232269;
    public final static int resourceLowerN = 2131231269;
    public final static int resourceLowerN0 = 2131232157;
    public final static int resourceLowerN1 = 2131232271;
    public final static int resourceLowerO = 2131231271;
    public final static int resourceLowerO0 = 2131232159;
    /**
     * From this letter on, each lower-case letter has two members, the plain one and the 0 suffix,
     * e.g. resourceLowerP is 2131231343 and resourceLowerP0 is 2131232161.
     */
    public final static int resourceLowerP = 2131231343;
    public final static int resourceLowerP0 = 2131232161;
    public final static int resourceLowerQ = 2131231345;
    public final static int resourceLowerQ0 = 2131232163;
    public final static int resourceLowerR = 2131231406;
    public final static int resourceLowerR0 = 2131232165;
    public final static int resourceLowerS = 2131231409;
    public final static int resourceLowerS0 = 2131232167;
    public final static int resourceLowerT = 2131231465;
    public final static int resourceLowerT0 = 2131232168;
    public final static int resourceLowerU = 2131231467;
    public final static int resourceLowerU0 = 2131232169;
    public final static int resourceLowerV = 2131231523;
    public final static int resourceLowerV0 = 2131232172;
    public final static int resourceLowerW = 2131231544;
    public final static int resourceLowerW0 = 2131232173;
    public final static int resourceLowerX = 2131231551;
    public final static int resourceLowerX0 = 2131232176;
    public final static int resourceLowerY = 2131231552;
    public final static int resourceLowerY0 = 2131232183;
    public final static int resourceLowerZ = 2131231553;
    public final static int resourceLowerZ0 = 2131232184;

    // Readable members, one per R.drawable of the same name.
    public static final int T = R.drawable.T;
    public static final int V = R.drawable.V;
    public static final int W0 = R.drawable.W0;
    /**
     * arrowCollapsed, arrowExpanded, arrowUpIcon and arrowDownIcon each read their own R.drawable
     * field, so replacing the image behind one of them leaves the other three unchanged.
     */
    public static final int arrowCollapsed = R.drawable.arrowCollapsed;
    public static final int arrowDownIcon = R.drawable.arrowDownIcon;
    public static final int arrowExpanded = R.drawable.arrowExpanded;
    public static final int arrowUpIcon = R.drawable.arrowUpIcon;
    /**
     * assetsHidden and assetsShown are separate entries from assetsHiddenIcon and assetsShownIcon;
     * these four members load four different drawables.
     */
    public static final int assetsHidden = R.drawable.assetsHidden;
    public static final int assetsHiddenIcon = R.drawable.assetsHiddenIcon;
    public static final int assetsShown = R.drawable.assetsShown;
    public static final int assetsShownIcon = R.drawable.assetsShownIcon;
    /**
     * backIcon, icBack, iconBack, simpleBackIcon and toolbarBack each point at a different
     * R.drawable entry, so switching a screen from one to another can change its image even though
     * the names look alike.
     */
    public static final int backIcon = R.drawable.backIcon;
    /**
     * Snake_case members such as bg_asset_class_normal keep exactly the R.drawable name; renaming
     * the resource without renaming the reference here stops compilation.
     */
    public static final int bg_asset_class_normal = R.drawable.bg_asset_class_normal;
    public static final int bg_asset_class_selected = R.drawable.bg_asset_class_selected;
    public static final int bg_risk_level = R.drawable.bg_risk_level;
    public static final int bg_risk_level_5 = R.drawable.bg_risk_level_5;
    public static final int cashFundIcon = R.drawable.cashFundIcon;
    public static final int cashVoucherBackground = R.drawable.cashVoucherBackground;
    public static final int closeIcon = R.drawable.closeIcon;
    public static final int cnhMarketIcon = R.drawable.cnhMarketIcon;
    public static final int concentrationIcon = R.drawable.concentrationIcon;
    /**
     * Each currency has several unrelated entries: currencyIconHkd, hkdIcon, hkdMarketIcon and
     * logoHkd are four separate R.drawable fields, and the same holds for the Cnh and Usd sets.
     */
    public static final int currencyIconCnh = R.drawable.currencyIconCnh;
    public static final int currencyIconHkd = R.drawable.currencyIconHkd;
    public static final int currencyIconUsd = R.drawable.currencyIconUsd;
    /**
     * detailEntryHiddenIcon and detailEntryShownIcon are a pair distinct from iconPositionHidden
     * and iconPositionShown further down, each read from its own resource.
     */
    public static final int detailEntryHiddenIcon = R.drawable.detailEntryHiddenIcon;
    public static final int detailEntryShownIcon = R.drawable.detailEntryShownIcon;
    public static final int emptyIcon = R.drawable.emptyIcon;
    /**
     * filterArrowActive and filterArrowNormal are separate from filterChevronActive and
     * filterChevronDefault, and the two pairs use different words for the inactive state, so match
     * names exactly.
     */
    public static final int filterArrowActive = R.drawable.filterArrowActive;
    public static final int filterArrowNormal = R.drawable.filterArrowNormal;
    public static final int filterChevronActive = R.drawable.filterChevronActive;
    public static final int filterChevronDefault = R.drawable.filterChevronDefault;
    public static final int findFundIcon = R.drawable.findFundIcon;
    public static final int fixedIncomeIcon = R.drawable.fixedIncomeIcon;
    public static final int fundBrandIcon = R.drawable.fundBrandIcon;
    public static final int fundCompareIcon = R.drawable.fundCompareIcon;
    public static final int fundRankIcon = R.drawable.fundRankIcon;
    public static final int fundRiskIcon = R.drawable.fundRiskIcon;
    public static final int greenButtonBg = R.drawable.greenButtonBg;
    public static final int hkdIcon = R.drawable.hkdIcon;
    public static final int hkdMarketIcon = R.drawable.hkdMarketIcon;
    /**
     * hotFundFirstIcon, hotFundSecondIcon and hotFundThirdIcon are three fixed members; a caller
     * picking one by rank has to map each rank itself, since nothing here is indexed.
     */
    public static final int hotFundFirstIcon = R.drawable.hotFundFirstIcon;
    public static final int hotFundSecondIcon = R.drawable.hotFundSecondIcon;
    public static final int hotFundThirdIcon = R.drawable.hotFundThirdIcon;
    public static final int icBack = R.drawable.icBack;
    /**
     * icMessage and icMessageUnread are separate from messageIcon, messageIconActive and
     * messageUnreadIcon, five independent R.drawable entries in all.
     */
    public static final int icMessage = R.drawable.icMessage;
    public static final int icMessageUnread = R.drawable.icMessageUnread;
    /**
     * icRefresh and refreshIcon read two different R.drawable fields.
     */
    public static final int icRefresh = R.drawable.icRefresh;
    public static final int iconBack = R.drawable.iconBack;
    public static final int iconHelp = R.drawable.iconHelp;
    public static final int iconPositionHidden = R.drawable.iconPositionHidden;
    public static final int iconPositionShown = R.drawable.iconPositionShown;
    /**
     * The five iconStatus members are plain constants with no lookup by status value, so any new
     * status needs its own member here and its own resource.
     */
    public static final int iconStatusCancelled = R.drawable.iconStatusCancelled;
    public static final int iconStatusCompleted = R.drawable.iconStatusCompleted;
    public static final int iconStatusFailed = R.drawable.iconStatusFailed;
    public static final int iconStatusPooled = R.drawable.iconStatusPooled;
    public static final int iconStatusSubmitted = R.drawable.iconStatusSubmitted;
    public static final int iconTip = R.drawable.iconTip;
    public static final int logoCnh = R.drawable.logoCnh;
    public static final int logoHkd = R.drawable.logoHkd;
    public static final int logoOther = R.drawable.logoOther;
    public static final int logoUsd = R.drawable.logoUsd;
    public static final int messageIcon = R.drawable.messageIcon;
    public static final int messageIconActive = R.drawable.messageIconActive;
    public static final int messageUnreadIcon = R.drawable.messageUnreadIcon;
    public static final int nameHintBackground = R.drawable.nameHintBackground;
    /**
     * orderIconActive and orderIconInactive form a pair, apart from stepDotActive and
     * stepDotInactive further down.
     */
    public static final int orderIconActive = R.drawable.orderIconActive;
    public static final int orderIconInactive = R.drawable.orderIconInactive;
    public static final int protocolIcon = R.drawable.protocolIcon;
    public static final int quotaStateIcon = R.drawable.quotaStateIcon;
    public static final int redButtonBg = R.drawable.redButtonBg;
    public static final int refreshIcon = R.drawable.refreshIcon;
    public static final int resourceIdYellowDeepD = R.drawable.resourceIdYellowDeepD;
    public static final int resourceIdYellowLightD = R.drawable.resourceIdYellowLightD;
    public static final int searchIcon = R.drawable.searchIcon;
    public static final int selectedPeriodBackground = R.drawable.selectedPeriodBackground;
    public static final int selectedTabBackground = R.drawable.selectedTabBackground;
    /**
     * sessionTypeStyle members exist only for the suffixes 0, 6, 8 and 9; a name built with any
     * other number has no matching field here.
     */
    public static final int sessionTypeStyle0 = R.drawable.sessionTypeStyle0;
    public static final int sessionTypeStyle6 = R.drawable.sessionTypeStyle6;
    public static final int sessionTypeStyle8 = R.drawable.sessionTypeStyle8;
    public static final int sessionTypeStyle9 = R.drawable.sessionTypeStyle9;
    public static final int simpleBackIcon = R.drawable.simpleBackIcon;
    public static final int stepDotActive = R.drawable.stepDotActive;
    public static final int stepDotInactive = R.drawable.stepDotInactive;
    public static final int stockFundIcon = R.drawable.stockFundIcon;
    public static final int toolbarBack = R.drawable.toolbarBack;
    public static final int unselectedPeriodBackground = R.drawable.unselectedPeriodBackground;
    public static final int usdIcon = R.drawable.usdIcon;
    public static final int usdMarketIcon = R.drawable.usdMarketIcon;
    /**
     * vaStatusDefault and vaStatusFailed are the only two members with this prefix.
     */
    public static final int vaStatusDefault = R.drawable.vaStatusDefault;
    public static final int vaStatusFailed = R.drawable.vaStatusFailed;
    public static final int voucherPlaceholder = R.drawable.voucherPlaceholder;
    public static final int x0 = R.drawable.x0;
}
