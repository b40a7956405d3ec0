/*
 * Drives a trade password row in a multitype list. A grid password field is filled from a custom
 * digital keyboard, the title can become a biometric tip, and a close control and a finished entry
 * report through callbacks on TradeUnlockParams. The binder keeps state across calls. bindDialog
 * must run before any tip tap, so the lateinit dialog is set. onViewAttachedToWindow records the
 * attached holder's field and title, so clearPassword and the tip styling can reach them.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.middleware.widget.DigitalKeyboardView
import cn.belnorex.ui.core.password.GridPasswordEditText
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.TradeUnlockParams
import password.OnPasswordChangedListener
import resources.ColorIds
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.margin.RouteNavigator

class TradeDialogPasswordVerifyViewBinder : ItemViewBinder<TradeUnlockParams, TradeDialogPasswordVerifyViewBinder.TradeDialogPasswordVerifyViewHolder>() {
    /**
     * It is set while a holder is attached and cleared on detach, so clearPassword does nothing
     * when no row is attached.
     */
    private var passwordInput: EditText? = null
    private var fingerTipView: TextView? = null
    private var fingerTipShown: Boolean = false
    /**
     * It must be set through bindDialog before a tip tap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AppCompatDialogFragment

    /**
     * marginTop is in dp and is converted to pixels. If the keyboard's params are not margin
     * params, nothing changes.
     */
    private fun setKeyboardMarginTop(customKeyboard: DigitalKeyboardView, marginTop: Int) {
        if (customKeyboard.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp: ViewGroup.MarginLayoutParams =
                customKeyboard.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(
                lp.leftMargin, ScreenUtils.dpToPx(marginTop), lp.rightMargin,
                lp.bottomMargin
            )
            customKeyboard.setLayoutParams(lp)
        }
    }

    fun bindDialog(dialog: AppCompatDialogFragment, isFingerTip: Boolean) {
        this.dialog = dialog
        this.fingerTipShown = isFingerTip
    }

    /**
     * Turns the title into a tappable biometric tip: it clears the drawables, sets the tip text,
     * size and colour, and sends taps to onFingerTipClick. It does nothing unless bindDialog
     * enabled the tip and a holder is attached.
     */
    private fun applyFingerTipStyle(context: Context) {
        if (!fingerTipShown) return
        if (fingerTipView == null) return
        fingerTipView?.run {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            this.text = context.getString(StringIds.biometricsVerifyTip)
            this.setTextSize(12.0f)
            this.setTextColor(context.resources.getColor(ColorIds.fingerTipColor))
            this.setOnClickListener {
                onFingerTipClick(context, this@TradeDialogPasswordVerifyViewBinder, it)
            }
        }
    }

    companion object {
        /**
         * If the auto-login verify type is fingerprint and the device supports biometrics, it
         * broadcasts device_biometric_open and dismisses the dialog. With any other verify type it
         * opens the account settings route and dismisses the dialog. With fingerprint chosen but
         * no support, the dialog stays open.
         */
        private fun onFingerTipClick(
            context: Context,
            binder: TradeDialogPasswordVerifyViewBinder,
            view: View
        ) {
            //用户选择了指纹
            if (AutoLoginManager.getAutoLoginVerifyType() == AutoLoginVerifyType.FINGERPRINT_RECOGNITION) {
                val fingerTipEnable =
                    BiometricsSettings.checkBiometricsSupport(context)
                //设备支持指纹
                if (fingerTipEnable) {
                    val intent = Intent("device_biometric_open")
                    BaseApp.getAppContext().sendBroadcast(intent)
                    if (binder.dialog != null) {
                        binder.dialog.dismiss()
                    }
                }
            } else {
                RouteNavigator.navigateTo(
                    "/belnorex_mine/AccountSettingActivity",
                    context
                )
                if (binder.dialog != null) {
                    binder.dialog.dismiss()
                }
            }
        }

        private fun onInputChar(holder: TradeDialogPasswordVerifyViewHolder, input: String) {
            // Keys beyond six characters are dropped: at five characters one more key fills the
            // field, and a seventh is ignored.
            if (holder.passwordEdit.password.length < 6) {
                Logs.wtf("input trade password letter in trade password verify dialog")
                holder.passwordEdit.setText(holder.passwordEdit.password + input)
            }
        }


        private fun onDeleteChar(holder: TradeDialogPasswordVerifyViewHolder) {
            Logs.wtf("delete trade password letter in trade password verify dialog")
            val preInput = holder.passwordEdit.password
            // Removes the last character, so "1234" becomes "123". An empty password is set to
            // null instead, because substring(0, -1) would throw.
            holder.passwordEdit.setText(
                if (preInput.isEmpty()) null else preInput.substring(0, holder.passwordEdit.password.length - 1)
            )
        }

        private fun onConfirmClick(item: TradeUnlockParams, view: View) {
            item.closeAction.call(true)
        }
    }


    fun clearPassword() {
        // Works through passwordInput rather than a holder, so it reaches only the field of the
        // row attached most recently.
        passwordInput?.setText("")
    }


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogPasswordVerifyViewHolder {
        return TradeDialogPasswordVerifyViewHolder(
            inflater.inflate(LayoutIds.tradeDialogPasswordVerify, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogPasswordVerifyViewHolder,
        item: TradeUnlockParams
    ) {

        // This runs on every bind, so the 30 dp top margin is applied again each time the holder
        // is reused.
        setKeyboardMarginTop(holder.keyboard, 30)
        holder.keyboard.setOnInputAction {
            onInputChar(holder, it)
        }
        holder.keyboard.setOnDeleteAction {
            onDeleteChar(holder)
        }
        // The view stored as fingerTipText closes through the item's closeAction with true. The
        // title view is the one restyled as the fingerprint tip.
        holder.fingerTipText.setOnClickListener { v -> onConfirmClick(item, v) }

        // onInputFinish passes the completed password to the item's callback. Changes along the
        // way are ignored.
        holder.passwordEdit.setOnPasswordChangedListener(object : OnPasswordChangedListener {
            override fun onInputFinish(pwd: String) {
                Logs.wtf("trade password input finish in trade password verify dialog")
                item.passwordFinishAction.call(pwd)
            }

            override fun onPasswordChanged(pwd: String?) {

            }
        })


        // Only tradeUnlockType 1 puts in the trade password confirm text. For any other value, the
        // text from the layout or from an earlier bind stays.
        if (item.tradeUnlockType == 1) {
            holder.confirmText.text =
                BaseApp.getAppContext().getString(StringIds.tradePasswordConfirm)
        }
    }

    inner class TradeDialogPasswordVerifyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val passwordEdit: GridPasswordEditText = itemView.findViewById(ViewIds.passwordEdit)
        val titleText: TextView = itemView.findViewById(ViewIds.passwordTitle)
        val fingerTipText: TextView = itemView.findViewById(ViewIds.passwordClose)
        val keyboard: DigitalKeyboardView = itemView.findViewById(ViewIds.passwordKeyboard)
        val confirmText: TextView = itemView.findViewById(ViewIds.passwordConfirm)
    }

    /**
     * On attach, this holder's password field and title are recorded in binder fields, and the
     * holder attached last wins. The title is styled as a tip only when biometric hardware is
     * detected and bindDialog enabled it.
     */
    override fun onViewAttachedToWindow(holder: TradeDialogPasswordVerifyViewHolder) {
        passwordInput = holder.passwordEdit
        fingerTipView = holder.titleText
        val context = holder.itemView.context
        val fingerTipEnable = BiometricsSettings.isHardwareDetected(context)
        if (fingerTipEnable) {
            applyFingerTipStyle(context)
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: TradeDialogPasswordVerifyViewHolder) {
        passwordInput = null
        super.onViewDetachedFromWindow(holder)
    }

}
