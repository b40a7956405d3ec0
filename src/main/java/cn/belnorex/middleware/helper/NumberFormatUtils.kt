/*
 * Turns numbers and numeric text into display strings: fixed decimals, thousands grouping, signed
 * percentages, compact K/M/B/T units or localized ten-thousand, hundred-million and trillion
 * suffixes from string resources, and short timestamps. Text entry points such as
 * formatUnitsString and formatFloatString first reject empty text, the "--" placeholder and
 * non-numeric text. They then parse the value and hand it to a Float, Double or Long formatter,
 * which picks a unit by magnitude and fills a pattern in the default locale. Shared formatters and
 * two caches live on the object and are used only from @Synchronized methods or inside a
 * synchronized block. The indexed formatter cache is filled lazily through getCachedFormatter and
 * createFormatter.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import cn.belnorex.logger.Logs
import util.toDoubleOrDefault
import util.toLongValueOrDefault
import resources.R
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

/**
 * As a singleton, every formatter field below is shared by all callers on all threads.
 */
object NumberFormatUtils {

    private val twoDecimalFormat = DecimalFormat("#,##0.00") // 用于格式化成两位小数的 DecimalFormat 实例
    /**
     * Groups only the integer part for formatWithCommaSign, e.g. 1234567 becomes "1,234,567"; it
     * has no fraction digits, so the caller re-appends the original fraction text.
     */
    private val integerFormat = DecimalFormat("#,###") // 用于格式化整数字符串
    private val patternFormat = DecimalFormat() // formatFixedPlaces 复用的格式化器
    /**
     * Cleared before and after each use so no pattern text carries over into the next call.
     */
    private val patternBuilder = StringBuilder() // formatFixedPlaces 复用的模式构造器
    /**
     * Maps a format index from createFormatter's table to its formatter; a null stored for index 0
     * or an unknown index looks the same as a missing entry.
     */
    private val formatterCache = SparseArray<NumberFormatter?>()
    /**
     * Keyed by pattern plus the withComma flag, e.g. "#,##0.00_true"; entries are never removed,
     * so it holds one DecimalFormat per distinct pattern requested through formatNumber.
     */
    private val decimalFormatCache: MutableMap<String, DecimalFormat> = LinkedHashMap()


    /**
     * 将传入的 Double 数字格式化为固定位数的字符串。
     * @param number 要格式化的数字，可以为 null。
     * @param point 要保留的小数位数，可以为 null。
     * @param isZero 是否在小数位数不足时补零，可以为 null。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    @Synchronized
    @JvmStatic
    fun formatFixedPlaces(number: Double?, point: Int?, isZero: Boolean?): String {
        // Works on the magnitude so that pattern choice and grouping never see the sign, then puts
        // back a leading "-". Example: -1234.5 with point 2 and isZero true builds ",###.00" and
        // returns "-1,234.50".
        var _number = number
        // Any null argument short-circuits to "--".
        if (_number != null && point != null && isZero != null) {
            var minus = 0
            if (_number < 0) {
                minus = 1
                _number = abs(_number)
            }
            patternBuilder.setLength(0)
            // Adds one fraction symbol per requested place; with point 0 the loop adds nothing and
            // the pattern stays empty.
            for (i in 0..<point) {
                if (i == 0) {
                    // Only magnitudes above 1 get the grouping prefix; 1 or less gets "0." so a
                    // leading zero is kept, e.g. 0.5 with point 2 and isZero false builds "0.##"
                    // and prints "0.5".
                    if (_number > 1) patternBuilder.append(",###.")
                    else patternBuilder.append("0.")
                }
                // '0' always prints its digit, padding with zeros, while '#' drops trailing zeros,
                // so 1.5 at 3 places prints "1.500" or "1.5".
                if (isZero) patternBuilder.append("0")
                else patternBuilder.append("#")
            }
            // Extra digits are rounded with DecimalFormat's default HALF_EVEN mode.
            patternFormat.applyPattern(patternBuilder.toString())
            patternBuilder.setLength(0)
            return if (minus != 0) "-" + patternFormat.format(_number)
            else patternFormat.format(_number)
        } else {
            return "--"
        }
    }

    /**
     * 将传入的字符串格式化为百分比。
     * @param value 要格式化的字符串。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    @JvmStatic
    fun formatPercentFromString(value: String): String {
        // Screening before parsing means toFloat does not throw here. Example: "12.3" gives
        // "12.30%", with the decimal separator of the default locale.
        return if (!TextUtils.isEmpty(value) && !TextUtils.equals("--", value) && isNumeric(
                value
            )
        ) {
            formatPercent(value.toFloat())
        } else {
            "--"
        }
    }

    /**
     * 将传入的字符串格式化为百分比。
     * @param value 要格式化的字符串。
     * @param timesHundred 是否需要乘以 100。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    @JvmStatic
    fun formatPercentFromStringScaled(value: String?, timesHundred: Boolean): String {
        return if (!TextUtils.isEmpty(value) && !TextUtils.equals(
                "--",
                value
            ) && isNumeric(value)
        ) {
            // timesHundred turns a fraction into a percentage: "0.0123" becomes 1.23 and prints
            // "1.23%". The text is parsed as a Float before scaling.
            if (timesHundred) {
                // The non-null assertion holds because TextUtils.isEmpty has already rejected
                // null.
                formatPercent(value!!.toFloat() * 100)
            } else {
                formatPercent(value!!.toFloat())
            }
        } else {
            "--"
        }
    }


    /**
     * 将传入的数字按指定小数位数格式化。
     * @param number 要格式化的数字。
     * @param decimalPlaces 要保留的小数位数。
     * @param withComma 是否添加逗号分隔符，默认为 false。
     * @param errorDefault 当出现错误时返回的默认字符串，默认为 "--"。
     * @return 格式化后的字符串，如果发生异常则返回默认字符串。
     */
    @Synchronized
    @JvmStatic
    fun formatNumber(number: Double, decimalPlaces: Int, withComma: Boolean = false, errorDefault: String = "--"): String {
        // Any exception while building the pattern or formatting yields errorDefault instead of
        // propagating.
        return try {
            // 构造格式模式，如 "#,##0.00"
            val s = buildString {
                if (withComma) {
                    append("#,##0")
                } else {
                    append("0")
                }
                // Zero or negative decimalPlaces leaves no fraction part, so 2.6 prints "3". With
                // decimalPlaces 2 and withComma the pattern is "#,##0.00", and 1234.5 prints
                // "1,234.50".
                if (decimalPlaces > 0) {
                    append('.')
                    repeat(decimalPlaces) {
                        append('0')
                    }
                }
            }
            // 缓存 key 为模式加上 withComma 标志
            val cacheKey = "${s}_$withComma"
            // Reuses the cached DecimalFormat for an identical pattern; the map and the formatters
            // are shared, which the @Synchronized on this method covers.
            val formatter = decimalFormatCache.getOrPut(cacheKey) {
                DecimalFormat(s)
            }
            formatter.format(number)
        } catch (e: Exception) {
            errorDefault
        }
    }


    /**
     * 将传入的字符串数字按指定小数位数格式化。
     * @param number 要格式化的字符串。
     * @param decimalPlaces 要保留的小数位数。
     * @param withComma 是否添加逗号分隔符，默认为 false。
     * @param errorDefault 当出现错误时返回的默认字符串，默认为 "--"。
     * @return 格式化后的字符串，如果发生异常则返回默认字符串。
     */
    @JvmStatic
    fun formatNumberString(number: String?, decimalPlaces: Int, withComma: Boolean = false, errorDefault: String = "--"): String {
        return if (number.isNullOrEmpty()) errorDefault
        else {
            try {
                formatNumber(number.toDouble(), decimalPlaces, withComma, errorDefault)
            } catch (e: Exception) {
                errorDefault
            }
        }
    }

    /**
     * 将传入的字符串格式化为带单位的数字字符串。
     * @param context 上下文环境。
     * @param value 要格式化的字符串。
     * @param isEnglish 是否使用英文单位。
     * @param isFormatDecimal 是否对小数部分进行格式化。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    @JvmStatic
    fun formatUnitsString(context: Context, value: String?, isEnglish: Boolean, isFormatDecimal: Boolean = true): String {
        // The value must be non-null, non-empty, not "--" and numeric, otherwise the result is
        // "--".
        return if (value != null && !TextUtils.isEmpty(value) && !TextUtils.equals("--", value) && isNumeric(
                value
            )
        ) {
            // With isFormatDecimal false, the places follow the input's own fraction length:
            // "12.345" gives 3 and "12" gives 2. formatLocalizedUnits reads decimalPlaces only for
            // values below its smallest unit, and only when isFormatDecimal is false.
            val decimalPlaces = if (isFormatDecimal) {
                2
            } else {
                val parts = value.split(".")
                if (parts.size == 1) 2 else parts[1].length
            }
            formatLocalizedUnits(context, BigDecimal.valueOf(value.toDouble()).toDouble(), isEnglish, isFormatDecimal, decimalPlaces)
        } else {
            "--"
        }
    }

    /**
     * 将传入的字符串格式化为带单位的数字字符串。
     * @param context 上下文环境。
     * @param value 要格式化的字符串。
     * @param isEnglish 是否使用英文单位。
     * @param isFormatDecimal 是否对小数部分进行格式化。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    @JvmStatic
    fun formatUnitsStringDecimal(context: Context, value: String?, isEnglish: Boolean, isFormatDecimal: Boolean): String {
        // Screens and counts places like formatUnitsString, but routes to
        // formatLocalizedUnitsDecimal, which applies decimalPlaces in every unit branch and drops
        // trailing zeros.
        return if (value != null && !TextUtils.isEmpty(value) && !TextUtils.equals("--", value) && isNumeric(
                value
            )
        ) {
            val decimalPlaces = if (isFormatDecimal) {
                2
            } else {
                val parts = value.split(".")
                if (parts.size == 1) 2 else parts[1].length
            }
            formatLocalizedUnitsDecimal(context, BigDecimal.valueOf(value.toDouble()).toDouble(), isEnglish, isFormatDecimal, decimalPlaces)
        } else {
            "--"
        }
    }

    /**
     * 将传入的浮点数格式化为百分比。
     * @param changeRatio 要格式化的浮点数。
     * @param distinguishPlusMinus 是否区分正负值，如果为 true，正数会显示正号。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    @JvmStatic
    fun formatChangeRatio(changeRatio: Float?, distinguishPlusMinus: Boolean): String {
        // Zero always prints unsigned as "0.00%", even when distinguishPlusMinus is set; negatives
        // get "-" from the format in both modes. Example: 1.5f with distinguishPlusMinus gives
        // "+1.50%".
        return if (changeRatio == null) {
            "--"
        } else if (changeRatio == 0f) {
            String.format(Locale.getDefault(), "%.02f%%", changeRatio)
        } else if (distinguishPlusMinus) {
            String.format(Locale.getDefault(), "%+.02f%%", changeRatio)
        } else {
            String.format(Locale.getDefault(), "%.02f%%", changeRatio)
        }
    }

    /**
     * 将传入的字符串格式化为百分比。
     * @param changeRatio 要格式化的字符串。
     * @param timesHundred 是否需要乘以 100。
     * @param distinguishPlusMinus 是否区分正负值，如果为 true，正数会显示正号。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    fun formatChangeRatioString(changeRatio: String?, timesHundred: Boolean, distinguishPlusMinus: Boolean): String {
        // Screens the text like formatPercentFromString, parses it to a Float and optionally
        // multiplies by 100 before delegating; the ?. calls never see null here because isEmpty
        // has already rejected it.
        return if (TextUtils.isEmpty(changeRatio) || TextUtils.equals("--", changeRatio) || !isNumeric(
                changeRatio
            )
        ) {
            "--"
        } else {
            if (timesHundred) {
                formatChangeRatio(changeRatio?.toFloat()?.times(100), distinguishPlusMinus)
            } else {
                formatChangeRatio(changeRatio?.toFloat(), distinguishPlusMinus)
            }
        }
    }

    /**
     * 将传入的 Long 型数字格式化为固定位数的字符串。
     * @param number 要格式化的数字，可以为 null。
     * @param point 要保留的小数位数，可以为 null。
     * @param isZero 是否在小数位数不足时补零，可以为 null。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatLongFixedPlaces(number: Long?, point: Int?, isZero: Boolean?): String {
        // Any null argument gives "--"; otherwise the Long is converted to Double, so very large
        // values are formatted at Double precision.
        return if (number == null || point == null || isZero == null) {
            "--"
        } else {
            formatFixedPlaces(number.toDouble(), point, isZero)
        }
    }

    /**
     * 将传入的字符串格式化为带逗号的数字字符串。
     * @param number 要格式化的字符串。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回原始字符串。
     */
    fun formatWithComma(number: String): String {
        return formatWithCommaSign(number, false)
    }

    /**
     * 将传入的字符串格式化为带逗号的数字字符串。
     * @param number 要格式化的字符串。
     * @param addPositiveSign 是否添加正号。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回原始字符串。
     */
    @Synchronized
    fun formatWithCommaSign(number: String, addPositiveSign: Boolean): String {
        val n = number.toDoubleOrDefault(0.0)
        if (TextUtils.isEmpty(number) || n.compareTo(0.0) == 0) {
            return number
        }

        // Only the integer part is grouped; the fraction text from the dot onward is appended as
        // written, not rounded. Example: "1234.56" with addPositiveSign gives "+1,234.56".
        return if (number.contains(".")) {
            val integerPart = number.substring(0, number.indexOf("."))
            val integerPartLong = integerPart.toLong()
            // 整数部分为 0 时负号会丢失，需要补回
            val signStr = if (integerPartLong == 0L && n < 0) {
                "-"
            } else if (n > 0 && addPositiveSign) {
                "+"
            } else {
                ""
            }
            // For a nonzero negative integer part the '-' comes from integerFormat itself, so
            // signStr is empty there: "-1234.5" gives "-1,234.5".
            integerFormat.format(integerPartLong).let { signStr + it } + number.substring(number.indexOf("."))
        } else {
            (if (n > 0 && addPositiveSign) "+" else "") + integerFormat.format(number.toLong())
        }
    }

    /**
     * 获取十亿单位的格式化模式字符串。
     * @return 十亿单位的格式化模式字符串。
     */
    fun getBillionPattern(): String {
        // Takes already formatted text through %s, as formatEnglishUnitsDecimal passes it, e.g.
        // "1.5" becomes "1.5B".
        return "%sB"
    }

    /**
     * 获取百万单位的格式化模式字符串。
     * @return 百万单位的格式化模式字符串。
     */
    fun getMillionPattern(): String {
        return "%sM"
    }

    /**
     * 获取千单位的格式化模式字符串。
     * @return 千单位的格式化模式字符串。
     */
    fun getThousandPattern(): String {
        return "%sK"
    }

    /**
     * 获取万亿单位的格式化模式字符串。
     * @return 万亿单位的格式化模式字符串。
     */
    fun getTrillionPattern(): String {
        return "%sT"
    }

    /**
     * 将传入的数字按英文单位格式化。
     * @param value 要格式化的数字，可以为 null。
     * @param isFormatDecimal 是否对小数部分进行格式化。
     * @param decimalPlaces 保留小数位数
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatEnglishUnits(value: Double?, isFormatDecimal: Boolean, decimalPlaces: Int): String {
        // Picks a unit by magnitude (T from 1e12, B from 1e9, M from 1e6, K from 1e3) and prints
        // the scaled value with two decimals in the default locale. Example: 1234567.0 gives
        // "1.23M".
        value?.let {
            if (abs(it) >= 1_000_000_000_000L) {
                // This branch divides a Float, so the scaled value carries Float precision.
                return String.format(Locale.getDefault(), getTrillionPrecisePattern(), it.toFloat() / 1_000_000_000_000L)
            } else if (abs(it) >= 1_000_000_000L) {
                return String.format(Locale.getDefault(), getBillionPrecisePattern(), it / 1_000_000_000L)
            } else if (abs(it) >= 1_000_000L) {
                return String.format(Locale.getDefault(), getMillionPrecisePattern(), it / 1_000_000L)
            } else if (abs(it) >= 1_000L) {
                return String.format(Locale.getDefault(), getThousandPrecisePattern(), it / 1_000L)
            } else {
                // 当 isFormatDecimal 为 false 时，按 decimalPlaces 保留小数
                return if (isFormatDecimal) {
                    String.format(Locale.getDefault(), "%.2f", it)
                } else {
                    // Goes through the value's decimal text and formatNumberString, so the result
                    // has exactly decimalPlaces places and no grouping, e.g. 12.5 at 3 places
                    // gives "12.500".
                    val finalValue = formatNumberString(BigDecimal.valueOf(it).toString(), decimalPlaces)
                    finalValue
                }
            }
        }
        // Reached only when value is null.
        return "--"
    }

    /**
     * 将传入的数字按英文单位格式化。
     * @param value 要格式化的数字，可以为 null。
     * @param isFormatDecimal 是否对小数部分进行格式化。
     * @param decimalPlaces 保留小数位数
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatEnglishUnitsDecimal(value: Double?, isFormatDecimal: Boolean, decimalPlaces: Int): String {
        value?.let {
            // Uses the same thresholds as formatEnglishUnits, but the scaled value goes through
            // formatDoubleWithPlaces, so trailing zeros vanish: 1500000.0 with 2 places gives
            // "1.5M", and 2000000.0 gives "2M".
            if (abs(it) >= 1_000_000_000_000) {
                return String.format(Locale.getDefault(), getTrillionPattern(),
                    formatDoubleWithPlaces(it / 1_000_000_000_000, decimalPlaces)
                )
            } else if (abs(it) >= 1_000_000_000) {
                return String.format(Locale.getDefault(), getBillionPattern(),
                    formatDoubleWithPlaces(it / 1_000_000_000, decimalPlaces)
                )
            } else if (abs(it) >= 1_000_000) {
                return String.format(Locale.getDefault(), getMillionPattern(),
                    formatDoubleWithPlaces(it / 1_000_000, decimalPlaces)
                )
            } else if (abs(it) >= 1_000) {
                return String.format(Locale.getDefault(), getThousandPattern(),
                    formatDoubleWithPlaces(it / 1_000, decimalPlaces)
                )
            } else {
                // 当 isFormatDecimal 为 false 时，按 decimalPlaces 保留小数
                return if (isFormatDecimal) {
                    // Below 1000 with isFormatDecimal set, zeros are trimmed here as well, unlike
                    // the fixed "%.2f" of formatEnglishUnits.
                    formatDoubleWithPlaces(it, decimalPlaces)
                } else {
                    val finalValue = formatNumberString(BigDecimal.valueOf(it).toString(), decimalPlaces)
                    finalValue
                }
            }
        }
        return "--"
    }

    /**
     * 将传入的数字按英文单位格式化。
     * @param value 要格式化的数字，可以为 null。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatLongEnglish(value: Long?): String {
        if (value == null) {
            return "--"
        }
        // Works on the Long directly, and below 1000 prints the integer with %d, so no fraction
        // appears there. Example: 12300 gives "12.30K".
        return if (abs(value) >= 1_000_000_000_000L) {
            String.format(Locale.getDefault(), getTrillionPrecisePattern(), value.toFloat() / 1_000_000_000_000L)
        } else if (abs(value) >= 1_000_000_000L) {
            String.format(Locale.getDefault(), getBillionPrecisePattern(), value.toFloat() / 1_000_000_000L)
        } else if (abs(value) >= 1_000_000L) {
            String.format(Locale.getDefault(), getMillionPrecisePattern(), value.toFloat() / 1_000_000L)
        } else if (abs(value) >= 1_000) {
            String.format(Locale.getDefault(), getThousandPrecisePattern(), value.toFloat() / 1_000)
        } else {
            String.format(Locale.getDefault(), "%d", value)
        }
    }

    /**
     * 将传入的浮点数按指定精度格式化。
     * @param value 要格式化的浮点数，可以为 null。
     * @param precision 要保留的小数位数，可以为 null；为 0 时使用默认精度。
     * @param needSign 是否添加正号，可以为 null。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatFloat(value: Float?, precision: Int?, needSign: Boolean?): String {
        // Any null argument gives "--".
        return if (value == null || precision == null || needSign == null) {
            "--"
        } else {
            val sign = if (needSign) "+" else ""
            // Builds a java.util.Formatter spec. Precision 2 with sign gives "%+.02f", so 1.5
            // prints "+1.50". Precision 0 gives a plain "%f", which prints six decimals.
            val precisionPart = if (precision != 0) ".0$precision" else ""
            // No Locale is passed, so the default format locale decides the decimal separator.
            String.format("%$sign${precisionPart}f", value)
        }
    }

    /**
     * 将传入的字符串按指定精度格式化。
     * @param value 要格式化的字符串。
     * @param precision 要保留的小数位数，可以为 null。
     * @param needSign 是否添加正号，可以为 null。
     * @return 格式化后的字符串，如果输入为空或不是数字则返回 "--"。
     */
    fun formatFloatString(value: String?, precision: Int?, needSign: Boolean?): String {
        return if (value != null && !TextUtils.isEmpty(value) && !TextUtils.equals(
                "--",
                value
            ) && isNumeric(value)
        ) {
            // toFloat is reached only after the numeric check, so parsing does not throw here.
            formatFloat(value.toFloat(), precision, needSign)
        } else {
            "--"
        }
    }

    /**
     * 使用缓存的格式化器对指定的数字进行格式化。
     * @param format 格式化器的索引。
     * @param number 要格式化的数字。
     * @param errorDefault 当出现错误时返回的默认字符串。
     * @return 格式化后的字符串，如果发生异常则返回默认字符串。
     */
    @Synchronized
    fun formatWithCachedFormatter(format: Int, number: Double, errorDefault: String): String {
        // Index 0 and unknown indexes have no formatter and return errorDefault at once.
        val formatter = getCachedFormatter(format) ?: return errorDefault
        var result = errorDefault
        try {
            result = formatter.format2(number)
        } catch (e: Exception) {
            // On failure, result still holds errorDefault, which is both logged and returned.
            Logs.d("fail to format, format = %s, number = %s, default = %s", format, number, result)
        }
        return result
    }

    /**
     * 判断指定时间戳的年份是否早于今年。
     * @param timestamp 时间戳。
     * @return 如果早于今年则返回 true，否则返回 false。
     */
    fun isEarlierYear(timestamp: Long): Boolean {
        // Both calendars use the default time zone and locale, so the year boundary follows the
        // device setting.
        val currentCalendar = Calendar.getInstance()
        val targetCalendar = Calendar.getInstance()
        targetCalendar.timeInMillis = timestamp

        return targetCalendar[Calendar.YEAR] < currentCalendar[Calendar.YEAR]
    }

    /**
     * 使用缓存的格式化器对指定的数字字符串进行格式化。
     * @param format 格式化器的索引。
     * @param number 要格式化的数字字符串。
     * @param errorDefault 当出现错误时返回的默认字符串。
     * @return 格式化后的字符串，如果输入为空或发生异常则返回默认字符串。
     */
    @Synchronized
    fun formatStringWithCachedFormatter(format: Int, number: String, errorDefault: String): String {
        if (TextUtils.isEmpty(number)) {
            return errorDefault
        }
        val formatter = getCachedFormatter(format) ?: return errorDefault
        var result = errorDefault
        try {
            val num = number.toDouble()
            result = formatter.format2(num)
        } catch (e: Exception) {
            Logs.d("fail to format, format = %s, number = %s, default = %s", format, number, result)
        }
        return result
    }

    /**
     * 判断指定时间戳在一年中的天数是否早于今天。
     * @param timestamp 时间戳。
     * @return 如果早于今天则返回 true，否则返回 false。
     */
    fun isEarlierDayOfYear(timestamp: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        val targetCalendar = Calendar.getInstance()
        targetCalendar.timeInMillis = timestamp

        // Compares only the day number within the year and ignores the year itself.
        // formatTimestamp checks isEarlierYear first, so there a true result means an earlier day
        // in a year that is not earlier.
        return targetCalendar[Calendar.DAY_OF_YEAR] < currentCalendar[Calendar.DAY_OF_YEAR]
    }

    /**
     * 获取指定的格式化器。
     * @param format 格式化器的索引。
     * @return 格式化器实例，如果不存在则创建并缓存。
     */
    private fun getCachedFormatter(format: Int): NumberFormatter? {
        // Double-checked lookup: the fast path reads without a lock, while a miss re-reads under
        // the class lock before creating, so two threads do not each build an entry for the same
        // index.
        var formatter = formatterCache[format]
        if (formatter != null) return formatter

        synchronized(NumberFormatUtils::class.java) {
            formatter = formatterCache[format]
            if (formatter == null) {
                // A null result is stored too, but the fast path cannot tell it from a missing
                // entry, so index 0 and unknown indexes reach createFormatter on every call.
                formatter = createFormatter(format)
                formatterCache.put(format, formatter)
            }
        }
        return formatter
    }

    /**
     * 将传入的数字按中文单位格式化。
     *
     * @param context 上下文对象，用于获取本地化资源。
     * @param value 要格式化的数字，类型为 Long?。
     * @param isEnglish 是否使用英文单位进行格式化。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatLongChinese(context: Context, value: Long?, isEnglish: Boolean): String {
        // English mode delegates everything, including the null check.
        if (isEnglish) {
            return formatLongEnglish(value)
        }
        if (value == null) {
            return "--"
        }
        // Units step at 1e4, 1e8 and 1e12, using resource suffixes and two decimals, and values
        // below 10000 print as plain integers. Example: 123456 becomes 12.3456 and prints "12.35"
        // plus the ten-thousand suffix.
        return if (abs(value) >= 1_000_000_000_000L) {
            String.format(Locale.getDefault(), getTrillionLocalPattern(context), value.toFloat() / 1_000_000_000_000L)
        } else if (abs(value) >= 100_000_000L) {
            String.format(Locale.getDefault(), getHundredMillionPattern(context), value.toFloat() / 100_000_000L)
        } else if (abs(value) >= 10_000L) {
            String.format(Locale.getDefault(), getTenThousandPattern(context), value.toFloat() / 10_000L)
        } else {
            String.format(Locale.getDefault(), "%d", value)
        }
    }

    /**
     * 将传入的字符串按整数格式化为带逗号的数字字符串。
     * @param number 要格式化的字符串。
     * @return 格式化后的字符串，无法解析时按 0 处理。
     */
    fun formatLongNumber(number: String?): String {
        // Parses to a Long with 0 as the fallback, then groups it: "1234567" gives "1,234,567". A
        // zero result stays "0" through formatWithCommaSign's zero shortcut.
        return formatWithComma(number.toLongValueOrDefault(0L).toString())
    }

    /**
     * 去掉字符串中的逗号。
     * @param value 要处理的字符串。
     * @return 去掉逗号后的字符串。
     */
    fun removeCommas(value: String): String {
        // Undoes the grouping that formatWithComma adds, e.g. "1,234.5" becomes "1234.5".
        return value.replace(",", "")
    }

    /**
     * 将传入的浮点数格式化为百分比。
     * @param value 要格式化的浮点数，可以为 null。
     * @return 格式化后的字符串，如果输入为 null 则返回 "--"。
     */
    fun formatPercent(value: Float?): String {
        return if (value == null) {
            "--"
        } else {
            // Prints two decimals plus '%' in the default locale, with no scaling by 100.
            String.format(Locale.getDefault(), "%.02f%%", value)
        }
    }

    /**
     * Returns price as string, or empty if null. Precision is not used.
     */
    fun priceToString(price: Float?, precision: Int?): String {
        return price?.toString() ?: ""
    }

    /**
     * Returns price string, or empty if null. Precision is not used.
     */
    fun priceStringOrEmpty(price: String?, precision: Int?): String {
        return price ?: ""
    }

    /**
     * Returns change string, or empty if null. Precision is not used.
     */
    fun changeStringOrEmpty(change: String?, precision: Int?): String {
        return change ?: ""
    }

    /**
     * Formats change ratio with sign.
     */
    fun formatChangeRatioSigned(changeRatio: Float?): String {
        return formatChangeRatio(changeRatio, true)
    }

    /**
     * Formats change ratio string with sign.
     */
    fun formatChangeRatioStringSigned(changeRatio: String?, timesHundred: Boolean): String {
        // Same as formatChangeRatioString with the sign always requested; zero still prints
        // "0.00%".
        return if (TextUtils.isEmpty(changeRatio) || TextUtils.equals("--", changeRatio) || !isNumeric(
                changeRatio
            )
        ) {
            "--"
        } else {
            if (timesHundred) {
                formatChangeRatio(changeRatio?.toFloat()?.times(100), true)
            } else {
                formatChangeRatio(changeRatio?.toFloat(), true)
            }
        }
    }

    /**
     * Returns pattern for billion (E.g. 123.45 billion).
     */
    fun getBillionPrecisePattern(): String {
        // Takes a numeric argument, unlike getBillionPattern, which takes preformatted text.
        return "%.2fB"
    }

    /**
     * Returns pattern for million (E.g. 123.45 million).
     */
    fun getMillionPrecisePattern(): String {
        return "%.2fM"
    }

    /**
     * Returns pattern for thousand (E.g. 123.45 thousand).
     */
    fun getThousandPrecisePattern(): String {
        return "%.2fK"
    }

    /**
     * Returns pattern for trillion (E.g. 123.45 trillion).
     */
    fun getTrillionPrecisePattern(): String {
        return "%.2fT"
    }

    /**
     * 将双精度浮点数格式化为两位小数形式的字符串。
     *
     * @param value 需要被格式化的双精度浮点数。
     * @return 格式化后的字符串，保留两位小数。
     * @see [twoDecimalFormat]
     */
    @Synchronized
    fun formatTwoDecimals(value: Double): String = twoDecimalFormat.format(value)

    /**
     * 获取亿单位的本地化格式化模式字符串。
     *
     * @param context 上下文对象，用于获取本地化的资源。
     * @return 格式化模式字符串。
     */
    private fun getHundredMillionPattern(context: Context): String {
        // Built on each call from the current resources, so the suffix follows the context's
        // language. formatLocalizedUnitsDecimal swaps the leading "%.2f" for "%s".
        return "%.2f${context.getString(R.string.quote_detail_hundred_million_postfix)}"
    }

    /**
     * 获取万亿单位的本地化格式化模式字符串。
     *
     * @param context 上下文对象，用于获取本地化的资源。
     * @return 格式化模式字符串。
     */
    private fun getTrillionLocalPattern(context: Context): String {
        return "%.2f${context.getString(R.string.quote_detail_trillion_postfix)}"
    }

    /**
     * 将代表双精度浮点数的字符串格式化为两位小数形式的字符串。
     *
     * @param value 需要被格式化的表示双精度浮点数的字符串。
     * @return 格式化后的字符串，保留两位小数。
     */
    fun formatTwoDecimalsString(value: String?): String {
        // Text that does not parse formats as the fallback 0.0, i.e. "0.00".
        return formatTwoDecimals(value.toDoubleOrDefault(0.0))
    }

    /**
     * 获取万单位的本地化格式化模式字符串。
     *
     * @param context 上下文对象，用于获取本地化的资源。
     * @return 格式化模式字符串。
     */
    private fun getTenThousandPattern(context: Context): String {
        return "%.2f${context.getString(R.string.quote_detail_ten_thousand_postfix)}"
    }

    /**
     * 计算点差的小数位数
     *
     * @param spreadValue 点差值
     * @return 小数位数，为 null 或无法解析时返回 2
     */
    fun countDecimalPlaces(spreadValue: String?): Int {
        // Counts fraction digits after trailing zeros are removed: "0.0100" gives 2 and "1.50"
        // gives 1. "100" gives 0, because toPlainString keeps it out of exponent form.
        val value = spreadValue ?: return 2
        // Null, or text that BigDecimal cannot parse, gives 2.
        val bd = try {
            value.toBigDecimal()
        } catch (_: Exception) {
            return 2
        }
        val s = bd.stripTrailingZeros().toPlainString()
        val dot = s.indexOf('.')
        return if (dot < 0) 0 else (s.length - dot - 1)
    }

    /**
     * 创建一个新的格式化器实例
     * @param format 格式化器的索引
     * @return 新的格式化器实例，如果找不到对应的格式化器则返回 null
     */
    private fun createFormatter(format: Int): NumberFormatter? {
        // Index table: 1 groups integers; 2 to 4 group with 2, 3 or 4 decimals; 5 adds '+' to
        // non-negative values; 6 and 7 append '%' (7 also adds '+'); 8 and 9 are ungrouped with 2
        // or 3 decimals; 10 keeps one decimal cut toward zero. Index 0 and unknown indexes give
        // null.
        val formatter = when (format) {
            0 -> null
            1 -> DecimalFormat("#,###")
            2 -> DecimalFormat("#,##0.00")
            3 -> DecimalFormat("#,##0.000")
            4 -> DecimalFormat("#,##0.0000")
            // positivePrefix also applies to zero, so 0.0 prints "+0.00".
            5 -> DecimalFormat("#,##0.00").apply { positivePrefix = "+" }

            6 -> DecimalFormat("0.00").apply {
                positiveSuffix = "%"
                // Negative values keep the default '-' prefix, so -1.234 prints "-1.23%".
                negativeSuffix = "%"
            }

            7 -> DecimalFormat("0.00").apply {
                positivePrefix = "+"
                positiveSuffix = "%"
                negativeSuffix = "%"
            }

            8 -> DecimalFormat("0.00")
            9 -> DecimalFormat("0.000")

            10 -> DecimalFormat("0.0").apply {
                // RoundingMode.DOWN cuts extra digits instead of rounding, so 1.29 prints "1.2"
                // and -1.29 prints "-1.2".
                roundingMode = RoundingMode.DOWN
            }

            // Returns directly because there is no DecimalFormat to wrap; PlainFormatter prints
            // Double.toString, e.g. "1.0".
            11 -> return PlainFormatter()
            12 -> return PlainFormatter()
            else -> null
        }
        return if (formatter != null) DecimalFormatter(formatter) else null
    }

    /**
     * 若字符串中的数值为正数，则在前面加上加号
     */
    @Throws(IOException::class)
    fun String.withPlusSign(): String {
        // As a member extension, this can be called only where NumberFormatUtils is an implicit
        // receiver, such as inside this object or within with(NumberFormatUtils).
        if (isEmpty()) return this
        val value = buildString {
            this@withPlusSign.forEach { char ->
                if (char.isDigit() || char == '.' || char == '-') append(char)
            }
        }
        // The sign is decided from the digits, dots and minus signs alone, but the '+' goes on the
        // original text, so "1,234.5%" becomes "+1,234.5%". Text that still fails to parse, such
        // as "--", comes back unchanged, and so do zero and negatives.
        try {
            if (value.toDouble() > 0) return "+$this"
        } catch (_: NumberFormatException) {
        }
        return this
    }

    /**
     * 判断字符串是否为数字
     * @param str 要检查的字符串
     * @return 如果字符串是数字则返回 true，否则返回 false
     */
    fun isNumeric(str: String?): Boolean {
        return if (TextUtils.isEmpty(str)) {
            false
        } else {
            str?.toDoubleOrNull() != null
        }
    }

    /**
     * Common type stored in formatterCache, so DecimalFormat-based and plain formatters share the
     * single call format2.
     */
    interface NumberFormatter {
        fun format2(d: Double): String
    }

    private class DecimalFormatter(private val decimalFormat: DecimalFormat) : NumberFormatter {
        override fun format2(d: Double): String {
            return decimalFormat.format(d)
        }
    }

    /**
     * Prints Double.toString output, e.g. 1234.5 as "1234.5" and 1e7 as "1.0E7".
     */
    private class PlainFormatter : NumberFormatter {
        override fun format2(d: Double): String {
            return d.toString()
        }
    }

    /**
     * Compacts number (to at most 5 significant digits):
     * 100 -> 100
     * 16106 -> 16.106K
     * 1000000 -> 1M
     *
     * Negative number is supported.
     */
    fun formatCompact(value: String): String {
        // Blank text and text that BigDecimal cannot parse, including grouped text such as
        // "1,234", are returned unchanged.
        if (value.trim().isEmpty()) return value
        val bd = try {
            value.toBigDecimal()
        } catch (_: Exception) {
            return value
        }
        val absValue = bd.abs()
        // Below 1000 only trailing zeros are dropped and the sign is kept, e.g. "12.50" gives
        // "12.5".
        if (absValue < BigDecimal("1000")) {
            // 原样输出，去尾零
            val s = bd.stripTrailingZeros().toPlainString()
            return trimDecimalZeros(s)
        }
        return if (absValue < BigDecimal("1000000")) {
            // K 单位：除以 1000，保留最多 5 位有效数字：
            val x = bd.movePointLeft(3).toPlainString() // 除 1000
            // Digits after the fifth significant one are cut, not rounded: 12345.67 becomes
            // "12.34567", then "12.345K".
            trimDecimalZeros(truncateSignificant(x, maxSig = 5)) + "K"
        } else {
            // M 单位：除以 1e6，同样保留 5 位有效数字
            val m = bd.movePointLeft(6).toPlainString()
            // Example: 1234567 becomes "1.234567" and prints "1.2345M"; 1000000 becomes "1.0000"
            // after truncation and prints "1M".
            trimDecimalZeros(truncateSignificant(m, maxSig = 5)) + "M"
        }
    }

    /**
     * 按有效数字（从首位非零数字开始计）保留 maxSig 位，超出部分及其后的字符全部截掉。
     * 保留原始字符串的小数点位置和符号。
     * 如："3.141592" -> "3.1415", "0.0001234" -> "0.0001234"(已 <5 sig 则不变)
     */
    private fun truncateSignificant(raw: String, maxSig: Int): String {
        // 从首个非零数字开始计数，达到 maxSig 后停止
        var seen = 0
        var started = false
        val sb = StringBuilder()
        for (c in raw) {
            when {
                c == '-' || c == '+' -> sb.append(c)
                c.isDigit() -> {
                    // 尚未见到首个非零数字时，遇到 0 直接追加，不计入有效数字
                    if (started || c != '0') {
                        // Once maxSig digits are counted, the loop stops, dropping every later
                        // character, including any exponent part.
                        if (seen >= maxSig) break
                        seen++
                        started = true
                    }
                    sb.append(c)
                }

                c == '.' -> sb.append(c)
                else -> sb.append(c) // 其他字符原样保留（如 e/E）
            }
        }
        return sb.toString()
    }

    /**
     * 去掉小数多余的尾零和无意义的小数点。
     */
    private fun trimDecimalZeros(str: String): String {
        // Without a dot the text is an integer whose zeros are significant, so "1000" is left
        // alone; "12.500" gives "12.5" and "3.000" gives "3".
        if (!str.contains('.')) return str
        var i = str.length
        // 从右往左跳过 0
        while (i > 0 && str[i - 1] == '0') i--
        // 末尾如果剩下 '.', 一并去掉
        if (i > 0 && str[i - 1] == '.') i--
        return str.substring(0, i)
    }

    /**
     * 若原始数字 >= 1000，则切换 K/M 单位：K 向下截断保留 1 位小数，M 向下取整。
     * 不足 1000 时去掉末尾多余的 0 和小数点。
     */
    fun shortenNumber(value: String): String {
        // Only a truly empty string short-circuits here; surrounding whitespace is trimmed
        // afterwards.
        if (value.length == 0) return value

        // 提取正负号
        val trimmed = value.trim()
        // A leading '+' is carried into the output, just as '-' is.
        val sign = if (trimmed.isNotEmpty() && trimmed[0] == '-') "-" else if (trimmed.isNotEmpty() && trimmed[0] == '+') "+" else ""
        val start = if (sign.isNotEmpty()) 1 else 0

        // 提取数字部分
        val sb = StringBuilder()
        var hasDot = false
        // Copies digits and the first dot, skips commas, and stops at any other character, so
        // "1,234.5abc" reads as "1234.5"; a second dot also ends the scan.
        for (i in start until trimmed.length) {
            val c = trimmed[i]
            when {
                c in '0'..'9' -> sb.append(c)
                c == '.' && !hasDot -> {
                    hasDot = true
                    sb.append('.')
                }

                c == ',' -> continue
                else -> break
            }
        }
        var numberStr = sb.toString()
        // If no digit comes before the first unexpected character, the input is returned
        // unchanged.
        if (numberStr.isEmpty()) return value

        // 特殊情况：仅有.的情况下不处理
        if (numberStr == ".") return value

        // 解析为浮点数
        val num = try {
            numberStr.toDouble()
        } catch (e: Exception) {
            return value
        }
        val absNum = if (num >= 0) num else -num

        // 不到 1000 时：原样输出，去除尾零和无意义小数点
        if (absNum < 1000) {
            // Example: "012.50" gives "12.5", and "-800" gives "-800".
            try {
                // 使用 BigDecimal 处理原始字符串，去除小数尾零，获得最简十进制表示
                val formattedValue = BigDecimal(numberStr).stripTrailingZeros().toPlainString()
                return "$sign${formattedValue}"
            } catch (_: Exception) {
                // If BigDecimal rejects the text, this fallback strips zeros by hand, and only
                // when a dot is present.
                var s = numberStr
                if (s.indexOf('.') >= 0) {
                    while (s.isNotEmpty() && s.last() == '0') s = s.dropLast(1)
                    if (s.isNotEmpty() && s.last() == '.') s = s.dropLast(1)
                }
                return "$sign$s"
            }
        }

        // 转成千为单位
        val square = absNum / 1000.0

        // 1M 及以上用 M 单位（1M = 1,000,000）
        if (absNum >= 1_000_000) {
            // Millions are floored to a whole number, so "-1,234,567" gives "-1M"; billions stay
            // in M, e.g. 2500000000 gives "2500M".
            val m = floor(absNum / 1_000_000.0).toInt()
            return "$sign${m}M"
        }


        // 不足 1M 的用 K 单位
        val truncated = floor(square * 10) / 10
        // Thousands are cut to one decimal, not rounded: "12,345" is 12.345 thousand, which
        // becomes 12.3 and prints "12.3K". A whole result such as 15000 prints "15K".
        val formatted = if (truncated == floor(truncated)) {
            truncated.toInt().toString()
        } else {
            // 保留一位小数
            var s = truncated.toString()
            val dot = s.indexOf('.')
            if (dot >= 0) {
                val end = dot + 2  // mantissa 只保留一位
                if (end <= s.length) s = s.take(end)
            }
            s
        }

        return "$sign${formatted}K"
    }

    /**
     * 将毫秒级时间戳格式化为时间：
     * - earlier year -> yyyy-MM-dd
     * - earlier day this year -> MM-dd
     * - otherwise -> HH:mm
     */
    fun formatTimestamp(timestamp: Long): String {
        // Timestamp 0 gives an empty string. A date in an earlier year shows the full date, an
        // earlier day of this year shows month and day, and anything else shows hour and minute,
        // all in the default time zone.
        return when {
            timestamp == 0L -> ""
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads.
            isEarlierYear(timestamp) -> SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(Date(timestamp))

            isEarlierDayOfYear(timestamp) -> SimpleDateFormat(
                "MM-dd", Locale.getDefault()
            ).format(Date(timestamp))

            else -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
        }
    }

    /**
     * Prefixes '+' only to text that parses to a positive value, e.g. "1.5" gives "+1.5".
     * Negative, zero and empty text come back unchanged, and no grouping is added.
     */
    fun addPlusPrefix(number: String): String {
        val n = number.toDoubleOrDefault(0.0)
        if (TextUtils.isEmpty(number) || n.compareTo(0.0) == 0) {
            return number
        }

        var signStr = ""

        if (n > 0) {
            signStr = "+"
        }
        return signStr + number
    }

    /**
     * 根据语言环境格式化本地化单位
     * @param context 上下文
     * @param value 数值
     * @param isEnglish 是否为英文
     * @param isFormatDecimal 是否格式化小数
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    fun formatLocalizedUnits(context: Context, value: Double?, isEnglish: Boolean, isFormatDecimal: Boolean = true, decimalPlaces: Int = 2): String {
        // English mode hands off to formatEnglishUnits with the same decimal options.
        if (isEnglish) {
            return formatEnglishUnits(value, isFormatDecimal, decimalPlaces)
        }

        value?.let {
            // Steps at 1e12, 1e8 and 1e4 with localized suffixes and two decimals; below 10000 the
            // same small-value rules as formatEnglishUnits apply. Example: 123456789.0 becomes
            // 1.23456789 and prints "1.23" plus the hundred-million suffix.
            if (abs(it) >= 1_000_000_000_000L) {
                return String.format(Locale.getDefault(), getTrillionLocalPattern(context), it / 1_000_000_000_000L)
            } else if (abs(it) >= 100_000_000) {
                return String.format(Locale.getDefault(), getHundredMillionPattern(context), it / 100_000_000)
            } else if (abs(it) >= 10_000) {
                return String.format(Locale.getDefault(), getTenThousandPattern(context), it / 10_000)
            } else {
                // 当 isFormatDecimal 为 false 时，按 decimalPlaces 保留小数
                return if (isFormatDecimal) {
                    String.format(Locale.getDefault(), "%.2f", it)
                } else {
                    formatNumberString(BigDecimal.valueOf(it).toString(), decimalPlaces)
                }
            }
        }
        // Only a null value reaches this line.
        return "--"
    }

    /**
     * 根据语言环境格式化本地化单位
     * @param context 上下文
     * @param value 数值
     * @param isEnglish 是否为英文
     * @param isFormatDecimal 是否格式化小数
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    fun formatLocalizedUnitsDecimal(context: Context, value: Double?, isEnglish: Boolean, isFormatDecimal: Boolean, decimalPlaces: Int): String {
        if (isEnglish) {
            return formatEnglishUnitsDecimal(value, isFormatDecimal, decimalPlaces)
        }

        value?.let {
            if (abs(it) >= 1_000_000_000_000L) {
                // Swapping "%.2f" for "%s" lets the trimmed text from formatDoubleWithPlaces fill
                // the number's slot. Example: 150000.0 with 2 places prints "15" plus the
                // ten-thousand suffix.
                return String.format(Locale.getDefault(), getTrillionLocalPattern(context).replace("%.2f", "%s"),
                    formatDoubleWithPlaces(it / 1_000_000_000_000L, decimalPlaces)
                )
            } else if (abs(it) >= 100_000_000) {
                return String.format(Locale.getDefault(), getHundredMillionPattern(context).replace("%.2f", "%s"),
                    formatDoubleWithPlaces(it / 100_000_000, decimalPlaces)
                )
            } else if (abs(it) >= 10_000) {
                return String.format(Locale.getDefault(), getTenThousandPattern(context).replace("%.2f", "%s"),
                    formatDoubleWithPlaces(it / 10_000, decimalPlaces)
                )
            } else {
                // 当 isFormatDecimal 为 false 时，按 decimalPlaces 保留小数
                return if (isFormatDecimal) {
                    // Below 10000 with isFormatDecimal set, the value is trimmed as well, so 12.5
                    // gives "12.5" rather than "12.50".
                    formatDoubleWithPlaces(it, decimalPlaces)
                } else {
                    formatNumberString(BigDecimal.valueOf(it).toString(), decimalPlaces)
                }
            }
        }
        return "--"
    }

    /**
     * 去掉数字字符串末尾多余的0和可能出现的小数点
     */
    fun trimTrailingZeros(numberStr: String): String {
        // 如果没有小数点直接返回
        if (!numberStr.contains('.')) return numberStr

        // 去掉末尾多余的 0
        val withoutTrailingZeros = numberStr.trimEnd('0')

        // 去掉末尾多余的小数点
        return withoutTrailingZeros.trimEnd('.')
    }

    /**
     * 整数直接返回整数形式，否则按 decimalPlaces 位小数格式化，并去掉多余的0和小数点
     */
    fun formatDoubleWithPlaces(value: Double, decimalPlaces: Int): String {
        // 如果是整数，直接返回整数形式
        return if (value == value.toLong().toDouble()) {
            // Whole values print as an ungrouped integer, e.g. 3.0 gives "3". Other values go
            // through formatNumber without grouping and then lose trailing zeros, so 1.1 at 2
            // places becomes "1.10" and then "1.1".
            value.toLong().toString()
        } else {
            // 否则，四舍五入保留 decimalPlaces 位小数，然后去除多余的0
            trimTrailingZeros(formatNumber(value, decimalPlaces))
        }
    }

    // ========== Names that NumberFormatter and NumberFormatUtils callers use ==========
    // NumberFormatter is this object under another name (typealias). Values that callers pass as
    // text or as a number are read through toLongValue.

    private fun toLongValue(value: Any?): Long? = when (value) {
        // toLong truncates numbers toward zero, so 12.9 gives 12. Other values go through their
        // text and BigDecimal, so "12.9" also gives 12, and unparseable text gives null, which
        // formatLongChinese turns into "--".
        null -> null
        is Number -> value.toLong()
        else -> value.toString().toBigDecimalOrNull()?.toLong()
    }

    /** A volume with the unit of the app language, e.g. "1.23万" or "12.30K". */
    fun formatVolume(context: Context, volume: Any?): String =
        formatLongChinese(context, toLongValue(volume), cn.belnorex.base.utils.LocaleUtils.isEnglish())

    /**
     * Example: 12300 in English mode gives "12.30K".
     */
    fun formatVolume(context: Context, volume: Any?, isEnglish: Boolean): String =
        formatLongChinese(context, toLongValue(volume), isEnglish)

    /** A share count with thousands separators. */
    fun formatVolume(volume: Any?): String = formatLongNumber(volume?.toString())

    /**
     * Amounts and volumes share the same unit rules.
     */
    fun formatAmount(context: Context, amount: Any?): String = formatVolume(context, amount)

    fun formatAmount(context: Context, amount: Any?, isEnglish: Boolean): String = formatVolume(context, amount, isEnglish)

    /**
     * English is chosen only when the locale's language code equals English's, whatever the
     * country.
     */
    fun formatAmount(context: Context, amount: Any?, locale: Locale): String =
        formatVolume(context, amount, locale.language == Locale.ENGLISH.language)

    /**
     * Grouped only when withComma is set; null or unparseable amounts give "--".
     */
    fun formatAmount(amount: Any?, decimalPlaces: Int, withComma: Boolean): String =
        formatNumberString(amount?.toString(), decimalPlaces, withComma)

    fun formatNumber(context: Context, value: Any?, isEnglish: Boolean): String = formatVolume(context, value, isEnglish)

    /**
     * format is an index into createFormatter's table, e.g. 2 with "1234.5" gives "1,234.50".
     */
    fun formatNumber(format: Int, number: String, errorDefault: String): String =
        formatStringWithCachedFormatter(format, number, errorDefault)

    fun formatDouble(format: Int, number: Double, errorDefault: String): String =
        formatWithCachedFormatter(format, number, errorDefault)

    fun formatDoubleWithCachedFormatter(format: Int, number: Double, errorDefault: String): String =
        formatWithCachedFormatter(format, number, errorDefault)

    /** A price with the market's number of decimals. */
    fun formatPrice(price: Any?, decimalPlaces: Int): String = formatNumberString(price?.toString(), decimalPlaces)

    /**
     * No grouping is applied, the same as formatPrice.
     */
    fun formatDecimal(value: Any?, decimalPlaces: Int): String = formatNumberString(value?.toString(), decimalPlaces)

    /** A change with its sign, e.g. "+0.120". */
    fun formatChange(change: Any?, decimalPlaces: Int): String = formatFloatString(change?.toString(), decimalPlaces, true)

    /**
     * scale becomes the precision in the format spec, so 0 prints six decimals, as in formatFloat.
     */
    fun formatWithScale(value: Any?, scale: Int, needSign: Boolean): String = formatFloatString(value?.toString(), scale, needSign)

    fun formatRatio(value: Any?, decimalPlaces: Int, needSign: Boolean): String =
        formatFloatString(value?.toString(), decimalPlaces, needSign)

    /**
     * Null becomes empty text and therefore "--".
     */
    fun formatRatio(value: String?): String = formatPercentFromString(value.orEmpty())

    /** A signed change ratio; the server sends fractions, so timesHundred turns 0.0123 into +1.23%. */
    fun formatPercent(value: String?, timesHundred: Boolean): String = formatChangeRatioStringSigned(value, timesHundred)

    fun formatChangePct(value: String?, timesHundred: Boolean): String = formatChangeRatioStringSigned(value, timesHundred)

    fun formatBaPct(value: String?, timesHundred: Boolean): String = formatChangeRatioStringSigned(value, timesHundred)

    /**
     * Unlike the always-signed percent helpers above, the sign here is optional; zero is never
     * signed.
     */
    fun formatPct(value: String?, timesHundred: Boolean, withSign: Boolean): String =
        formatChangeRatioString(value, timesHundred, withSign)

    fun formatChangePercent(value: String?, timesHundred: Boolean, withSign: Boolean): String =
        formatChangeRatioString(value, timesHundred, withSign)

    /** An unsigned ratio such as the turnover rate or the amplitude. */
    fun formatPercentValue(value: String?, timesHundred: Boolean): String = formatPercentFromStringScaled(value, timesHundred)

    fun formatRate(value: Float?, withSign: Boolean): String = formatChangeRatio(value, withSign)

    fun isNumber(str: String?): Boolean = isNumeric(str)

    /**
     * isChinese is inverted into the isEnglish flag, so false selects K/M/B/T units.
     */
    fun formatDoubleWithUnit(context: Context, value: Double?, isChinese: Boolean): String =
        formatLocalizedUnits(context, value, !isChinese)

    /**
     * The same inversion applies here: false gives K/M/B/T, and true gives the localized suffixes.
     */
    fun formatLongWithUnit(context: Context, value: Long?, isChinese: Boolean): String =
        formatLongChinese(context, value, !isChinese)

    fun formatUnits(context: Context, value: String?, isEnglish: Boolean): String = formatUnitsString(context, value, isEnglish)

    fun formatUnitsText(context: Context, value: String?, isEnglish: Boolean, isFormatDecimal: Boolean): String =
        formatUnitsString(context, value, isEnglish, isFormatDecimal)

    fun formatLocalized(context: Context, value: String?, isEnglish: Boolean): String = formatUnitsString(context, value, isEnglish)

    fun formatLocalizedAmount(context: Context, value: String?, isEnglish: Boolean): String =
        formatUnitsString(context, value, isEnglish)

    /**
     * decimalPlaces is fixed at 2 and applied in every unit branch, with trailing zeros dropped.
     */
    fun formatUnitsDecimal(context: Context, value: Double?, isEnglish: Boolean, isFormatDecimal: Boolean): String =
        formatLocalizedUnitsDecimal(context, value, isEnglish, isFormatDecimal, 2)

    /** A large number with its localized unit (万/亿 or K/M/B); a non-number gives "--". */
    fun formatLargeValue(context: Context, value: Any?, isEnglish: Boolean): String =
        formatUnitsString(context, value?.toString(), isEnglish)
}
