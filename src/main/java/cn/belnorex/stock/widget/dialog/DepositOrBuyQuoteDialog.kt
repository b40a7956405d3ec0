/*
 * Shows a cancelable dialog with a close button and two action buttons. The action buttons share
 * one rounded, skin-colored background and pass their clicks, together with the dialog's
 * construction context, to an optional ActionListener.
 */
package cn.belnorex.stock.widget.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ViewIds
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources

class DepositOrBuyQuoteDialog(context: Context) : LifecycleDialog(context, ResourceIds.dialogDepositOrBuyQuote, -1) {
    private var actionListener: ActionListener? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // One drawable instance backs both buttons, so a later change to it, such as a new color,
        // shows on both; the 15 dp radius is converted to pixels for the screen density.
        val drawable = GradientDrawable()
        drawable.cornerRadius = DensityUtils.dpToPx(context, 15f).toFloat()
        drawable.setColor(SkinCompatResources.getColor(context, ColorIds.dialogButtonBackground))
        val activateBtn = findViewById<TextView>(ViewIds.firstButton)
        activateBtn.background = drawable

        val laterBtn = findViewById<TextView>(ViewIds.secondButton)
        laterBtn.background = drawable

        setOnButtonClick(ViewIds.closeButton) {
            dismiss()
        }

        // These two handlers never call dismiss, and with no listener set they do nothing, so
        // closing the dialog after an action is up to the listener.
        setOnButtonClick(ViewIds.firstButton) {
            actionListener?.onFirstButtonClick(context)
        }

        setOnButtonClick(ViewIds.secondButton) {
            actionListener?.onSecondButtonClick(context)
        }
    }

    /**
     * Returns the dialog so creation and listener setup can be chained; a later call replaces the
     * earlier listener.
     */
    fun setActionListener(listener: ActionListener): DepositOrBuyQuoteDialog {
        actionListener = listener
        return this
    }

    interface ActionListener {
        fun onFirstButtonClick(context: Context)
        fun onSecondButtonClick(context: Context)
    }
}
