/*
 * Adapts a no-argument cancel action to the (Context, DialogHandle) callback type; neither the
 * context nor the handle is used.
 */
package cn.belnorex.openaccount.helper

import android.content.Context
import dialog.DialogHandle

internal class LivingHelperShowVerifyCommonFailedDialog2(private val cancelAction: () -> Unit) :
    (Context, DialogHandle) -> Unit {
    override fun invoke(p1: Context, p2: DialogHandle): Unit {
            cancelAction.invoke()
        }

}
