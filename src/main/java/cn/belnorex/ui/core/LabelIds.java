/*
 * Gives code one place to name the string resource ids for the time wheel's column labels, each
 * read from the R class when this class first loads.
 */
package cn.belnorex.ui.core;

/**
 * Labels of the time wheel columns (R holds their ids).
 */
public final class LabelIds {
    public static final int year = cn.belnorex.supery.R.string.time_wheel_year;
    public static final int month = cn.belnorex.supery.R.string.time_wheel_month;
    public static final int day = cn.belnorex.supery.R.string.time_wheel_day;
    public static final int hour = cn.belnorex.supery.R.string.time_wheel_hour;
    public static final int minute = cn.belnorex.supery.R.string.time_wheel_minute;
    public static final int second = cn.belnorex.supery.R.string.time_wheel_second;

    private LabelIds() {
    }
}
