package cn.belnorex.utils.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starting activities from intents built here.
 */
object IntentUtils {

    /** Opens the uri with ACTION_VIEW and the given flags; false when no app handles it. */
    @JvmStatic
    fun openUri(context: Context, uri: String, flags: Int): Boolean {
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(flags))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
