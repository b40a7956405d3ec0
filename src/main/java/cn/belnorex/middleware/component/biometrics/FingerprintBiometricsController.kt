/*
 * Drives enabling or disabling biometrics from a FragmentActivity. setEnabled shows a dialog, the
 * user's confirmation starts a view-model job, and the view model's LiveData results come back
 * through observers registered at construction. A checkStatus value whose status is not Failed
 * goes through the trade-password state check and then to encrypted fingerprint verification,
 * carrying the same enable flag along. The view model is scoped to the activity, so every
 * controller built for that activity shares one instance and its results.
 */
package cn.belnorex.middleware.component.biometrics

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import dialogs.DialogView
import kotlinx.coroutines.Job

class FingerprintBiometricsController(
    val activity: FragmentActivity,
) {
    /**
     * ViewModelProvider with the activity as owner returns the same instance on each call for that
     * activity and keeps it across configuration changes.
     */
    val viewModel = ViewModelProvider(activity).get(FingerprintBiometricsViewModel::class.java)

    init {
        // Observers follow the activity's lifecycle: values arrive only while it is at least
        // started, and a value already set is delivered at once. Building a second controller for
        // the same activity adds a second set of observers.
        viewModel.checkStatus.observe(activity) {
            onStatusChanged(it)
        }
        viewModel.unbindStatus.observe(activity) {
            onDataIgnored(it)
        }
    }

    /**
     * 指纹开启关闭是一个联动过程
     */
    fun setEnabled(enable: Boolean) {
        // When enable is true, confirming calls viewModel.unbindBiometrics(true). When it is false,
        // confirming the alert opens a second dialog whose confirm calls viewModel.checkTradePwdStatus(false).
        if (enable) {
            DialogManager.createLoadingDialog(activity, "", null, {
                confirmDisable(enable, it)
            })
        } else {
            BiometricsDialogHelper.showBiometricsAlertDialog(
                activity,
                { ctx, dialog -> onDisableIgnored(ctx, dialog, enable) },
                { ctx, dialog -> showConfirmDialog(enable, ctx, dialog) }
            )
        }
    }

    /**
     * Reached only from onStatusChanged once the trade-password check passes; enable comes from
     * the checkStatus pair and is passed into each outcome callback.
     */
    private fun showFingerprintPrompt(enable: Boolean) {
        BiometricsDialogHelper.checkEncryptVerify(
            context = activity,
            fragmentManager = activity.supportFragmentManager,
            tradePassword = "",
            onSuccess = {
                onRetryIgnored(enable, it)
            },
            onFailed = {
                onErrorIgnored(enable, it)
            },
            onCanceled = {
                onFallbackIgnored(enable)
            }
        )
    }

    private fun showConfirmDialog(
        enable: Boolean,
        context: Context,
        dialog: DialogView
    ) {
        // The lambda receives the loading dialog and starts the trade-password status job with the
        // enable flag the user confirmed.
        DialogManager.createLoadingDialog(activity, "", null, { loadingDialog ->
            confirmEnable(
                enable,
                loadingDialog
            )
        })
    }

    private fun onStateIgnored(enable: Boolean) {
    }

    private fun onErrorIgnored(
        enable: Boolean,
        given: Boolean
    ) {
    }

    private fun onRetryIgnored(
        enable: Boolean,
        given: Boolean
    ) {
    }

    private fun onFallbackIgnored(enable: Boolean) {
    }

    private fun confirmEnable(enable: Boolean, dialog: LifecycleDialog): Job {
        return viewModel.checkTradePwdStatus(enable)
    }

    private fun confirmDisable(enable: Boolean, dialog: LifecycleDialog): Job {
        return viewModel.unbindBiometrics(enable)
    }

    private fun onDisableIgnored(context: Context, dialog: DialogView, enable: Boolean) {

    }

    private fun onStatusChanged(pair: Pair<Boolean, Status>) {
        val (enable, status) = pair
        // Any status other than Status.Failed runs the trade-password check; its first lambda
        // opens the fingerprint prompt and its second hands enable to onStateIgnored.
        when (status) {
            is Status.Failed -> {

            }
            else -> {
                // 交易密码设置提示
                TradePwdHelper.checkTradePasswordState(
                    activity,
                    {
                        showFingerprintPrompt(enable)
                    },
                    {
                        onStateIgnored(enable)
                    }
                )
            }
        }
    }

    private fun onDataIgnored(pair: Pair<Boolean, Status>) {
        val (enable, status) = pair
        when (status) {
            is Status.Failed -> {

            }
            else -> {

            }
        }
    }
}
