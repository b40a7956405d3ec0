/*
 * Static helpers that shift, format and parse dates with SimpleDateFormat under the device's
 * default locale, building a new formatter on each call; the timestamp and string variants chain
 * down to formatDate or a parse and fall back to a caller-supplied default when the input cannot
 * be read.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    @NonNull
    public static Date addDays(@NonNull Date dt, int amount) {
        return addToField(dt, Calendar.DATE, amount);
    }

    /** 在指定时间的field上追加amount时间的时间 */
    @NonNull
    public static Date addToField(@NonNull Date dt, int field, int amount) {
        // Calendar.getInstance uses the default time zone, and add carries into larger fields, so
        // adding 1 to DATE on the last day of a month lands on the first day of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static String formatDate(@NonNull Date date, @NonNull String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 格式化时间戳（毫秒）
     */
    @Nullable
    public static String formatTimestamp(long timestamp, @NonNull String format, @Nullable String defaultValue) {
        // Any exception, including an invalid pattern rejected by the SimpleDateFormat
        // constructor, yields defaultValue.
        try {
            Date date = new Date(timestamp);
            return formatDate(date, format);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    /**
     * 格式化时间戳(秒)
     */
    @Nullable
    public static String formatUnixSeconds(long unixSeconds, @NonNull String format, @Nullable String defaultValue) {
        // Seconds become milliseconds before formatting, e.g. 90 becomes 90000.
        return formatTimestamp(unixSeconds * 1000, format, defaultValue);
    }

    @Nullable
    public static String formatUnixSecondsString(@Nullable String unixSecondsString, @NonNull String format, @Nullable String defaultValue) {
        if (unixSecondsString == null) return defaultValue;
        try {
            // Only whole-second integers parse; "1.5" or " 12" throws NumberFormatException and
            // returns defaultValue.
            long seconds = Long.parseLong(unixSecondsString);
            return formatUnixSeconds(seconds, format, defaultValue);
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    /**
     * 从一种格式解析后，按照另一种格式格式化输出
     */
    @Nullable
    public static String reformatDate(@Nullable String dateText, @NonNull String srcFormat,
                                      @NonNull String dstFormat, @Nullable String defaultValue) {
        if (dateText == null) return defaultValue;
        SimpleDateFormat inFormat = new SimpleDateFormat(srcFormat, Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat(dstFormat, Locale.getDefault());
        try {
            // Reading with one pattern and writing with another reorders or reshapes the fields,
            // e.g. yyyy-MM-dd in and dd/MM/yyyy out; parse reads from the start and may ignore
            // trailing text, and unparsable text gives defaultValue.
            return outFormat.format(inFormat.parse(dateText));
        } catch (ParseException ignore) {
            return defaultValue;
        }
    }

    /**
     * 把时间字符串按照格式转换为时间戳(毫秒)
     */
    public static long parseTimeMillis(@NonNull String timeText, @NonNull String format, long defaultValue) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // The text is read in the default time zone and returned as epoch milliseconds; a
            // ParseException yields defaultValue.
            return sdf.parse(timeText).getTime();
        } catch (ParseException ignore) {}
        return defaultValue;
    }

    @Nullable
    public static Date parseDate(@Nullable String dateString, @NonNull String format) {
        return parseDateOrDefault(dateString, format, null);
    }

    @Nullable
    public static Date parseDateOrDefault(@Nullable String dateString, @NonNull String format, Date def) {
        if (dateString == null) return def;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Parses from the start of the text and may ignore trailing characters; failure
            // returns def, which parseDate passes as null.
            return sdf.parse(dateString);
        } catch (ParseException ignore) {}
        return def;
    }

}
