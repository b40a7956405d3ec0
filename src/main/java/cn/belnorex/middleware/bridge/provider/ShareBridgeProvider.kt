/*
 * Runs share flows requested over the bridge. share parses the payload into a ShareContentModel
 * and shows a lifecycle dialog. Only when that dialog is clicked does it build share parameters
 * with ShareUtil and pass them to ShareManager for the platform the model names. It reports the
 * outcome through the success, fail or cancel callbacks. showSharePanel shows a SharePanelDialog
 * of platforms and reports the chosen platform's ordinal through its action. Every dialog is
 * created on the activity taken from hostContract.getBridgeView().
 */
package cn.belnorex.middleware.bridge.provider

import bridgehost.BridgeHost
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.share.SharePanelDialog
import cn.belnorex.middleware.component.share.ShareReporter
import cn.belnorex.middleware.component.share.ShareUtil
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.ShareContentModel
import cn.belnorex.share.api.ShareManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.core.exception.CustomWechatClientNotExistException
import cn.belnorex.share.core.exception.CustomWechatTimelineNotSupportException
import cn.belnorex.share.core.exception.CustomWhatsAppClientNotExistException
import com.google.gson.JsonParseException
import org.json.JSONObject
import res.R
import shareparams.ShareParams

class ShareBridgeProvider(private val hostContract: BridgeHost) {

    fun share(
        payload: JSONObject,
        successAction: () -> Unit,
        failAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        // Only JsonParseException is caught. After that failure shareModel stays null, the dialog
        // is still shown, the null model goes to createShareObservable, and the platform falls
        // back to value 0.
        var shareModel: ShareContentModel? = null
        try {
            shareModel = JsonUtil.fromJson(payload.toString(), ShareContentModel::class.java)
        } catch (e: JsonParseException) {
            Logs.log.error(e, "share content failed")
        }

        // Nothing is shared until the user clicks this dialog. Its listener receives the dialog so
        // it can be dismissed from the observable chain.
        DialogManager.createLifecycleDialog(
            activity = hostContract.getBridgeView().getActivity(),
            onClickListener = { dialog ->
                ShareUtil
                    .createShareObservable(hostContract.getBridgeView().getActivity(), shareModel)
                    .f { dialog.dismiss() }
                    .subscribe(
                        { shareParams ->
                            ShareManager.getInstance().share(
                                SharePlatform.fromValue(shareModel?.platform ?: 0),
                                shareParams,
                                object : ShareListener() {
                                    // The result map from the platform is not read; completion
                                    // only logs and calls successAction.
                                    override fun onComplete(
                                        platform: SharePlatform,
                                        hashMap: HashMap<String, Any>
                                    ) {
                                        Logs.log.info("share onComplete, platform = $platform")
                                        successAction.invoke()
                                    }

                                    // The superclass onStart still runs. A report is made only
                                    // when the user protocol enables share reporting, using the
                                    // model's url or an empty string, and the returned disposable
                                    // goes to the bridge view's addDisposables.
                                    override fun onStart(platform: SharePlatform) {
                                        super.onStart(platform)
                                        if (MiddlewareManager.userProtocol.isShareReportEnabled()) {
                                            hostContract.getBridgeView().addDisposables(
                                                ShareReporter.reportShare(shareModel?.url ?: "")
                                            )
                                        }
                                    }

                                    // Three known exceptions each get a single-button alert:
                                    // WeChat missing, WhatsApp missing, or WeChat timeline
                                    // unsupported. Any other throwable shows no alert.
                                    override fun onError(platform: SharePlatform?, throwable: Throwable) {
                                        Logs.log.warn("share onError, platform = $platform, throwable = $throwable")
                                        if (throwable is CustomWechatClientNotExistException) {
                                            DialogManager.createSingleButtonDialog(
                                                hostContract.getBridgeView().getActivity(),
                                                alertMsg = hostContract.getBridgeView().getActivity().getString(R.string.middleware_weixin_not_installed),
                                                button = hostContract.getBridgeView().getActivity().getString(R.string.middleware_confirm)
                                            ).show()
                                        } else if (throwable is CustomWhatsAppClientNotExistException) {
                                            DialogManager.createSingleButtonDialog(
                                                hostContract.getBridgeView().getActivity(),
                                                alertMsg = hostContract.getBridgeView().getActivity().getString(R.string.middleware_whatsapp_not_installed),
                                                button = hostContract.getBridgeView().getActivity().getString(R.string.middleware_confirm)
                                            ).show()
                                        } else if (throwable is CustomWechatTimelineNotSupportException) {
                                            DialogManager.createSingleButtonDialog(
                                                hostContract.getBridgeView().getActivity(),
                                                alertMsg = hostContract.getBridgeView()
                                                    .getActivity()
                                                    .getString(R.string.middleware_weixin_not_support),
                                                button = hostContract.getBridgeView().getActivity().getString(R.string.middleware_confirm)
                                            ).show()
                                        }
                                        // Runs after any alert's show call, so the page is told
                                        // about the failure whether or not an alert appeared.
                                        failAction.invoke()
                                    }

                                    // Cancellation is kept apart from failure, so the page can
                                    // tell a user abort from an error.
                                    override fun onCancel(platform: SharePlatform) {
                                        Logs.log.info("share onCancel, platform = $platform")
                                        cancelAction.invoke()
                                    }
                                }
                            )
                        },
                        { throwable ->
                            Logs.log.warn("share onError, throwable = $throwable")
                            // This path covers errors from building the share parameters, before
                            // ShareManager is reached. It shows no alert and only calls
                            // failAction.
                            failAction.invoke()
                        }
                    )
            }
        ).show()
    }

    fun showSharePanel(payload: JSONObject, action: (Int) -> Unit) {
        // The "platforms" array is used only when it exists and has at least one entry. A missing
        // array or [] falls back to ShareUtil's default platforms.
        val platformArray = payload.optJSONArray("platforms")
        val platformList = if (platformArray != null && platformArray.length() != 0) {
            ShareUtil.parsePlatforms(platformArray)
        } else {
            ShareUtil.getDefaultPlatforms()
        }

        SharePanelDialog
            .create(hostContract.getBridgeView().getActivity(), platformList, PanelClickListener(action))
            .show()
    }

    /**
     * Adapts panel clicks to the integer callback. The page receives the enum ordinal, so the
     * numbers it sees depend on the declaration order of SharePlatform.
     */
    private class PanelClickListener(val action: (Int) -> Unit) : ShareListener() {
        override fun onSharePanelClick(sharePlatform: SharePlatform, shareParams: ShareParams?): Boolean {
            Logs.log.info("Jockey send for sharePanelClick, platform = $sharePlatform")
            // The ShareParams argument is not used; only the platform's ordinal is reported, and
            // the method returns true for every click.
            action.invoke(sharePlatform.ordinal)
            return true
        }
    }

}
