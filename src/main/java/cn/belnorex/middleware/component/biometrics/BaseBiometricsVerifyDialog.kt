/*
 * Provides the shared dialog fragment for fingerprint prompts. It builds the dialog from the
 * lib_biometrics_dialog layout through DialogView, binds the title, message, icon, divider and
 * button views, and owns the vibrator and a short icon timer. Subclasses assign
 * fingerprintListener and drive the UI. startListening only starts that listener while errorState
 * is false, so setting errorState keeps onResume from restarting the sensor. onDestroy stops the
 * listener and disposes the timer.
 */
package cn.belnorex.middleware.component.biometrics

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import resources.R
import app.schedule.MainScheduler
import io.reactivex.rxjava3.core.Single
import app.speech.SpeechListener
import cn.belnorex.utils.android.StatusBarUtils
import widget.DialogView

/**
 * 公共指纹验证对话框模块
 */
open class BaseBiometricsVerifyDialog : AppCompatDialogFragment() {

    companion object

    /**
     * 振动器
     */
    private lateinit var vibratorService: Vibrator

    /**
     * 是否是错误状态
     */
    var errorState = false

    /**
     * 对话框的"确认按钮"、"取消按钮"
     */
    lateinit var tvPositive: TextView
    lateinit var tvNegative: TextView

    /**
     * 标题、中间提示、指纹图标和Divider
     */
    lateinit var tvBiometricsTitle: TextView
    lateinit var tvBiometricsMessage: TextView
    lateinit var ivBiometrics: ImageView
    lateinit var vCommonLine: View

    /**
     * 指纹监听器
     */
    var fingerprintListener: SpeechListener? = null

    /**
     * 定时器
     */
    private var timerDisposable: Disposable? = null

    /**
     * 初始化控件
     */
    private fun initViews() {
        // Runs after onCreateDialog, because it reads every view from the dialog that method
        // returns.
        tvPositive = dialog!!.findViewById(R.id.tv_positive)
        tvNegative = dialog!!.findViewById(R.id.tv_negative)
        ivBiometrics = dialog!!.findViewById(R.id.iv_biometrics)
        tvBiometricsTitle = dialog!!.findViewById(R.id.tv_biometricsTitle)
        tvBiometricsMessage = dialog!!.findViewById(R.id.tv_biometricsMessage)
        vCommonLine = dialog!!.findViewById(R.id.v_common_line)
    }

    /**
     * 销毁时钟
     */
    fun disposeTimer() {
        // A null timer means none was started; takeUnless skips dispose when the timer has already
        // finished or been disposed.
        timerDisposable?.takeUnless { it.isDisposed }?.dispose()
    }

    /**
     * 延时显示图标
     */
    fun showIconAfterDelay() {
        // Cancels any pending swap so that only the newest 200 ms timer is live. For example, two
        // calls 100 ms apart keep the error icon until 200 ms after the second call.
        disposeTimer()
        ivBiometrics.setImageResource(R.drawable.lib_biometrics_ic_error)
        // The swap back to the fingerprint icon is observed on the main scheduler because it
        // changes a view.
        timerDisposable = Single.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainScheduler)
            .subscribe(Consumer {
                ivBiometrics.setImageResource(R.drawable.lib_biometrics_ic_fingerprint)
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this set, back press and outside touch do not close the dialog; only the button
        // handlers and the dismiss calls do.
        isCancelable = false
        vibratorService = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        initViews()
        // In the subclasses fingerprintListener is still null at this point, because they assign
        // it after calling super. The sensor therefore actually starts in onResume.
        startListening()
        dialog?.window?.let {
            StatusBarUtils.setCutoutAlways(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogView(requireContext(), R.layout.lib_biometrics_dialog).dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        stopListening()
        disposeTimer()
    }

    override fun onResume() {
        super.onResume()
        startListening()
    }

    /**
     * 启动指纹监听器
     */
    fun startListening() {
        if (!errorState) {
            fingerprintListener?.startListening()
        }
    }

    /**
     * 停止指纹监听器
     */
    fun stopListening() {
        fingerprintListener?.stopListening()
    }

    /**
     * 震动反馈
     */
    fun vibrateFeedback() {
        // vibratorService is only set in onActivityCreated, so this must not run earlier. cancel
        // stops any running vibration before the new 100 ms pulse.
        if (vibratorService.hasVibrator()) {
            vibratorService.cancel()
            vibratorService.vibrate(100)
        }
    }
}
