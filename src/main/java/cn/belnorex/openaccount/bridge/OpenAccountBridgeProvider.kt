/*
 * Handles two bridge calls that follow the same path: parse the JSON into a request, ask for
 * camera permission on the host activity, then start LivingActivity or ScanActivity for a result.
 * The host activity is looked up again inside each permission handler instead of being held.
 * Callers get their answer only through the callback they pass in.
 */
package cn.belnorex.openaccount.bridge

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.data.bridge.GoLcJockeyEntity
import cn.belnorex.data.bridge.GoOcrJockeyEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.PermissionDialogHelper
import cn.belnorex.openaccount.living.LivingActivity
import cn.belnorex.openaccount.ocr.ScanActivity
import cn.belnorex.utils.android.activityresult.ActivityResultHelper
import cn.belnorex.utils.android.permission.askSupportPermissions
import app.host.HostContract
import org.json.JSONObject

/**
 * openaccount bridge接口集合
 */
class OpenAccountBridgeProvider(mHostContract: HostContract) {

    private val hostContract: HostContract = mHostContract

    /** 转人脸页面
     * */
    fun _goLC(json: JSONObject, callback: (GoLcJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson<GoLcJockeyEntity.Req>(json.toString(), GoLcJockeyEntity.Req::class.java)

        // The activity holder is force-unwrapped, so calling this with no holder attached throws
        // before any permission prompt.
        hostContract.getActivityHolder()!!.getHostActivity().askSupportPermissions(Manifest.permission.CAMERA)
                .observe({
                    goToLivingPage(hostContract.getActivityHolder()!!.getHostActivity(), req, callback)
                }, {
                    Logs.d("permission request is failed")
                    // On denial only a dialog is shown and the callback is never invoked, so the
                    // caller gets no response.
                    PermissionDialogHelper.showCameraDefinedDialog(hostContract.getActivityHolder()!!.getHostActivity())
                })
    }

    fun _goOCR(json: JSONObject, callback: (GoOcrJockeyEntity.Resp) -> Unit) {
        val req = JsonUtil.fromJson<GoOcrJockeyEntity.Req>(json.toString(), GoOcrJockeyEntity.Req::class.java)

        hostContract.getActivityHolder()!!.getHostActivity().askSupportPermissions(Manifest.permission.CAMERA)
                .observe({
                    goToOcrPage(hostContract.getActivityHolder()!!.getHostActivity(), req, callback)
                }, {
                    Logs.d("permission request is failed")
                    PermissionDialogHelper.showCameraDefinedDialog(hostContract.getActivityHolder()!!.getHostActivity())
                })
    }

    private fun goToLivingPage(activity: FragmentActivity, req: GoLcJockeyEntity.Req, callback: (GoLcJockeyEntity.Resp) -> Unit) {
        val intent = Intent(activity, LivingActivity::class.java)
        // Any voice value other than "0" turns voice on; for example, "1" gives true and "0" gives
        // false.
        intent.putExtra("voice", req.voice != "0")
        ActivityResultHelper.startForResult(activity, intent)
                .onResult({

                }, {
                    callback.invoke(GoLcJockeyEntity.Resp("1"))
                })
    }


    private fun goToOcrPage(activity: FragmentActivity, req: GoOcrJockeyEntity.Req, callback: (GoOcrJockeyEntity.Resp) -> Unit) {
        val intent = Intent(activity, ScanActivity::class.java)
        // A missing side falls back to "0" before it is passed to ScanActivity.
        intent.putExtra("side", req.side ?: "0")
        ActivityResultHelper.startForResult(activity, intent)
                .onResult({

                }, {
                    // The second field of this response is always an empty string, and the code is
                    // always "1".
                    callback.invoke(GoOcrJockeyEntity.Resp("1",""))
                })
    }
}
