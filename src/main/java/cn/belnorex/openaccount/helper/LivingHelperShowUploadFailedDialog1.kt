/*
 * Wraps a retry action as a (Context, DialogHandle) callback, discarding both arguments and
 * running only the stored action.
 */
package cn.belnorex.openaccount.helper

import android.content.Context
import dialog.DialogHandle

internal class LivingHelperShowUploadFailedDialog1(private val retryAction: () -> Unit) :
    (Context, DialogHandle) -> Unit {
    override fun invoke(p1: Context, p2: DialogHandle): Unit {
            retryAction.invoke()
        }

}
