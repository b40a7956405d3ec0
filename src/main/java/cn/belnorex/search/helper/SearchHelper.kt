/*
 * Search helpers: one compares two filter maps by content, and the other asks for confirmation
 * before all search history is cleared.
 */
package cn.belnorex.search.helper

import android.content.Context
import android.view.Gravity
import cn.belnorex.middleware.manager.DialogManager
import search.R

object SearchHelper {

    /**
     * Both maps need exactly the same keys, and each list needs the same size as its counterpart
     * and must contain all its entries, so order is ignored: ["1","2"] matches ["2","1"].
     */
    fun isSameFilter(filter1: Map<String, List<String>>, filter2: Map<String, List<String>>) =
        filter1.keys == filter2.keys && filter1.all { (key, value) ->
            val value2 = filter2[key]
            value2 != null && value.size == value2.size && value.containsAll(value2)
        }

    fun showDeleteVerifyDialog(
        context: Context,
        verifyAction: () -> Unit
    ) {
        val message = context.getString(R.string.search_delete_all_search_history)
        val cancel = context.getString(R.string.middleware_cancel)
        val verify = context.getString(R.string.middleware_verify)

        // The caller's action runs only from the confirm callback, whose two arguments are
        // ignored, and the message is aligned to the start.
        DialogManager.createTwoButtonDialog(
            context,
            alertMsg = message,
            leftButton = cancel,
            rightButton = verify,
            confirmAction = { _, _ ->
                verifyAction.invoke()
            },
            alertMsgGravity = Gravity.START
        ).show()
    }
}
