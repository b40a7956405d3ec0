package com.jalravex.chart.model

/**
 * Minute-chart sessions and how many points one screen holds for each: the session's minutes plus
 * its first and last point, e.g. 09:30-11:30 and 13:00-15:00 give 240 + 2.
 */
enum class MinuteChartType(val pointNum: Int) {
    ONE_DAY(242),
    FIVE_DAY(242 * 5),
    HK_ONE_DAY(332),
    HK_FIVE_DAY(332 * 5),
    ANPAN_ONE_DAY(137),
    US_ONE_DAY(392),
    US_FIVE_DAY(392 * 5),
    US_ONE_DAY_BEFORE(332),
    US_ONE_DAY_AFTER(242),
}
