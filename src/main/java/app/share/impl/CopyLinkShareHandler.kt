/*
 * Copies a link share's text to the clipboard through the current activity and reports progress to
 * an optional listener. If there is no activity, or the content is not a link share, onError is
 * raised and nothing is copied.
 */
package app.share.impl

import app.share2.LinkShareContent
import app.share2.ShareContent
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalShareParamsException
import cn.belnorex.utils.android.ClipboardUtils

class CopyLinkShareHandler : TargetPlatform {
    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        // Both a null currentActivity and a reference whose get() returns null take the error path
        // below.
        val activity = ShareAppActivityManager.instance.currentActivity?.get()
        if (activity == null) {
            listener?.onError(SharePlatform.COPY_LINK, IllegalShareParamsException())
            return
        }
        if (shareParams !is LinkShareContent) {
            listener?.onError(SharePlatform.COPY_LINK, IllegalShareParamsException())
            return
        }
        listener?.onStart(SharePlatform.COPY_LINK)
        ClipboardUtils.copyText(activity, shareParams.linkUrl, shareParams.url)
        // The result map carries only url, not linkUrl.
        listener?.onResult(SharePlatform.COPY_LINK, mapOf("url" to shareParams.url))
    }
}
