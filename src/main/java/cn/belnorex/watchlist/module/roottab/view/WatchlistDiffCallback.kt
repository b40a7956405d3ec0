/*
 * A DiffUtil callback comparing two lists of watchlist rows. Row identity comes from itemsMatch.
 * Content equality for two stocks only checks stock code and product id; for other rows it also
 * falls back to itemsMatch.
 */
package cn.belnorex.watchlist.module.roottab.view

import androidx.recyclerview.widget.DiffUtil
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

class WatchlistDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemsMatch(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldContent = oldItems[oldItemPosition]
        val newContent = newItems[newItemPosition]

        return when {
            // Stock name and group id are not compared here, so a stock counted as the same item
            // is also counted as unchanged.
            oldContent is WatchlistStock && newContent is WatchlistStock -> oldContent.stockCode() == newContent.stockCode() && oldContent.productId() == newContent.productId()
            else -> itemsMatch(oldContent, newContent)
        }
    }

    private fun itemsMatch(oldItem: Any?, newItem: Any?): Boolean {
        return when {
            // Any two FilterModel rows match, whatever their fields, so the filter row is treated
            // as the same item between lists.
            oldItem is FilterModel && newItem is FilterModel -> true
            oldItem is WatchlistStock && newItem is WatchlistStock -> {
                oldItem.stockCode() == newItem.stockCode() && oldItem.productId() == newItem.productId()
                        && (oldItem.stockName() == newItem.stockName()) && (oldItem.groupId() == newItem.groupId())
            }

            else -> oldItem == newItem
        }
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }
}
