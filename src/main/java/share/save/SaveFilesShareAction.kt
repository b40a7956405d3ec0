/*
 * Share target for saving files. It reports the link's URL back through the listener instead of
 * doing any work itself. It fails with IllegalShareParamsException when there is no current
 * activity or the content is not a LinkShareContent. Otherwise it calls onStart and then onResult
 * with a map whose "url" key holds the link.
 */
package share.save

import android.app.Activity
import app.share2.LinkShareContent
import app.share2.ShareContent
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalShareParamsException

/**
 * 保文件分享动作
 */
class SaveFilesShareAction : TargetPlatform {
    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        // The activity is only checked for presence; it is not used afterwards.
        val activity = ShareAppActivityManager.instance.currentActivity?.get() as Activity?
        if (activity == null) {
            listener?.onError(SharePlatform.SAVE_FILES, IllegalShareParamsException())
            return
        }

        if (shareParams !is LinkShareContent) {
            listener?.onError(SharePlatform.SAVE_FILES, IllegalShareParamsException())
            return
        }

        // onStart comes before onResult, and no onError call follows a successful result.
        listener?.onStart(SharePlatform.SAVE_FILES)
        listener?.onResult(SharePlatform.SAVE_FILES, mapOf("url" to shareParams.url))
    }



}
