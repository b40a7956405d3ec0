/*
 * Fits a no-argument callback to the dialog callback signature, running confirmAction without
 * using the context or dialog.
 */
package cn.belnorex.stock.helper

import android.content.Context
import ui.DialogHandle

internal class GreyMarketConfirmAction(
    private val confirmAction: () -> Unit,
) : (Context, DialogHandle) -> Unit {
    override fun invoke(context: Context, dialog: DialogHandle) = confirmAction()
}
