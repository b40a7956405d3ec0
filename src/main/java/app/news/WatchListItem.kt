/*
 * Holds one watch-list news entry with its linked stocks, where sortNo and category may be null.
 */
package app.news

import cn.belnorex.middleware.model.StockModel

class WatchListItem(
    val newsId: String, val title: String, val source: String, val url: String, val timestamp: Long,
    val stockModelList: List<StockModel>, val newsSource: Int, val date: String, val sortNo: Long?,
    val category: String?,
) {
}
