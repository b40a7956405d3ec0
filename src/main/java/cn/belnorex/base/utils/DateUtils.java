/*
 * Static date helpers built on SimpleDateFormat: shared pattern constants, formatting that
 * tolerates null input, seconds-to-clock strings, a same-day test and conversion between two
 * patterns. formatDate and the output step of convertDateFormat use Locale.CHINA, while parseDate
 * and the parse step of convertDateFormat use the device's default locale. Each helper fails
 * differently: formatDate returns an empty string, reformatDateTime prints the error and returns
 * an empty string, convertDateFormat hands back its input unchanged, and parseDate, normalizeDate
 * and normalizeDateString throw ParseException.
 */
package cn.belnorex.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final Locale US_LOCALE = Locale.US;
    public static final Locale CHINA_LOCALE = Locale.CHINA;

    public static final SimpleDateFormat TIME_HM = new SimpleDateFormat("HH:mm", CHINA_LOCALE);
    public static final SimpleDateFormat TIME_HM_SHORT = new SimpleDateFormat("HH:mm", CHINA_LOCALE);
    public static final SimpleDateFormat MONTH_DAY_TIME = new SimpleDateFormat("M-d HH:mm", CHINA_LOCALE);
    public static final SimpleDateFormat YEAR_MONTH_DAY_TIME = new SimpleDateFormat("yyyy-M-d HH:mm", CHINA_LOCALE);
    public static final SimpleDateFormat TIME_HMS = new SimpleDateFormat("HH:mm:ss", CHINA_LOCALE);

    public static final SimpleDateFormat MONTH_DAY_TIME_SECONDS = new SimpleDateFormat("MM-dd HH:mm:ss", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_TIME_FULL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_TIME_SLASH = new SimpleDateFormat("yyyy/MM/dd HH:mm", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_DASH = new SimpleDateFormat("yyyy-MM-dd", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_COMPACT = new SimpleDateFormat("yyyyMMdd", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_SLASH = new SimpleDateFormat("yyyy/MM/dd", CHINA_LOCALE);
    /**
     * Differs from DATE_TIME_SLASH only in its locale; DATE_SLASH_US pairs with DATE_SLASH the
     * same way.
     */
    public static final SimpleDateFormat DATE_TIME_SLASH_US = new SimpleDateFormat("yyyy/MM/dd HH:mm", US_LOCALE);
    public static final SimpleDateFormat MONTH_DAY_SLASH = new SimpleDateFormat("MM/dd", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_TIME_SECONDS_SLASH = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", CHINA_LOCALE);
    public static final SimpleDateFormat MONTH_DAY_DASH = new SimpleDateFormat("MM-dd", CHINA_LOCALE);
    public static final SimpleDateFormat MONTH_DAY_CN = new SimpleDateFormat("MM月dd日", CHINA_LOCALE);
    /**
     * E adds the weekday name, in Chinese because of CHINA_LOCALE.
     */
    public static final SimpleDateFormat DATE_TIME_WEEKDAY = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss E", CHINA_LOCALE);
    public static final SimpleDateFormat DATE_SLASH_US = new SimpleDateFormat("yyyy/MM/dd", US_LOCALE);


    /**
     * 根据传入的格式化格式返回日期串
     */
    public static String formatDate(Date date, String format) {
        // A null date gives an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, CHINA_LOCALE);
        // Only exceptions thrown while formatting become an empty string; an invalid pattern still
        // throws IllegalArgumentException from the constructor above, which sits outside this try.
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String reformatDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // Reads yyyy-MM-dd HH:mm:ss and rewrites it as yyyy/MM/dd HH:mm, so dashes become
            // slashes and seconds are dropped. Only ParseException is caught, and text with extra
            // characters after a valid prefix still parses, since parse(String) need not consume
            // the whole string.
            final Date date = DateUtils.DATE_TIME_FULL.parse(text);
            return DateUtils.DATE_TIME_SLASH.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 秒数 转换 02:30
     *
     * @param seconds 秒数
     */
    public static String formatSecondsHm(int seconds) {
        // Seconds beyond the last full minute are dropped: 9000 gives hours 2, remainder 1800,
        // minutes 30, so "02:30", and 3659 gives "01:00". Hours are not capped, so 360000 gives
        // "100:00".
        int hours = seconds / 3600;
        int remainder = seconds - hours * 3600;
        int minutes = remainder / 60;

        StringBuilder timeBuilder = new StringBuilder();
        if (hours < 10) {
            timeBuilder.append("0");
            timeBuilder.append(hours);
        } else {
            timeBuilder.append(hours);
        }
        timeBuilder.append(":");


        if (minutes < 10) {
            timeBuilder.append("0");
            timeBuilder.append(minutes);
        } else {
            timeBuilder.append(minutes);
        }
        return timeBuilder.toString();
    }

    /**
     * 秒数 转换 02:30:55
     *
     * @param seconds 秒数
     */

    public static String formatSecondsHms(int seconds) {
        // Example: 9055 gives hours 2, remainder 1855, minutes 30 and secs 55, so "02:30:55"; each
        // field is zero-padded to at least two digits.
        int hours = seconds / 3600;
        int remainder = seconds - hours * 3600;
        int minutes = remainder / 60;
        remainder = remainder - minutes * 60;
        int secs = remainder;

        StringBuilder timeBuilder = new StringBuilder();
        if (hours < 10) {
            timeBuilder.append("0" + hours);
        } else {
            timeBuilder.append(hours);
        }
        timeBuilder.append(":");


        if (minutes < 10) {
            timeBuilder.append("0" + minutes);
        } else {
            timeBuilder.append(minutes);
        }
        timeBuilder.append(":");

        if (secs < 10) {
            timeBuilder.append("0" + secs);
        } else {
            timeBuilder.append(secs);
        }
        return timeBuilder.toString();
    }


    /**
     * 判断两个date是否为同一天
     */
    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        // Calendar.getInstance uses the default time zone, so two instants count as the same day
        // by the device's local date, not by UTC.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeMillis1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timeMillis2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static Date normalizeDate(long timeMillis, String format) throws ParseException {
        // Round-trips through text to drop every field the pattern lacks: with yyyy-MM-dd the
        // result is local midnight of that day. Pass a non-empty pattern, because only formatDate
        // substitutes a default.
        String dateString = formatDate(new Date(timeMillis), format);
        return parseDate(dateString, format);
    }

    public static String normalizeDateString(long timeMillis, String format) throws ParseException {
        Date date = normalizeDate(timeMillis, format);
        return formatDate(date, format);
    }

    /**
     * 根据传入的格式化格式解析时间串
     */
    public static Date parseDate(String dateString, String format) throws ParseException {
        // Uses the default locale, unlike the CHINA_LOCALE formatters, so month or weekday names
        // in the text must match the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.parse(dateString);
    }


    public static String convertDateFormat(String oldDate, String oldFormat, String newFormat) {
        // Null, empty, or the literal text "null" yields "--".
        if (StringUtils.isEmptyOrNull(oldDate)) {
            return "--";
        }
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat(oldFormat);
            Date date = simpleDateFormat.parse(oldDate);
            simpleDateFormat = new SimpleDateFormat(newFormat, CHINA_LOCALE);
            // oldDate is replaced only after both parse and format succeed, so any failure returns
            // the input unchanged; for example, converting yyyyMMdd to yyyy/MM/dd only inserts
            // slashes.
            oldDate = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldDate;
    }

}
