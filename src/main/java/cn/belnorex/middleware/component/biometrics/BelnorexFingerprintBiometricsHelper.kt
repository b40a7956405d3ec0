/*
 * Runs the fingerprint on/off flow and reports each outcome through the optional
 * BiometricsCallback. switchBiometricsStatus shows confirmation dialogs, then asks the
 * activity-scoped view model to open or close biometrics. Its results come back through the two
 * LiveData observers registered in init. A successful open is not final: the user must pass the
 * trade-password check and a biometric trade verification before onSuccess fires. Close results go
 * straight to the callback.
 */
package cn.belnorex.middleware.component.biometrics

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.helper.TradePwdStatusCheckHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status

/**
 * 指纹生物识别
 */
class BelnorexFingerprintBiometricsHelper(private val activity: FragmentActivity) {

    /**
     * Scoped to the activity, so every helper built on the same activity shares this view model
     * and its result streams.
     */
    private val viewModel: FingerprintBiometricsViewModel =
        ViewModelProvider(activity).get(FingerprintBiometricsViewModel::class.java)
    /**
     * Results that arrive while this is null are dropped without notice, so assign it before any
     * switch call.
     */
    var callback: BiometricsCallback? = null

    init {
        // Observed with the activity as lifecycle owner, so results reach the callback only while
        // the activity is active.
        viewModel.openResult().observe(activity) { onBiometricsResult(it) }
        viewModel.closeResult().observe(activity) { onSwitchResult(it) }
    }

    private fun onBiometricsResult(result: Pair<Boolean, Status>) {
        val enable = result.first
        // A failed open reports the view model's error. Any other status continues into the
        // two-step verification below.
        when (val status = result.second) {
            is Status.Failed -> {
                callback?.onFailure(enable, false, status.error)
            }
            else -> {
                // Verification only starts once the trade-password check passes. If that check
                // fails, the result is a failure with false as its second argument.
                TradePwdStatusCheckHelper.checkTradePwdStatus(activity, success = {
                    BiometricsDialogHelper.verifyTradeWithBiometrics(
                        activity, activity.supportFragmentManager, "", success = {
                            callback?.onSuccess(enable, it)
                        }, failed = {
                            callback?.onFailure(enable, it)
                        }, negativeClick = {
                            callback?.onCancel(enable)
                        })
                }, failed = {
                    callback?.onFailure(enable, false)
                })
            }
        }
    }

    private fun onSwitchResult(result: Pair<Boolean, Status>) {
        val enable = result.first
        // Any status that is not Failed counts as success, and both branches pass false as the
        // second argument.
        when (result.second) {
            is Status.Failed -> {
                callback?.onFailure(enable, false)
            }
            else -> {
                callback?.onSuccess(enable, false)
            }
        }
    }

    /**
     * 切换指纹开关
     */
    fun switchBiometricsStatus(enable: Boolean) {
        // Enabling needs one confirmation, while disabling needs two steps.
        if (enable) {
            DialogManager.showLifecycleDialog(
                activity, "", null, positiveClick = {
                    viewModel.openBiometrics(enable)
                })
        } else {
            // The buttons here are swapped: positiveClick keeps fingerprint on and reports a
            // cancel, and only negativeClick leads to a second confirmation that closes it.
            BiometricsDialogHelper.showFingerprintCloseDialog(activity, positiveClick = { _, _ ->
                callback?.onCancel(enable)
            }, negativeClick = { _, _ ->
                DialogManager.showLifecycleDialog(
                    activity, "", null, positiveClick = {
                        viewModel.closeBiometrics(enable)
                    })
            })
        }
    }

}
