package app.util

/** The text read as a float, or the fallback when it is null or no number. */
fun String?.parseFloatOrDefault(default: Float): Float = this?.trim()?.toFloatOrNull() ?: default
