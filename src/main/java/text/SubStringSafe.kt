package text

/** The part of [source] from [start] to [end]; [default] when that range does not lie inside it. */
fun subStringSafe(source: String, start: Int, end: Int, default: String): String =
    if (start in 0..end && end <= source.length) source.substring(start, end) else default
