/*
 * Shares a link by opening its URL from the current activity, and reports start, result or error
 * to an optional listener under the EXPLORE platform.
 */
package share.explore

import android.app.Activity
import android.content.Intent
import android.webkit.URLUtil

import app.share2.LinkShareContent
import app.share2.ShareContent
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalShareParamsException
import cn.belnorex.utils.android.IntentUtils

class ExploreShareHandler : TargetPlatform {

    /**
     * The checks run in order: missing activity, then content that is not a LinkShareContent, then
     * a non-network URL. Each failure calls onError with an IllegalShareParamsException, and a
     * null listener means failures pass silently.
     */
    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        val activity: Activity? = ShareAppActivityManager.instance.currentActivity?.get()
        when {
            activity == null -> {
                listener?.onError(SharePlatform.EXPLORE, IllegalShareParamsException())
            }
            shareParams !is LinkShareContent -> {
                listener?.onError(SharePlatform.EXPLORE, IllegalShareParamsException())
            }
            else -> {
                if (URLUtil.isNetworkUrl(shareParams.url)) {
                    listener?.onStart(SharePlatform.EXPLORE)
                    IntentUtils.openUri(activity, shareParams.url, Intent.FLAG_ACTIVITY_NEW_TASK)
                    // onResult fires right after openUri returns and carries the URL under the key
                    // "url". Nothing here checks whether another app actually opened it.
                    listener?.onResult(SharePlatform.EXPLORE, mapOf("url" to shareParams.url))
                } else {
                    listener?.onError(SharePlatform.EXPLORE, IllegalShareParamsException())
                }
            }
        }
    }

}
