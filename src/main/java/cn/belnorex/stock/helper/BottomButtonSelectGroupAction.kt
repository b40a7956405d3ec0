/*
 * Holds a context and a portfolio list and, when invoked with no arguments, passes both to
 * SelectGroupHelper.toSelectGroupActivity.
 */
package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.helper.SelectGroupHelper

internal class BottomButtonSelectGroupAction(
    private val context: Context,
    private val portfolios: ArrayList<Portfolio>,
) : () -> Unit {
    override fun invoke() {
        SelectGroupHelper.toSelectGroupActivity(context, portfolios)
    }
}
