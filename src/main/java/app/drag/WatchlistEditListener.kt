package app.drag

import cn.belnorex.data.network.entity.watchlist.Portfolio

/**
 * What a watchlist edit page reports to its screen; items are named by their unique mark.
 */
interface WatchlistEditListener {
    fun saveChanges()

    fun topItem(fromStockMark: String)

    fun unPinItem(fromStockMark: String)

    fun getPortfolios(stockMarkSet: Set<String>): ArrayList<Portfolio>

    fun deleteItems(stockMarkSet: Set<String>, isDelete: Boolean)

    fun pinItem(fromStockMark: String)

    fun moveItem(fromStockMark: String, toStockMark: String)
}
