/*
 * Turns prices, volumes, change ratios and dates into display strings, and picks change colors and
 * market tags for chart labels. Number scaling branches on SdkHolder.config.isEnglish. English
 * mode scales in steps of 1e3, 1e6 and 1e9 with fixed suffixes. Other languages scale in steps of
 * 1e4, 1e8 and 1e12, with suffixes read from string resources through SdkHolder.context. Callers
 * must therefore run after SdkHolder has a context and config. JvmName keeps the Java class name
 * NumberFormatKt.
 */
@file:JvmName("NumberFormatKt")

package chart.draw

import androidx.core.content.ContextCompat
import app.chart.graph.DimenResIds
import app.chart.graph.SdkHolder
import app.chart.graph.StringRes2
import chart.SecurityInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue

fun billionPattern(): String = "%.2fB"

fun millionPattern(): String = "%.2fM"

fun thousandPattern(): String = "%.2fK"

/**
 * These three patterns append a localized string resource after "%.2f", so their suffix follows
 * the device language.
 */
fun hundredMillionPattern(): String = "%." + "2f" + SdkHolder.context.getString(StringRes2.b)

fun tenThousandPattern(): String = "%." + "2f" + SdkHolder.context.getString(StringRes2.h)

fun trillionPattern(): String = "%." + "2f" + SdkHolder.context.getString(StringRes2.i)

fun formatPrice(price: Float?): String {
	if (price == null) {
		return "--"
	}

	val value = price.absoluteValue
	return when {
		// Example: 0.5 gives "0.500", 12.345 gives "12.35" and 0 gives "0.00".
		value >= 1 || value.compareTo(0F) == 0 -> formatFloat(price, 2)
		else -> formatFloat(price, 3)
	}
}

fun formatValue(value: Double): String {
	// Non-English example: 123456.0 is at least 1_0000, so it is divided to 12.3456 and printed as
	// "12.35" plus the resource suffix. The value is narrowed to Float before dividing, so inputs
	// beyond about seven significant digits lose precision.
	return if (SdkHolder.config.isEnglish) {
		formatCompactDouble(value)
	} else {
		when {
			abs(value) >= 1_0000_0000_0000L -> String.format(Locale.getDefault(), trillionPattern(), value.toFloat() / 1_0000_0000_0000L)
			abs(value) >= 1_0000_0000L -> String.format(Locale.getDefault(), hundredMillionPattern(), value.toFloat() / 1_0000_0000L)
			abs(value) >= 1_0000 -> String.format(Locale.getDefault(), tenThousandPattern(), value.toFloat() / 1_0000)
			else -> String.format(Locale.getDefault(), "%.2f", value.toFloat())
		}
	}
}

/**
 * Example: 1_500_000.0 gives "1.50M", and 999.0 gives "999.00".
 */
fun formatCompactDouble(value: Double): String {
	return when {
		abs(value) >= 1_000_000_000 -> String.format(Locale.getDefault(), billionPattern(), value.toFloat() / 1_000_000_000)
		abs(value) >= 1_000_000 -> String.format(Locale.getDefault(), millionPattern(), value.toFloat() / 1_000_000)
		abs(value) >= 1_000 -> String.format(Locale.getDefault(), thousandPattern(), value.toFloat() / 1_000)
		else -> String.format(Locale.getDefault(), "%.2f", value.toFloat())
	}
}

/**
 * Below 1000 the value fits an Int, so the %d branch prints it unchanged; for example, -999 gives
 * "-999".
 */
fun formatCompactLong(value: Long): String {
	return when {
		abs(value) >= 1_000_000_000L -> String.format(Locale.getDefault(), billionPattern(), value.toFloat() / 1_000_000_000)
		abs(value) >= 1_000_000L -> String.format(Locale.getDefault(), millionPattern(), value.toFloat() / 1_000_000)
		abs(value) >= 1_000L -> String.format(Locale.getDefault(), thousandPattern(), value.toFloat() / 1_000)
		else -> String.format(Locale.getDefault(), "%d", value.toInt())
	}
}

fun formatValueLong(value: Long): String {
	return if (SdkHolder.config.isEnglish) {
		formatCompactLong(value)
	} else {
		when {
			abs(value) >= 1_0000_0000_0000L -> String.format(Locale.getDefault(), trillionPattern(), value.toFloat() / 1_0000_0000_0000L)
			abs(value) >= 1_0000_0000L -> String.format(Locale.getDefault(), hundredMillionPattern(), value.toFloat() / 1_0000_0000L)
			abs(value) >= 1_0000 -> String.format(Locale.getDefault(), tenThousandPattern(), value.toFloat() / 1_0000)
			else -> String.format(Locale.getDefault(), "%d", value.toInt())
		}
	}
}

/**
 * Precision 2 builds "%.02f". Precision 0 builds "%f", which prints six decimals. Formatting uses
 * the default locale.
 */
fun formatFloat(value: Float, precision: Int): String {
	val builder = StringBuilder()
	builder.append("%")
	if (precision != 0) {
		builder.append(".").append("0").append(precision)
	}
	builder.append("f")
	return String.format(builder.toString(), value)
}

/**
 * Zero prints without a sign; other values get an explicit sign: 1.5 gives "+1.50%" and -0.2 gives
 * "-0.20%".
 */
fun formatChangeRatio(changeRatio: Float): String {
	return if (changeRatio.compareTo(0F) == 0) {
		String.format(Locale.getDefault(), "%.02f%%", changeRatio)
	} else {
		String.format(Locale.getDefault(), "%+.02f%%", changeRatio)
	}
}

/**
 * The same formatter parses with srcFormat and, after the Calendar.HOUR shift, is re-patterned to
 * dstFormat. Any parse or format exception returns the input unchanged.
 */
fun reformatDate(dateString: String, srcFormat: String, dstFormat: String, hours: Int): String {
	val calendar = Calendar.getInstance()
	val format = SimpleDateFormat(srcFormat, Locale.getDefault())
	return try {
		calendar.time = format.parse(dateString)
		calendar.add(Calendar.HOUR, hours)
		val date = calendar.time
		format.applyPattern(dstFormat)
		format.format(date)
	} catch (e: Exception) {
		e.printStackTrace()
		dateString
	}
}

fun getChangeColor(compare: Int): Int {
	val context = SdkHolder.context
	val config = SdkHolder.config
	// A null color id in config falls back to a bundled resource, and all three colors are
	// resolved on every call.
	val defaultColor = ContextCompat.getColor(context, config.defaultColor ?: DimenResIds.resIdB)
	val upColor = ContextCompat.getColor(context, config.upColor ?: DimenResIds.resIdC)
	val downColor = ContextCompat.getColor(context, config.downColor ?: DimenResIds.resIdA)
	return when {
		compare > 0 -> upColor
		compare < 0 -> downColor
		else -> defaultColor
	}
}

/**
 * Matching ignores case, so "cny", "USD" and "Usdt" all match, and unknown codes give "--".
 */
fun currencySymbol(currency: String): String {
	return when {
		"CNY".equals(currency, ignoreCase = true) -> "￥"
		"usd".equals(currency, ignoreCase = true) or "usdt".equals(currency, ignoreCase = true) -> "$"
		"btc".equals(currency, ignoreCase = true) -> "฿"
		else -> "--"
	}
}

fun getMarketTag(info: SecurityInfo?): String {
	val config = SdkHolder.config
	if (config.isEnglish) {
		return ""
	}

	if (info == null) {
		return ""
	}
	val marketCode = info.marketCode
	if (marketCode == null) {
		return ""
	}

	// The order matters: the special-market case wins over the supported one, which wins over the
	// restricted, flag and excluded group.
	return when {
		isSpecialMarket(info) -> {
			SdkHolder.context.getString(StringRes2.j)
		}

		MarketCodes.isSupportedForCode(info.marketCode, info.securityType) -> {
			SdkHolder.context.getString(StringRes2.a)
		}

		MarketCodes.isRestricted(info.marketCode) or
				MarketCodes.isFlagBit29(info.marketCode) or
				MarketCodes.isExcludedCode(info.securityType) -> {
			SdkHolder.context.getString(StringRes2.g)
		}

		else -> {
			""
		}
	}
}

/**
 * True only when both codes are non-empty, the type is category two and the market is restricted.
 */
fun isSpecialMarket(info: SecurityInfo?): Boolean {
	return info != null &&
			!info.securityType.isNullOrEmpty() &&
			!info.marketCode.isNullOrEmpty() &&
			MarketCodes.isCategoryTwo(info.securityType) &&
			MarketCodes.isRestricted(info.marketCode)
}

/**
 * Returns 1 without a security, otherwise 10000 or 100000 depending on its type and market.
 */
fun decimalsFor(info: SecurityInfo?): Int {
	if (info == null) {
		return 1
	}
	val securityType = info.securityType
	// Category two returns 10000 even without a market code. Otherwise, only a supported market
	// with type "010101" gives 10000.
	if (securityType != null && MarketCodes.isCategoryTwo(securityType)) {
		return 10000
	}
	val marketCode = info.marketCode
	return when {
		marketCode == null -> 100000
		MarketCodes.isRestricted(marketCode) -> 100000
		MarketCodes.isSupported(marketCode) && "010101" == info.securityType -> 10000
		else -> 100000
	}
}
