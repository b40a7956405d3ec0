/*
 * Shows the device-verification step of a trade dialog as a list item. The user types a code with
 * an in-view digit keyboard, may mark the device as trusted, and taps verify, which passes the
 * code and a "1"/"0" trusted flag to the injected verification callback. Each bind first resets
 * the views and stops any running countdown, then starts a 60-second resend countdown without a
 * network call. Tapping resend goes through a loading dialog and the send callback instead, and
 * restarts the countdown only on success. The countdown subscription is held in one field shared
 * by every holder this binder binds, so a new bind ends the previous countdown.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.DigitalKeyboardView
import cn.belnorex.middleware.widget.NewStyleGridPasswordEditTextView
import com.drakeet.multitype.ItemViewBinder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import password.OnPasswordChangedListener
import app.trade.model.DeviceVerifyModel
import resources.R
import app.schedule.MainScheduler
import java.util.concurrent.TimeUnit

/**
 * Receives the typed code and the trusted-device flag ("1" or "0"), and returns the job whose
 * completion restores the verify button.
 */
typealias VerificationAction = (String, String) -> Job

/**
 * The implementation must call onSuccess or onFail: success restarts the resend countdown, and
 * failure makes the resend label clickable again at once.
 */
typealias SendVerificationAction = (onSuccess: () -> Unit, onFail: () -> Unit) -> Job

typealias CloseAction = () -> Unit

/**
 *
 * 交易 dialog 的设备验证模块 viewBinder.
 *
 *  验证、发送验证码与关闭的交互通过构造参数传入的回调完成.
 */
class TradeDialogSecurityVerificationViewBinder(
        private val verificationAction: VerificationAction,
        private val sendVerificationAction: SendVerificationAction,
        private val closeAction: CloseAction
) : ItemViewBinder<DeviceVerifyModel, TradeDialogSecurityVerificationViewBinder.ViewHolder>() {
    companion object {
        /**
         * Seconds counted down on the resend label before it can be tapped again.
         */
        private const val RESEND_WAITING_TIME = 60L
    }

    /**
     * Holds the most recent countdown so that the next bind can dispose it in resetViews.
     */
    private var countdownDisposable: Disposable? = null

    private var currentHolder: ViewHolder? = null

    /**
     * resetViews runs before the countdown starts, so disposing the old countdown (whose doFinally
     * rewrites the resend label) happens before the new countdown takes over the label.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: DeviceVerifyModel) {
        val context = holder.itemView.context
        currentHolder = holder
        // 初始化部分 view 的样式与状态.
        resetViews(context, holder, item)
        // 开始重发验证码的倒计时.
        requestResendCode(context, needNetworkInaction = false, holder.resendView)

        // 交互事件. 包含点击验证,重新获取,输入密码.

        holder.verifyButton.setOnClickListener {
            Logs.wtf("click on tv verify btn to check verification code")
            // Clearing the label makes room for the progress bar; the label returns only when the
            // returned job completes.
            holder.verifyButton.text = ""
            holder.progressBar.visibility = View.VISIBLE
            // A checked box maps to "1" and an unchecked box to "0".
            val trustedDevice = if (holder.checkBox.isChecked) "1" else "0"
            holder.checkBoxLabel.setOnClickListener {
                // checkbox的右侧
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            }
            verificationAction(holder.passwordInput.getText(), trustedDevice)
                    .invokeOnCompletion {
                        // invokeOnCompletion fires whether the job finishes normally, fails or is
                        // cancelled, so the button is restored in each case.
                        holder.progressBar.visibility = View.GONE
                        holder.verifyButton.setText(R.string.verify)
                    }
        }

        holder.resendView.setOnClickListener {
            Logs.wtf("click on resend btn to resend verification code")
            // Unlike the bind-time call, this call makes a network request before counting down.
            requestResendCode(context, needNetworkInaction = true, tvResend = holder.resendView)
        }

        // Keys are inserted at the cursor of the grid input rather than appended, so a digit typed
        // after moving the cursor lands there.
        holder.keyboardView.setOnInputAction { key ->
            val curPos = holder.passwordInput.getPasswordEditText().selectionStart
            if (holder.passwordInput.getPasswordEditText().text != null) {
                holder.passwordInput.getPasswordEditText().text?.insert(curPos, key)
            }
        }

        holder.keyboardView.setOnDeleteAction {
            val curPos = holder.passwordInput.getPasswordEditText().selectionStart
            // Deletes the single character left of the cursor; with the cursor at position 0,
            // nothing is removed.
            if (holder.passwordInput.getPasswordEditText().text != null && curPos > 0) {
                holder.passwordInput.getPasswordEditText().text?.delete(curPos - 1, curPos)
            }
        }

        // The grid input takes focus while the system keyboard stays hidden, which leaves the
        // digit keyboard as the way to type.
        holder.passwordInput.getPasswordEditText().showSoftInputOnFocus = false
        holder.passwordInput.getPasswordEditText().requestFocus()
        holder.phoneText.text = AccountUtils.maskAccount(item.verifyPwdData.tradePhone)
        // Tapping the item's root view calls the close callback.
        holder.rootView.setOnClickListener { closeAction() }
    }

    /**
     * 安全验证视图的 ViewHolder, 包含对应的各个 view 对象.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = itemView.findViewById<View>(R.id.rootView)

        private val titleView = itemView.findViewById(R.id.tv_dialog_title) as TextView

        /**
         * 隐去号码显示用的TextView.
         */
        val phoneText = itemView.findViewById(R.id.tv_phone) as TextView

        /**
         * 带格式的密码输入框.
         *
         * 使用约定:
         *  1. 需要设置密码变更监听器根据当前内容 update button 状态
         *  2. 需要设置键盘的点击反馈做变更
         */
        val passwordInput = itemView.findViewById(R.id.grid_password_view) as NewStyleGridPasswordEditTextView

        /**
         * 重复获取按钮.
         *
         * 使用约定:
         *  1. 发起请求后显示失效，并进行等待.
         *  2. 倒计时一个周期后恢复点击事件,点击后会重新进行请求.
         */
        val resendView = itemView.findViewById(R.id.tv_resend) as TextView

        /**
         * 设备验证按钮.
         */
        val verifyButton = itemView.findViewById(R.id.tv_verify) as TextView

        /**
         * 自定义的数字键盘.
         *
         * 使用约定:
         *   1. 键盘的输入与删除事件作用于密码输入框上.
         */
        val keyboardView = itemView.findViewById(R.id.tv_key_board) as DigitalKeyboardView

        /**
         * 作为 进度条处理.
         *
         * 使用约定
         *  1. 点击验证按钮后显示.
         */
        val progressBar = itemView.findViewById(R.id.pb_loading_indicator) as ProgressBar

        /**
         * 记住当前设备的选项.
         *
         * 使用约定:
         *  1. 选中状态确认按钮时, 可信设备状态参数为 "1".
         */
        val checkBox = itemView.findViewById(R.id.cb_is_trusted_device) as CheckBox

        /**
         * 记住当前设备的选项的 label.
         *
         * 使用约定:
         *  1. 点击可以进行勾选框的切换.
         */
        val checkBoxLabel = itemView.findViewById(R.id.device_verify_check_box_label) as TextView

        /**
         * The listener is registered once per holder, so the verify button follows the input
         * contents on every later bind as well.
         */
        init {
            passwordInput.setNeedForceShowKeyboard(false)
            passwordInput.setOnPasswordChangedListener(object : OnPasswordChangedListener {
                override fun onInputFinish(pwd: String?) = Unit

                override fun onPasswordChanged(pwd: String?) {
                    updateVerifyButton()
                }
            })
        }

        /**
         * 根据密码输入框的内容更新验证按钮的可用状态.
         */
        private fun updateVerifyButton() {
            // Verify stays disabled while the input is empty, so an empty code cannot be
            // submitted.
            verifyButton.isEnabled = passwordInput.getText().isNotEmpty()
        }
    }

    /**
     * The new countdown is stored only on success; on failure no countdown runs, and the label is
     * reset so the user can retry immediately.
     */
    private fun requestResendCode(context: Context, needNetworkInaction: Boolean, tvResend: TextView) {
        if (needNetworkInaction) {
            // 触发新的验证码, 将会有一个新的接口调用.
            DialogManager.createLoadingDialog(
                    context = context,
                    loadingActionCoroutine = { dialog ->
                        sendVerificationAction(
                                {
                                    // on success
                                    countdownDisposable = startCountdown(context, tvResend, RESEND_WAITING_TIME)
                                },
                                {
                                    // on failure
                                    tvResend.setText(R.string.resend_verification_code)
                                    tvResend.isEnabled = true
                                })
                    })
        } else {
            // 延续之前的验证码, 只用维持倒计时.
            countdownDisposable = startCountdown(context, tvResend, RESEND_WAITING_TIME)
        }
    }

    /**
     * Disables the label, then ticks once per second from 0 and shows time minus the tick. With
     * time 60, the label reads 60 at once and 0 after 60 seconds; tick 61 fails takeWhile, and the
     * stream completes. doFinally then restores the resend text and enables the label, which also
     * happens on error or when resetViews disposes the stream.
     */
    private fun startCountdown(context: Context, tvResend: TextView, time: Long): Disposable {
        tvResend.isEnabled = false

        // interval ticks on RxJava's computation scheduler, so observeOn is placed before
        // doFinally and subscribe to move the label updates onto the main scheduler.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile { it <= time }
                .observeOn(MainScheduler.mainScheduler)
                .doFinally {
                    tvResend.setText(R.string.resend_verification_code)
                    tvResend.isEnabled = true
                }
                .subscribe({
                    tvResend.text = context.getString(R.string.resend_countdown, (time - it).toString())
                }, {
                    Logs.error("start count down, error = " + it.message)
                })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent's
        // layout params still apply.
        val view = inflater.inflate(R.layout.trade_dialog_security_verification, parent, false)
        return ViewHolder(view)
    }

    /**
     * 进行 view 的默认初始化, 当再次使用时 恢复页面的初始状态.
     */
    private fun resetViews(context: Context, holder: ViewHolder, item: DeviceVerifyModel) {
        // Disposing runs the old countdown's doFinally, which resets the resend label; the lines
        // below then set the initial texts.
        countdownDisposable?.dispose()
        holder.resendView.text = context.getString(R.string.get_verification_code)
        // Clears any code left from a previous bind of this holder.
        holder.passwordInput.setText("")
        holder.phoneText.text = AccountUtils.maskAccount(item.verifyPwdData.tradePhone)
    }
}
