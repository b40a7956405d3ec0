/*
 * Gathers colour resource ids from the imported R, each field named after the R.color entry it
 * copies. Fields only store ids and turning them into colours is left to callers; since they are
 * plain ints, the compiler does not stop one being passed where a drawable or string id is
 * expected.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes2 {
    /**
     * The list runs alphabetically from here to upcomingTitleText, with moneyColor after it;
     * declaration order carries no meaning, since each field is read by name.
     */
    public static final int agreement_link = R.color.agreement_link;

    public static final int barColorFifth = R.color.barColorFifth;

    public static final int barColorFirst = R.color.barColorFirst;

    public static final int barColorFourth = R.color.barColorFourth;

    public static final int barColorSecond = R.color.barColorSecond;

    public static final int barColorThird = R.color.barColorThird;

    /**
     * bar_first, bar_second and bar_third each have a positive and a negative id kept as separate
     * constants; choosing one of a pair happens in the caller, not here.
     */
    public static final int bar_first_negative = R.color.bar_first_negative;

    public static final int bar_first_positive = R.color.bar_first_positive;

    public static final int bar_second_negative = R.color.bar_second_negative;

    public static final int bar_second_positive = R.color.bar_second_positive;

    public static final int bar_third_negative = R.color.bar_third_negative;

    public static final int bar_third_positive = R.color.bar_third_positive;

    public static final int borderColor = R.color.borderColor;

    public static final int chartAxisColor = R.color.chartAxisColor;

    public static final int chartDefault = R.color.chartDefault;

    public static final int chartEmptyTextColor = R.color.chartEmptyTextColor;

    public static final int chartEmptyTextSkinColor = R.color.chartEmptyTextSkinColor;

    public static final int chartLabel = R.color.chartLabel;

    public static final int chartTextColor = R.color.chartTextColor;

    public static final int circleColor = R.color.circleColor;

    public static final int colorAccent = R.color.colorAccent;

    public static final int colorBackground = R.color.colorBackground;

    public static final int colorBorder = R.color.colorBorder;

    public static final int colorDefault = R.color.colorDefault;

    public static final int colorDivider = R.color.colorDivider;

    public static final int colorDown = R.color.colorDown;

    public static final int colorFlat = R.color.colorFlat;

    public static final int colorHighlight = R.color.colorHighlight;

    public static final int colorHint = R.color.colorHint;

    public static final int colorNeutral = R.color.colorNeutral;

    public static final int colorPrice = R.color.colorPrice;

    public static final int colorText = R.color.colorText;

    public static final int colorTheme = R.color.colorTheme;

    public static final int colorUp = R.color.colorUp;

    public static final int dashBoardColor = R.color.dashBoardColor;

    public static final int dashLine = R.color.dashLine;

    public static final int dateBoxFill = R.color.dateBoxFill;

    /**
     * Reads the same R.color.defaultBackground entry as ColorIds.defaultBackground in this
     * package, from the same imported R, so the two fields hold equal ints and either can be used.
     */
    public static final int defaultBackground = R.color.defaultBackground;

    /**
     * defaultColorRes and the other *ColorRes fields hold ids of R.color entries like every field
     * here; no colour value is resolved in this class.
     */
    public static final int defaultColorRes = R.color.defaultColorRes;

    public static final int defaultFrameFillColor = R.color.defaultFrameFillColor;

    public static final int defaultInnerColorRes = R.color.defaultInnerColorRes;

    public static final int defaultLineColorRes = R.color.defaultLineColorRes;

    public static final int defaultOuterColorRes = R.color.defaultOuterColorRes;

    public static final int defaultUnselectedColor = R.color.defaultUnselectedColor;

    public static final int defaultValueColorRes = R.color.defaultValueColorRes;

    public static final int emptyBackground = R.color.emptyBackground;

    public static final int flatText = R.color.flatText;

    public static final int flatTextSecondary = R.color.flatTextSecondary;

    public static final int gradientEnd = R.color.gradientEnd;

    public static final int gradientStart = R.color.gradientStart;

    /**
     * Snake-case names such as graph_label sit beside camel-case ones because each field keeps the
     * exact name of its R entry.
     */
    public static final int graph_baseline = R.color.graph_baseline;

    public static final int graph_empty_text = R.color.graph_empty_text;

    public static final int graph_indicator = R.color.graph_indicator;

    public static final int graph_indicator_selected = R.color.graph_indicator_selected;

    public static final int graph_label = R.color.graph_label;

    public static final int graph_label_selected = R.color.graph_label_selected;

    public static final int green = R.color.green;

    public static final int greenBg = R.color.greenBg;

    public static final int greenMain = R.color.greenMain;

    public static final int greenPrice = R.color.greenPrice;

    public static final int greenSecondary = R.color.greenSecondary;

    public static final int gridLine = R.color.gridLine;

    public static final int hintColor = R.color.hintColor;

    public static final int lineColor = R.color.lineColor;

    public static final int neutral = R.color.neutral;

    /**
     * The passed* and upcoming* ids come in matching date, progress and title triples, one triple
     * per state.
     */
    public static final int passedDateText = R.color.passedDateText;

    public static final int passedProgress = R.color.passedProgress;

    public static final int passedTitleText = R.color.passedTitleText;

    public static final int pop_menu_selected = R.color.pop_menu_selected;

    public static final int red = R.color.red;

    public static final int redBg = R.color.redBg;

    public static final int redMain = R.color.redMain;

    public static final int redPrice = R.color.redPrice;

    public static final int redSecondary = R.color.redSecondary;

    public static final int tag_divider = R.color.tag_divider;

    public static final int tipsColor = R.color.tipsColor;

    public static final int titleBackground = R.color.titleBackground;

    public static final int titleColor = R.color.titleColor;

    public static final int titleText = R.color.titleText;

    public static final int tooltipFill = R.color.tooltipFill;

    public static final int tooltipStroke = R.color.tooltipStroke;

    public static final int trendColor = R.color.trendColor;

    public static final int trendEndColor = R.color.trendEndColor;

    public static final int upcomingDateText = R.color.upcomingDateText;

    public static final int upcomingProgress = R.color.upcomingProgress;

    public static final int upcomingTitleText = R.color.upcomingTitleText;
    /**
     * moneyColor is declared out of alphabetical order; this changes nothing, as these fields are
     * initialized from R and none refers to another.
     */
    public static final int moneyColor = R.color.moneyColor;

}
