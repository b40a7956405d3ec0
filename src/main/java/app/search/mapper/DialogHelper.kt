/*
 * Provides two stateless helpers: one compares filter maps, and one shows a verify confirmation
 * dialog. The dialog is built through DialogManager, and its top button runs the caller's action
 * through invokeVerifyAction.
 */
package app.search.mapper

import android.content.Context
import android.view.Gravity
import cn.belnorex.middleware.manager.DialogManager
import dialog.DialogView
import app.chart.res.StringRes2

object DialogHelper {

    /**
     * Key sets must match exactly, and each scope's lists must have equal size with the first
     * containing every element of the second, so order is ignored; for example, [a, b] against [b,
     * a] gives true.
     */
    fun sameFilters(filter1: Map<String, List<String>>, filter2: Map<String, List<String>>): Boolean {
        if (filter1.keys != filter2.keys) return false
        return filter1.all { (scope, values) ->
            val otherValues = filter2[scope] ?: return@all false
            values.size == otherValues.size && values.containsAll(otherValues)
        }
    }

    /**
     * 显示验证弹框
     */
    fun showVerifyDialog(context: Context, verifyAction: () -> Unit) {
        // The bottom button shows the platform cancel text and gets no action here; only the top
        // button is wired to verifyAction.
        val dialog = DialogManager.createTopBottomDialog(
            context = context,
            title = context.getString(StringRes2.verifyTitle),
            alertMsg = context.getString(StringRes2.verifyMessage),
            topButton = context.getString(StringRes2.verifyButton),
            bottomButton = context.getString(android.R.string.cancel),
            topAction = { ctx, dlg ->
                invokeVerifyAction(verifyAction, ctx, dlg)
            },
            alertMsgGravity = Gravity.START
        )
        dialog.show()
    }

    /**
     * The context and dialog handed to the top action are ignored, and only verifyAction runs.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeVerifyAction(verifyAction: () -> Unit, ctx: Context, dlg: DialogView) {
        verifyAction.invoke()
    }
}
