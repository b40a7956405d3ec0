/*
 * Reacts to share outcomes reported by the share library. Results and successes are only logged,
 * while errors are logged and, for three known exception types, turned into a toast saying the
 * target app is missing or cannot share to the timeline.
 */
package share

import android.content.Context
import app.resources.ResourceIds3
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.share.core.DefaultShareListener
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWechatClientNotExistException
import cn.belnorex.share.core.exception.CustomWechatTimelineNotSupportException
import cn.belnorex.share.core.exception.CustomWhatsAppClientNotExistException

class ShareListener(
    private val context: Context,
) : DefaultShareListener() {

    override fun onSuccess(platform: SharePlatform) {
        Logs.wtf("share onCancel, platform = $platform")
    }

    override fun onError(platform: SharePlatform?, throwable: Throwable) {
        Logs.e("share onError, platform = $platform, throwable = $throwable")
        // Only these three exception types produce a toast; any other throwable is logged above
        // and otherwise ignored, which compiles because this when is a statement and needs no else
        // branch.
        when (throwable) {
            is CustomWechatClientNotExistException -> CustomToast.showResourceToast(
                context,
                ResourceIds3.wechatNotInstalled
            )
            is CustomWhatsAppClientNotExistException -> CustomToast.showResourceToast(
                context,
                ResourceIds3.whatsAppNotInstalled
            )
            is CustomWechatTimelineNotSupportException -> CustomToast.showResourceToast(
                context,
                ResourceIds3.wechatTimelineNotSupported
            )
        }
    }

    override fun onResult(platform: SharePlatform, hashMap: Map<String, Any?>) {
        Logs.wtf("share onComplete, platform = $platform")
    }
}
