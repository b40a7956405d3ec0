/*
 * Loads one page of a hot-rank list at a time and publishes it through rankStockLiveData as a
 * Result tagged Refresh for page 1 or PullLoading for later pages. page is the shared state:
 * refreshRankStocks resets it to 1, loadNextPage advances it, and RankExceptionHandler steps it
 * back when a request throws.
 */
package cn.belnorex.search.hotstock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.RankListRequest
import cn.belnorex.data.network.zeropocket.request.stock.RankParams
import cn.belnorex.data.network.zeropocket.response.stock.RankListResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HotStockViewModel : ViewModel() {

    val rankStockLiveData = MutableLiveData<Result<ArrayList<StockData>>>()

    private var page = 1

    /**
     * 加载某个榜单的数据
     *
     * @param rankType 榜单类型
     */
    fun loadRankStocks(rankType: String) {
        // The action is fixed from page before the coroutine starts, so callers set page first.
        val action = if (page == 1) Action.Refresh() else Action.PullLoading()
        viewModelScope.launch(RankExceptionHandler(CoroutineExceptionHandler, this@HotStockViewModel, action)) {
            val rankListRequest = RankListRequest()
            rankListRequest.params = RankParams(rankType, "hotRank", page, 20, 10, 1, null)
            val response: RankListResponse = StockRepository.getRankList(rankListRequest)
            // A null quoteDataList is published as an empty list; each success holds only that
            // page's rows.
            rankStockLiveData.value = Result.Success(action, response.quoteDataList ?: ArrayList())
        }
    }

    fun loadNextPage(rankType: String) {
        page++
        loadRankStocks(rankType)
    }

    fun refreshRankStocks(rankType: String) {
        page = 1
        loadRankStocks(rankType)
    }

    // 请求失败时回退页码，并保留已有数据发出失败结果
    class RankExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val model: HotStockViewModel,
        private val action: Action) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            // Undoes loadNextPage's increment, e.g. a failed page 3 returns to 2 so the next
            // loadNextPage asks for page 3 again; page 1 is never lowered.
            if (model.page > 1) {
                model.page -= 1
            }

            val list = model.rankStockLiveData.value
            // The failure carries the previous value's data, or an empty list if none was set, so
            // observers keep what they already showed.
            model.rankStockLiveData.value = Result.Failed(action, list?.data ?: ArrayList(), exception)

        }

    }

}
