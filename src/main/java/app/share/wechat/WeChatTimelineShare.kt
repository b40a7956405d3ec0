/*
 * Sends share content to the WeChat timeline scene and reports the outcome to a ShareListener.
 * After checking that the WeChat API is set up and the app is installed, share subscribes a
 * ShareResultObserver to Result2 events on the EventBus and then sends the request. The observer
 * turns the first event it receives into one listener callback.
 */
package app.share.wechat

import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWechatClientNotExistException
import cn.belnorex.share.core.exception.InitializationException
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import app.share2.ShareContent
import app.event.EventBus
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import share2.ShareMessageFactory
import io.reactivex.Observer
import app.result.Result2
import app.share.WeChatShareInitializer

/**
 * 微信朋友圈分享
 */
class WeChatTimelineShare : TargetPlatform {

    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        val message = ShareMessageFactory.toWXMessage(shareParams)

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneTimeline

        val api = WeChatShareInitializer.api
        if (api == null) {
            listener?.onError(SharePlatform.WEIXIN_TIMELINE, InitializationException())
            return
        }

        // 微信未安装
        if (!api.isWXAppInstalled) {
            listener?.onError(SharePlatform.WEIXIN_TIMELINE, CustomWechatClientNotExistException())
            return
        }

        // RxJava calls onSubscribe during subscribe, so observer.subscription is already set by
        // the time sendReq is checked below.
        val observer = ShareResultObserver(listener)
        EventBus.getInstance().observeEvents(Result2::class.java).subscribe(observer)

        listener?.onStart(SharePlatform.WEIXIN_TIMELINE)
        if (!api.sendReq(req)) {
            // When WeChat does not accept the request, the subscription is dropped, so no later
            // result reaches this listener.
            observer.subscription?.dispose()
        }
    }

    class ShareResultObserver(listener: ShareListener?) : Observer<Result2> {
        /**
         * Held weakly so the bus subscription does not keep the listener alive; if it has been
         * collected, events are still consumed but no callback runs.
         */
        val listenerRef = WeakReference(listener)
        var subscription: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            subscription = d
        }

        override fun onNext(result: Result2) {
            listenerRef.get()?.let { listener ->
                when (result.value) {
                    1 -> {
                        listener.onSuccess(SharePlatform.WEIXIN_TIMELINE)
                    }
                    0 -> {
                        listener.onResult(SharePlatform.WEIXIN_TIMELINE, HashMap())
                    }
                    2 -> {
                        // Value 2 expects result.error to be non-null; a null error throws here.
                        listener.onError(SharePlatform.WEIXIN_TIMELINE, result.error!!)
                    }
                    else -> {}
                }
            }
            // Disposing after the first event, whether its value matched or not, makes the
            // observer one-shot, so later Result2 events are ignored.
            subscription?.dispose()
        }

        override fun onError(e: Throwable) {
            listenerRef.get()?.onError(SharePlatform.WEIXIN_TIMELINE, e)
            subscription?.dispose()
        }

        override fun onComplete() {}
    }
}
