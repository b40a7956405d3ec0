/*
 * Sends share content to a WeChat chat session and reports the outcome to a ShareListener. share
 * builds the request and stops with an error callback if the WeChat API is not set up or the
 * client is not installed. Otherwise it subscribes a ResultObserver to Result2 events on the event
 * bus before sending. The observer turns the first result into a listener callback and disposes
 * its subscription; if sendReq refuses the request, share disposes it at once.
 */
package wechat

import app.event.EventBus
import app.result.Result2
import app.share.WeChatShareInitializer
import app.share2.ShareContent
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWechatClientNotExistException
import cn.belnorex.share.core.exception.InitializationException
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import share2.ShareMessageFactory

/**
 * 微信聊天分享
 */
class WeChatTarget : TargetPlatform {

    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = ShareMessageFactory.toWXMessage(shareParams)
        req.scene = SendMessageToWX.Req.WXSceneSession

        val api = WeChatShareInitializer.api
        if (api == null) {
            listener?.onError(SharePlatform.WEIXIN_CHAT, InitializationException())
            return
        }
        if (!api.isWXAppInstalled) {
            listener?.onError(SharePlatform.WEIXIN_CHAT, CustomWechatClientNotExistException())
            return
        }

        // Subscribing before sendReq means a result posted as soon as WeChat answers is not
        // missed.
        val observer = ResultObserver(listener)
        EventBus.getInstance().observeEvents(Result2::class.java).subscribe(observer)

        listener?.onStart(SharePlatform.WEIXIN_CHAT)
        if (!api.sendReq(req)) {
            observer.subscription?.dispose()
        }
    }

    /** Takes the first result posted by the WeChat callback activity, then disposes itself. */
    class ResultObserver(listener: ShareListener?) : Observer<Result2> {
        /**
         * Held weakly so a pending subscription does not keep the listener alive; if the listener
         * is gone, the result is dropped but the subscription is still disposed.
         */
        private val listenerRef = WeakReference(listener)
        var subscription: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            subscription = d
        }

        override fun onNext(result: Result2) {
            listenerRef.get()?.let { listener ->
                when (result.value) {
                    0 -> listener.onResult(SharePlatform.WEIXIN_CHAT, HashMap())
                    1 -> listener.onSuccess(SharePlatform.WEIXIN_CHAT)
                    2 -> listener.onError(SharePlatform.WEIXIN_CHAT, result.error!!)
                }
            }
            subscription?.dispose()
        }

        override fun onError(e: Throwable) {
            listenerRef.get()?.onError(SharePlatform.WEIXIN_CHAT, e)
            subscription?.dispose()
        }

        override fun onComplete() {}
    }
}
