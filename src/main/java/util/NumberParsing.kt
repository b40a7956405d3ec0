package util

import java.math.BigDecimal

/*
 * Parsing of server strings into numbers with a fallback. The "OrDefault" forms read the text as
 * the type itself; the "ValueOrDefault" forms also take a decimal text and drop its fraction.
 */

/** The value unless it is null or empty, else the fallback. */
fun firstNotEmpty(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

@JvmName("firstNotEmptyOf")
fun String?.firstNotEmpty(default: String): String = firstNotEmpty(this, default)

fun String?.toDoubleOrDefault(default: Double): Double = this?.trim()?.toDoubleOrNull() ?: default

fun String?.toFloatOrDefault(default: Float): Float = this?.trim()?.toFloatOrNull() ?: default

fun String?.toIntOrDefault(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

fun String?.toLongOrDefault(default: Long): Long = this?.trim()?.toLongOrNull() ?: default

fun String?.toDecimalOrNull(): BigDecimal? = this?.trim()?.toBigDecimalOrNull()

fun String?.toIntValueOrDefault(default: Int): Int = toIntOrNull2() ?: toDecimalOrNull()?.toInt() ?: default

fun String?.toLongValueOrDefault(default: Long): Long = toLongOrNull2() ?: toDecimalOrNull()?.toLong() ?: default

fun String?.parseIntOrDefault(default: Int): Int = toIntOrDefault(default)

@JvmName("parseLongValueOrDefaultOf")
fun String?.parseLongValueOrDefault(default: Long): Long = toLongValueOrDefault(default)

fun parseDoubleOrDefault(value: String?, default: Double): Double = value.toDoubleOrDefault(default)

fun parseIntValueOrDefault(value: String?, default: Int): Int = value.toIntValueOrDefault(default)

fun parseLongValueOrDefault(value: String?, default: Long): Long = value.toLongValueOrDefault(default)

/** The parsed number, or the given fallback (which may be null) when the text is no integer. */
fun parseIntOrNull(value: String?, default: Int?): Int? = value.toIntOrNull2() ?: default

fun parseLongOrNull(value: String?, default: Long?): Long? = value.toLongOrNull2() ?: default

private fun String?.toIntOrNull2(): Int? = this?.trim()?.toIntOrNull()

private fun String?.toLongOrNull2(): Long? = this?.trim()?.toLongOrNull()
