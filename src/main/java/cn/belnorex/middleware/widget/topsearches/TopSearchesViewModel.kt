/*
 * Fetches the top-searches list, converts each entry into a TopSearchesModel and publishes a
 * reordered list through topSearchesLiveData. Watchlist queries, adds and deletes are delegated to
 * MiddlewareManager. A successful add also sets selectedItemLiveData through AddWatchlistCallback.
 * pickCycleItems decides what is published: stocks already in the watchlist only fill up the
 * places left below three.
 */
package cn.belnorex.middleware.widget.topsearches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.getTopSearchesStockList
import cn.belnorex.middleware.manager.MiddlewareManager
import io.reactivex.rxjava3.disposables.Disposable
import app.util.NumberParser

class TopSearchesViewModel : ViewModel(), TopSearchesWatchlistOps {

    val topSearchesLiveData = MutableLiveData<List<TopSearchesModel>>()

    val selectedItemLiveData = MutableLiveData<TopSearchesModel>()

    override fun fetchTopSearches(): Disposable {
        // A null entry or null field becomes an empty string, and colorType goes through
        // NumberParser with 0 passed as the default. The caller owns the returned Disposable; the
        // plugin disposes it on refetch and on destroy.
        return getTopSearchesStockList()
                .p { list ->
                    list.map { contract ->
                        TopSearchesModel(
                                stockCode = contract?.stockCode ?: "",
                                changeRate = contract?.changeRate ?: "",
                                marketCode = contract?.marketCode ?: "",
                                chineseName = contract?.chineseName ?: "",
                                englishName = contract?.englishName ?: "",
                                stockType = contract?.stockType ?: "",
                                colorType = NumberParser.parseInt(contract?.colorType, 0),
                                desc = contract?.desc ?: ""
                        )
                    }
                }
                .t { list ->
                    if (list.isNotEmpty()) {
                        // Both branches go through pickCycleItems, which returns an empty list for
                        // empty input, so an empty fetch publishes an empty list.
                        topSearchesLiveData.value = pickCycleItems(list.toMutableList())
                    } else {
                        topSearchesLiveData.value = pickCycleItems(emptyList())
                    }
                }
    }

    /**
     * 获取自选状态的 hash code
     */
    override fun getWatchlistHash(): Int {
        return MiddlewareManager.getStockWatchlistList().hashCode()
    }

    /**
     * 判断股票是否在自选列表中
     */
    override fun isInWatchlist(data: TopSearchesModel): Boolean {
        return MiddlewareManager.newWatchlistProvider.isInWatchlist(data.stockCode)
    }

    /**
     * 添加自选股
     */
    override fun addWatchlistStock(
        data: TopSearchesModel,
        onSuccess: () -> Unit,
        onOverflow: () -> Unit
    ) {
        // No capacity left (getWatchlistSize is the room remaining): the limit dialog instead of the add.
        if (MiddlewareManager.newWatchlistProvider.getWatchlistSize() <= 0) {
            // Returns before the add, so neither onSuccess nor the selection update runs.
            onOverflow()
            return
        }
        // The result arrives through AddWatchlistCallback, which ignores a false result.
        MiddlewareManager.newWatchlistProvider
                .addWatchlistStock(
                        "1", data, true,
                        AddWatchlistCallback(onSuccess, this, data)
                )
    }

    /**
     * 删除自选股
     */
    override fun deleteWatchlistStock(
        data: TopSearchesModel,
        callback: (Boolean) -> Unit
    ) {
        // The result is forwarded unchanged to the caller's callback.
        MiddlewareManager.newWatchlistProvider
                .deleteWatchlistStock(
                        "1", data.stockCode, DeleteWatchlistCallback(callback)
                )
    }

    /**
     * 优先保留不在自选中的股票，不足 [DISPLAY_COUNT] 条时用自选中的补齐
     */
    fun pickCycleItems(currentCycleList: List<TopSearchesModel>): List<TopSearchesModel> {

        val resultList = mutableListOf<TopSearchesModel>()

        val inWatchlistMark = mutableListOf<TopSearchesModel>()

        if (currentCycleList.isEmpty()) return resultList

        // Watchlist entries are matched by stockMark, which is compared against the market code
        // followed by the stock code.
        val watchlistStockSet = MiddlewareManager.getStockWatchlistList().map { entity ->
            entity.stockMark
        }.toSet()

        for (item in currentCycleList) {
            val stockMark = item.marketCode + item.stockCode

            if (watchlistStockSet.contains(stockMark)) {
                inWatchlistMark.add(item)
            } else {
                resultList.add(item)
            }
        }

        // Example: five fetched items with one outside the watchlist give leftPlace 2, so the
        // result is that one item plus the first two watchlist items in fetch order; with four
        // outside, leftPlace is -1 and only those four are kept.
        val leftPlace = DISPLAY_COUNT - resultList.size

        // When every item is already in the watchlist, nothing is added and the result stays
        // empty.
        if (resultList.isNotEmpty() && leftPlace > 0) {
            resultList.addAll(inWatchlistMark.take(leftPlace))
        }
        return resultList
    }

    companion object {

        private const val DISPLAY_COUNT = 3
    }

}
