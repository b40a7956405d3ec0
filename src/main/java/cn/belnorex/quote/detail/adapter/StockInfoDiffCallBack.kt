/*
 * Guides the adapter's list diff: rows are matched by title and count as changed when their value
 * differs, and a non-null payload marks such a change.
 */
package cn.belnorex.quote.detail.adapter

import cn.belnorex.quote.detail.data.StockHandicap
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class StockInfoDiffCallBack(newList: List<StockHandicap>) :
    BaseQuickDiffCallback<StockHandicap>(newList) {

    /**
     * The title acts as row identity, so two rows with the same title count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: StockHandicap,
        newItem: StockHandicap
    ): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: StockHandicap,
        newItem: StockHandicap
    ): Boolean {
        return oldItem.value == newItem.value
    }

    override fun getChangePayload(oldItem: StockHandicap, newItem: StockHandicap): Any? {
        // An empty string is enough as a payload because convertPayloads ignores its contents.
        return if (oldItem.value != newItem.value) "" else null
    }

}
