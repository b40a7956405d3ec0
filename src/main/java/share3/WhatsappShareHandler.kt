/*
 * Shares content to WhatsApp after an install check by building a send intent limited to that
 * package and starting a callback activity from the current activity. A ResultObserver on EventBus
 * Completed events relays the first outcome to the listener.
 */
package share3

import android.content.Intent
import android.content.pm.PackageManager
import app.event.EventBus
import app.result.Completed
import app.share.AppContextHolder
import app.share2.ShareContent
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.ShareLogger
import cn.belnorex.share.core.TargetPlatform
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWhatsAppClientNotExistException
import cn.belnorex.share.sourceraw.sourceraw.whatsapp.WhatsappCallbackActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import share2.ShareIntentFactory

/**
 * Whatsapp 分享处理器
 */
class WhatsappShareHandler : TargetPlatform {

    /**
     * 分享处理
     */
    override fun share(shareParams: ShareContent, listener: ShareListener?) {
        // A missing client is reported as an error, and no intent is built.
        if (!isWhatsappInstalled()) {
            listener?.onError(SharePlatform.WHATSAPP, CustomWhatsAppClientNotExistException())
            return
        }
        val intent = ShareIntentFactory.createIntent(shareParams)
        intent.action = Intent.ACTION_SEND
        intent.setPackage("com.whatsapp")

        // With no current activity, nothing is subscribed, started or reported.
        ShareAppActivityManager.instance.currentActivity?.get()?.let { activity ->
            val observable = EventBus.getInstance().observeEvents(Completed::class.java)
            // Subscribing before startActivity means a Completed event raised by the launched flow
            // is not missed.
            observable.subscribe(ResultObserver(listener))

            listener?.onStart(SharePlatform.WHATSAPP)
            val intentCopy = Intent(activity, WhatsappCallbackActivity::class.java)
            intentCopy.putExtra("whatsapp_params", intent)
            activity.startActivity(intentCopy)
        }
    }

    class ResultObserver(listener: ShareListener?) : Observer<Completed> {

        /**
         * A weak reference keeps the pending subscription from holding the listener alive.
         */
        private val listenerRef = WeakReference<ShareListener?>(listener)
        var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onNext(result: Completed) {
            listenerRef.get()?.let {
                // 0 maps to onResult with an empty map, 1 to onSuccess, and 2 to onError with the
                // event's error, which must be non-null; other values notify nothing.
                when (result.value) {
                    0 -> it.onResult(SharePlatform.WHATSAPP, HashMap())
                    1 -> it.onSuccess(SharePlatform.WHATSAPP)
                    2 -> it.onError(SharePlatform.WHATSAPP, result.error!!)
                }
            }
            // Disposing after the first event limits each observer to one callback.
            disposable?.dispose()
        }

        override fun onError(e: Throwable) {
            listenerRef.get()?.onError(SharePlatform.WHATSAPP, e)
            disposable?.dispose()
        }

        override fun onComplete() {

        }
    }

    /**
     * 判断是否安装了whatsapp
     */
    fun isWhatsappInstalled(): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, which the catch turns into false;
            // a null context also yields false.
            return AppContextHolder.appContext?.packageManager?.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES) != null
        } catch (e: Exception) {
            ShareLogger.logger.error("check whatsapp client valid error, e = $e")
            false
        }
    }

}
