/*
 * Handles the "more" share target by passing the link back through the listener. A missing current
 * activity or content that is not a LinkShareContent is reported to onError with
 * IllegalShareParamsException. Otherwise onStart runs, then onResult with the URL under the key
 * "url". With a null listener, every outcome is silent.
 */
package app.share3

import android.app.Activity
import app.share2.LinkShareContent
import app.share2.ShareContent
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalShareParamsException

/**
 * 更多 分享的Handler
 */
internal class MoreShareHandler : TargetPlatform {
    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        val context: Activity? = ShareAppActivityManager.instance.currentActivity?.get()
        if (context == null) {
            listener?.onError(SharePlatform.MORE, IllegalShareParamsException())
            return
        }
        if (shareParams !is LinkShareContent) {
            listener?.onError(SharePlatform.MORE, IllegalShareParamsException())
            return
        }
        listener?.onStart(SharePlatform.MORE)
        listener?.onResult(
            SharePlatform.MORE, mutableMapOf("url" to shareParams.url)
        )
    }
}
