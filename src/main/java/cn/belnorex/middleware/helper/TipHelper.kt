/*
 * Shows the tip_toast string through CustomToast, passing true as its third argument.
 */
package cn.belnorex.middleware.helper

import android.content.Context

import cn.belnorex.middleware.widget.CustomToast

import resources.StringIds

object TipHelper {

    fun showTip(context: Context) {
        CustomToast.showToast(context, StringIds.tip_toast, true)
    }
}
