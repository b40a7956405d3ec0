/*
 * Lets a list section be cleared and attached to a MultiTypeAdapter.
 */
package cn.belnorex.trade.view.fragment

import com.drakeet.multitype.MultiTypeAdapter

interface TradeListBinder {

    fun reset()

    fun bindAdapter(adapter: MultiTypeAdapter)
}
