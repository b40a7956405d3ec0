package text

import android.net.Uri

/**
 * Builds page URLs: appends each pair of [params] as a query parameter, in map order.
 */
object UrlComposer {

    fun appendQueryParameters(url: String, params: Map<String, String>): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
