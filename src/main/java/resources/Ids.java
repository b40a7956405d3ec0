package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Ids {
    public static final int indexRecyclerView = R.id.indexRecyclerView;

    // The chart page's tabs and chart container (quote_fragment_kline_main, QuoteFragmentKlineMainBinding).
    public static final int today_minute = R.id.todayMinute;
    public static final int multi_day_minute = R.id.fiveDay;
    public static final int day_kline = R.id.today;
    public static final int week_kline = R.id.week;
    public static final int month_kline = R.id.month;
    public static final int minute = R.id.minute;
    public static final int chart_container = R.id.chartRoot;
}
