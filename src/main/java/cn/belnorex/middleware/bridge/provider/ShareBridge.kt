/*
 * Builds share content from JSON payloads and runs the share flow. handleShare maps a type to a
 * capturable view through buildShareProtocol and hands it to ShareHelper.shareView.
 * showShareDialog parses the payload into a ShareContentModel, shows a non-cancelable loading
 * dialog, and from that dialog subscribes to the share-params observable. ShareAction passes each
 * ShareContent to ShareManager with the model's platform, ShareCallback maps the platform's
 * results to the caller's callbacks, and ShareErrorConsumer turns an observable error into
 * failAction. The dialog is dismissed when the observable terminates or is disposed.
 */
package cn.belnorex.middleware.bridge.provider

import app.host.activityHolder
import app.host.activity
import app.host.HostContract
import res.StringIds
import app.share2.ShareContent
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.ShareContentModel
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.share.api.ShareManager
import cn.belnorex.share.core.DefaultShareListener
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWechatClientNotExistException
import cn.belnorex.share.core.exception.CustomWechatTimelineNotSupportException
import cn.belnorex.share.core.exception.CustomWhatsAppClientNotExistException
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import share.BitmapCapturable
import io.reactivex.rxjava3.functions.Consumer

/**
 * 分享业务桥
 * @param host 业务桥所依赖的宿主容器
 */
internal class ShareBridge(private val host: HostContract) {

    /**
     * 根据类型构建分享内容，目前仅支持 IPO
     */
    fun buildShareProtocol(type: String, data: JSONObject?): BitmapCapturable? {
        // Only "IPO" yields content; any other type, "" included, returns null. A null data is
        // replaced by an empty JSONObject before the stock card is built.
        when (type) {
            "IPO" -> {
                return MiddlewareManager.stockProtocol.buildStockCard(host.activityHolder.activity, data ?: JSONObject())
            }
            else -> return null
        }
    }

    /**
     * 显示分享列表弹窗
     * @param payload 分享内容
     * @param successAction 分享成功的回调
     * @param failAction 分享失败的回调
     * @param cancelAction 取消分享的回调
     */
    fun showShareDialog(
        payload: JSONObject,
        successAction: () -> Unit,
        failAction: () -> Unit,
        cancelAction: () -> Unit,
    ) {
        // The model sits in a Ref holder so the loading lambda and ShareAction read the same slot.
        // Only JsonParseException is caught: it is logged, the slot stays null, and the dialog and
        // share still start with a null model.
        val shareModel = Ref.ObjectRef<ShareContentModel?>()
        try {
            shareModel.element = JsonUtils.fromJson(payload.toString(), ShareContentModel::class.java)
        } catch (exception: JsonParseException) {
            Logs.error(exception, "share content failed")
        }
        // cancelable is false, so the dialog stays up until doFinally in createShareAction
        // dismisses it; loadingAction receives the dialog as it.
        DialogManager.createLoadingDialog(
            context = host.activityHolder.activity,
            loadingAction = {
                it.createShareAction(
                    shareModel = shareModel,
                    successAction = successAction,
                    failAction = failAction,
                    cancelAction = cancelAction,
                )
            },
            cancelable = false
        ).show()
    }

    /**
     * 根据类型构建分享内容并显示分享弹窗
     *
     */
    fun handleShare(payload: JSONObject) {
        val type: String = payload.optString("type")
        val data: JSONObject? = payload.optJSONObject("data")
        // A type that buildShareProtocol does not handle gives null, and then nothing is shared.
        buildShareProtocol(type, data)?.let {
            ShareHelper.shareView(host.activityHolder.activity, it)
        }
    }

    /**
     * 加载分享参数并发起分享，结束后关闭弹窗
     */
    private fun LifecycleDialog.createShareAction(
        shareModel: Ref.ObjectRef<ShareContentModel?>,
        successAction: () -> Unit,
        failAction: () -> Unit,
        cancelAction: () -> Unit,
    ): Disposable = ShareHelper.buildShareParamsObservable(host.activityHolder.activity, shareModel.element)
        .doFinally { this.dismiss() }
        .subscribe(
            ShareAction(
                shareModel = shareModel,
                successAction = successAction,
                failAction = failAction,
                cancelAction = cancelAction,
            ),
            ShareErrorConsumer(
                failAction = failAction
            )
        )

    /**
     * Handles the error path of the share-params observable by logging and calling failAction;
     * errors the share platform reports go through ShareCallback.onError instead.
     */
    private class ShareErrorConsumer(
        private val failAction: () -> Unit,
    ) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Logs.info("share onError, throwable = $throwable")
            failAction()
        }

    }

    /**
     * Inner so that its ShareCallback can reach the bridge's host. It reads shareModel.element
     * when content is emitted, so a null model or null platform selects platform index 0.
     */
    private inner class ShareAction(
        private val shareModel: Ref.ObjectRef<ShareContentModel?>,
        private val successAction: () -> Unit,
        private val failAction: () -> Unit,
        private val cancelAction: () -> Unit,
    ) : Consumer<ShareContent> {

        override fun accept(content: ShareContent) {
            ShareManager.shared.operator.share(
                SharePlatform.platformOfIndex(shareModel.element?.platform ?: 0),
                content, ShareCallback(
                    successAction = successAction,
                    failAction = failAction,
                    cancelAction = cancelAction,
                )
            )
        }

        private inner class ShareCallback(
            private val successAction: () -> Unit,
            private val failAction: () -> Unit,
            private val cancelAction: () -> Unit,
        ) : DefaultShareListener() {

            /**
             * A completed share with its result map reports success to the caller.
             */
            override fun onResult(platform: SharePlatform, hashMap: Map<String, Any?>) {
                Logs.warn("share onComplete, platform = $platform")
                successAction()
            }

            override fun onSuccess(platform: SharePlatform) {
                Logs.warn("share onCancel, platform = $platform")
                cancelAction()
            }

            override fun onError(platform: SharePlatform?, throwable: Throwable) {
                Logs.info("share onError, platform = $platform, throwable = $throwable")
                // Taken from the enclosing ShareBridge so the dialogs below use the bridge's
                // activity.
                val host = this@ShareBridge.host
                // Each of the three known exceptions shows a single-button dialog with its own
                // message and a confirm button; any other throwable shows nothing. failAction runs
                // afterwards in every case.
                when (throwable) {
                    is CustomWechatClientNotExistException -> {
                        host.activityHolder.activity.let { activity ->
                            DialogManager.createSingleButtonDialog(
                                activity,
                                alertMsg = activity.getString(StringIds.wechatClientNotExist),
                                button = activity.getString(StringIds.confirm)
                            ).show()
                        }
                    }
                    is CustomWhatsAppClientNotExistException -> {
                        host.activityHolder.activity.let { activity ->
                            DialogManager.createSingleButtonDialog(
                                activity,
                                alertMsg = activity.getString(StringIds.whatsAppClientNotExist),
                                button = activity.getString(StringIds.confirm)
                            ).show()
                        }
                    }
                    is CustomWechatTimelineNotSupportException -> {
                        host.activityHolder.activity.let { activity ->
                            DialogManager.createSingleButtonDialog(
                                activity,
                                alertMsg = activity.getString(StringIds.wechatTimelineNotSupport),
                                button = activity.getString(StringIds.confirm)
                            ).show()
                        }
                    }
                }
                failAction()
            }
        }

    }
}
