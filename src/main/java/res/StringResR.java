/*
 * Holds the app's R.string ids for the week_news_ strings in static final fields, each set when
 * the class loads to the value of the R entry it names.
 */
package res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class StringResR {
    /**
     * The private constructor stops instances; the class only carries constants read through its
     * static fields.
     */
    private StringResR() {
    }

    public static final int week_news_announcement = R.string.week_news_announcement;
    public static final int week_news_circumscribed = R.string.week_news_circumscribed;
    public static final int week_news_conference = R.string.week_news_conference;
    public static final int week_news_conference_calendar = R.string.week_news_conference_calendar;
    public static final int week_news_matters = R.string.week_news_matters;
    public static final int week_news_news = R.string.week_news_news;
    public static final int week_news_report = R.string.week_news_report;
    public static final int week_news_weekly_broadcast = R.string.week_news_weekly_broadcast;
}
