/*
 * Turns share content into a system share Intent: createIntent picks a builder by content subtype
 * and throws IllegalShareParamsException for any subtype it does not list. Each builder sets a
 * MIME type and adds only the extras whose source string is non-null and non-empty.
 */
package share2

import android.content.Intent
import android.net.Uri
import app.share2.EmptyShareContent
import app.share2.ImageShareContent
import app.share2.LinkShareContent
import app.share2.ShareContent
import app.share2.WebShareContent
import cn.belnorex.share.core.exception.IllegalShareParamsException

/**
 * 系统分享功能的Intent生产工厂
 */
object ShareIntentFactory {

    /**
     * 生成系统分享Intent
     */
    fun createIntent(content: ShareContent): Intent = when (content) {
        is EmptyShareContent -> createTextIntent(content)
        is ImageShareContent -> createImageIntent(content)
        is LinkShareContent -> createTextLinkIntent(content)
        is WebShareContent -> createVideoIntent(content)
        else -> throw IllegalShareParamsException()
    }

    fun createTextIntent(content: EmptyShareContent) =
        Intent().apply {
            type = "text/plain"
            if (!content.linkUrl.isNullOrEmpty()) {
                // For EmptyShareContent the linkUrl goes into the subject, not into the text.
                putExtra(Intent.EXTRA_SUBJECT, content.linkUrl)
            }
            if (!content.shareText.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_TEXT, content.shareText)
            }
        }

    fun createImageIntent(content: ImageShareContent) = Intent().also {
        it.type = "image/*"
        if (!content.imagePath.isNullOrEmpty()) {
            // Uri.parse does not validate, so the path string is passed through as given.
            it.putExtra(Intent.EXTRA_STREAM, Uri.parse(content.imagePath))
        }
    }

    fun createVideoIntent(content: WebShareContent) =
        Intent().apply {
            // WebShareContent is sent as video, with its filePath as the stream.
            type = "video/*"
            if (!content.filePath.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_STREAM, Uri.parse(content.filePath))
            }
        }

    fun createTextLinkIntent(content: LinkShareContent) =
        Intent().apply {
            type = "text/plain"
            if (!content.linkUrl.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_SUBJECT, content.linkUrl)
                // With linkUrl "a" and url "b" the text becomes "a\nb"; without a linkUrl the text
                // is url alone.
                putExtra(Intent.EXTRA_TEXT, "${content.linkUrl}\n${content.url}")
            } else {
                putExtra(Intent.EXTRA_TEXT, content.url)
            }
        }
}
