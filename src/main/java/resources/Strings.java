/*
 * Holds the middleware string ids for quote and chart screens: trading-session names, chart field
 * labels, number units, and the options of the heat map's limit, sort and turnover pickers. Each
 * int is read from cn.belnorex.middleware.R when the class loads, and the class keeps no other
 * state.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Strings {
    /**
     * Each session has two ids, a plain name and an _option form, so pre_market, intraday and
     * after_hours each pair with their own option label.
     */
    public static final int pre_market = R.string.pre_market;

    public static final int pre_market_option = R.string.pre_market_option;

    public static final int intraday = R.string.intraday;

    public static final int intraday_option = R.string.intraday_option;

    public static final int after_hours = R.string.after_hours;

    public static final int after_hours_option = R.string.after_hours_option;

    public static final int minute_period_format = R.string.minute_period_format;

    public static final int amount = R.string.amount;

    public static final int averagePrice = R.string.averagePrice;

    public static final int changeRatio = R.string.changeRatio;

    public static final int changeValue = R.string.changeValue;

    public static final int chart_empty_hint = R.string.chart_empty_hint;

    public static final int closePrice = R.string.closePrice;

    public static final int date = R.string.date;

    public static final int dateTime = R.string.dateTime;

    public static final int emptyChart = R.string.emptyChart;

    /**
     * The numbers in heatMapLimitOption38 and heatMapLimitOption7 are part of the names only;
     * nothing here ties either id to a numeric limit. In name order, 38 is listed before 7.
     */
    public static final int heatMapLimitOption38 = R.string.heatMapLimitOption38;

    public static final int heatMapLimitOption7 = R.string.heatMapLimitOption7;

    public static final int heatMapLimitTitle = R.string.heatMapLimitTitle;

    /**
     * heatMapSortOption0 to heatMapSortOption5 are six ids numbered from zero, and
     * heatMapSortTitle is their separate heading, listed after them by name.
     */
    public static final int heatMapSortOption0 = R.string.heatMapSortOption0;

    public static final int heatMapSortOption1 = R.string.heatMapSortOption1;

    public static final int heatMapSortOption2 = R.string.heatMapSortOption2;

    public static final int heatMapSortOption3 = R.string.heatMapSortOption3;

    public static final int heatMapSortOption4 = R.string.heatMapSortOption4;

    public static final int heatMapSortOption5 = R.string.heatMapSortOption5;

    public static final int heatMapSortTitle = R.string.heatMapSortTitle;

    /**
     * The turnover options are named 30, 50 and All; as with the limit options, the numbers live
     * only in the names.
     */
    public static final int heatMapTurnoverOption30 = R.string.heatMapTurnoverOption30;

    public static final int heatMapTurnoverOption50 = R.string.heatMapTurnoverOption50;

    public static final int heatMapTurnoverOptionAll = R.string.heatMapTurnoverOptionAll;

    public static final int heatMapTurnoverTitle = R.string.heatMapTurnoverTitle;

    public static final int highestPrice = R.string.highestPrice;

    public static final int lastPrice = R.string.lastPrice;

    public static final int lowestPrice = R.string.lowestPrice;

    public static final int openPrice = R.string.openPrice;

    public static final int quotedAmount = R.string.quotedAmount;

    public static final int quotedCount = R.string.quotedCount;

    public static final int quotedCountPrefix = R.string.quotedCountPrefix;

    /**
     * unitBase, unitHundredMillion and unitTenThousand are three separate unit ids; choosing one
     * for a given amount is left to the caller.
     */
    public static final int unitBase = R.string.unitBase;

    public static final int unitHundredMillion = R.string.unitHundredMillion;

    public static final int unitTenThousand = R.string.unitTenThousand;

    public static final int volume = R.string.volume;

    /**
     * volumeUnit and volumeUnitAShare are two unit ids; which one applies to a stock is chosen
     * outside this class.
     */
    public static final int volumeUnit = R.string.volumeUnit;

    public static final int volumeUnitAShare = R.string.volumeUnitAShare;
}
