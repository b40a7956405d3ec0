package app.util

import java.math.BigDecimal

/** The text as a BigDecimal, or null when it is null or no number. */
fun String?.toBD(): BigDecimal? = this?.trim()?.toBigDecimalOrNull()

/** The text as a double, or the fallback when it is null or no number. */
fun String?.toD(default: Double): Double = this?.trim()?.toDoubleOrNull() ?: default
