package app.share2

import android.graphics.Bitmap

/**
 * Base for every share type; all shared fields are nullable and start null.
 */
abstract class ShareContent {
    var title: String? = null

    var description: String? = null

    var thumbnail: Bitmap? = null
}
