package numbers

/** The number in the text, or 0.0 when the text is null, empty or not a number. */
fun String?.toSafeDouble(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0
