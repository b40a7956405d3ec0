/*
 * Sets up platform helpers from developer settings, then dispatches each share to a new handler
 * for the chosen platform. share validates the request, lets the listener intercept it and passes
 * non-null content on. Failures reach the listener's onError instead of being thrown.
 */
package cn.belnorex.share.sourceraw

import android.content.Context
import app.share.AppContextHolder
import app.share.ShareInitializer
import app.share.WeChatShareInitializer
import app.share.impl.CopyLinkShareHandler
import app.share.wechat.WeChatTimelineShare
import app.share2.ShareContent
import app.share2.TextShareContent
import app.share3.MoreShareHandler
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.ShareLogger
import cn.belnorex.share.core.ShareOperator
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.IllegalSharePlatformException
import cn.belnorex.share.core.exception.IllegalShareParamsException
import cn.belnorex.share.core.exception.InitializationException
import share.explore.ExploreShareHandler
import share.save.SaveFilesShareAction
import share3.WhatsappShareHandler
import wechat.WeChatTarget

object SourceRawShareOperatorImpl : ShareOperator {

    /**
     * Holds the platforms named in the latest init call. init clears the list first, so repeated
     * calls replace entries rather than accumulate them.
     */
    private val registeredPlatforms = mutableListOf<SharePlatform>()

    // only platforms that need developer info get an initializer
    private fun covertProvider(sharePlatform: SharePlatform): ShareInitializer? = when (sharePlatform) {
        // Chat and timeline map to the same initializer, so a map holding both keys initializes it
        // twice, once with each entry's settings.
        SharePlatform.WEIXIN_CHAT -> WeChatShareInitializer
        SharePlatform.WEIXIN_TIMELINE -> WeChatShareInitializer
        SharePlatform.WHATSAPP -> AppContextHolder
        else -> null
    }

    /**
     * Returns a new handler on every call, so no handler state survives from one share to the
     * next.
     */
    private fun getTargetPlatform(sharePlatform: SharePlatform): TargetPlatform? = when (sharePlatform) {
        SharePlatform.WEIXIN_CHAT -> WeChatTarget()
        SharePlatform.WEIXIN_TIMELINE -> WeChatTimelineShare()
        SharePlatform.WHATSAPP -> WhatsappShareHandler()
        SharePlatform.COPY_LINK -> CopyLinkShareHandler()
        SharePlatform.EXPLORE -> ExploreShareHandler()
        SharePlatform.SAVE_FILES -> SaveFilesShareAction()
        SharePlatform.MORE -> MoreShareHandler()
    }

    override fun init(applicationContext: Context, platformDevInfo: Map<SharePlatform, HashMap<String, Any>>) {
        registeredPlatforms.clear()
        for (mutableEntry in platformDevInfo) {
            mutableEntry.apply {
                val sharePlatform = key
                val devParamsMap = value
                registeredPlatforms.add(sharePlatform)
                covertProvider(sharePlatform)?.apply {
                    init(applicationContext, devParamsMap)
                }
            }
        }
    }

    override fun share(sharePlatform: SharePlatform?, shareParams: ShareContent?, listener: ShareListener?) {
        // A null platform is reported as onError(null, IllegalSharePlatformException(null)). With
        // a null listener the call just returns.
        if (sharePlatform == null) {
            listener?.onError(sharePlatform, IllegalSharePlatformException(sharePlatform))
            return
        }

        // Text content is rejected before the platform is resolved or the listener is asked to
        // intercept.
        if (shareParams is TextShareContent) {
            ShareLogger.logger.info("share failed, shareParams is IllegalShareParams")
            listener?.onError(sharePlatform, IllegalShareParamsException())
            return
        }

        val targetPlatform = getTargetPlatform(sharePlatform)
            ?: listener?.onError(sharePlatform, InitializationException()).run { return }
        // Interception happens before the null-content check. So share(COPY_LINK, null, l) still
        // calls l.interceptShare(COPY_LINK, null), and only if that returns false does the call
        // log and report IllegalShareParamsException.
        if (listener?.interceptShare(sharePlatform, shareParams) == true) {
            return
        }
        if (shareParams != null) {
            targetPlatform.share(shareParams, listener)
            return
        }
        ShareLogger.logger.info("share failed, shareParams is null")
        listener?.onError(sharePlatform, IllegalShareParamsException())
    }

}
