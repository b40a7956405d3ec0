/*
 * Adapts a no-argument confirm action to the (Context, DialogHandle) callback shape, ignoring both
 * arguments when invoked.
 */
package cn.belnorex.openaccount.helper

import android.content.Context
import dialog.DialogHandle

internal class LivingHelperShowLivingVerifyLimitDay1(private val confirmAction: () -> Unit) :
    (Context, DialogHandle) -> Unit {
    override fun invoke(p1: Context, p2: DialogHandle): Unit {
            confirmAction.invoke()
        }

}
