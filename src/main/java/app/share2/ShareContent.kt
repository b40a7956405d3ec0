/*
 * Sealed base of the share payloads, whose subclasses inherit link, text and thumbnail.
 */
package app.share2

import android.graphics.Bitmap

sealed class ShareContent {
    var linkUrl: String? = null

    var shareText: String? = null

    var thumbnail: Bitmap? = null
}
