/*
 * Fetches a stock rank list for the UI and publishes it through two LiveData streams: the rows
 * with an end-of-list flag, and a loading status. queryStockRank2 launches a coroutine that first
 * sets the status to Loading. It then collects the repository flow into RankListCollector, which
 * builds the rows and sets Success. If that coroutine throws, RankListErrorHandler sets Failed
 * instead. Both nested classes hold the view model and write its private state directly.
 */
package cn.belnorex.market.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.StockRankResponse
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import app.market.MarketTabBuilder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RankListViewModel(application: Application) : AndroidViewModel(application) {
    //列表显示数据
    private val rankListState = MutableLiveData<Pair<Boolean, List<Any>>>()
    /**
     * The Boolean is true when the latest page had no rank rows. The list holds the rank rows,
     * followed by the optional trade tip.
     */
    val rankList: LiveData<Pair<Boolean, List<Any>>> = rankListState.asLiveData()
    private val statusState: MutableLiveData<Status> = MutableLiveData<Status>()
    val status: LiveData<Status> = statusState.asLiveData()


    /**
     * 要获取的分页数量
     */
    private var pageSize: Int = 20


    fun loadRankList(
        isLoadMore: Boolean,
        marketKey: String,
        tab: String,
        sortField: Int,
        reverse: Int,
        ahList: Int?,
        onDone: (() -> Unit)?,
    ) {

    }


    /**
     * 加载榜单典型
     */
    fun queryStockRank2(
        marketId: String, stockType: String, footMarketId: String,
        sortField: String, reverse: Int?, page: Int,
        sector: String,
        onDone: (() -> Unit)?,
    ) {
        // The handler only receives what this launched coroutine throws, and it does not call
        // onDone, so the callback runs only after a page is published successfully.
        viewModelScope.launch(RankListErrorHandler(this@RankListViewModel)) {
            statusState.value = Status.Loading
            MarketRepository.queryStockRank(
                marketId, sortField, reverse, page, sector
            ).collect(RankListCollector(footMarketId, this@RankListViewModel, onDone))
        }
    }

    private class RankListErrorHandler(
        private val model: RankListViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query stock rank failed, error = $exception")

            // This replaces Loading, so observers see the failure even though no rank list is
            // posted.
            model.statusState.value = Status.Failed(exception)
        }
    }


    private class RankListCollector(
        private val footMarketId: String,
        private val model: RankListViewModel,
        private val after: (() -> Unit)?
    ) : FlowCollector<List<StockRankResponse.StkData>?> {
        override suspend fun emit(value: List<StockRankResponse.StkData>?) {
            collectStockRanks(value)
        }


        private fun collectStockRanks(stockRanks: List<StockRankResponse.StkData>?) {

            val items = mutableListOf<Any>()

            if (stockRanks != null) {
                items.addAll(MarketTabBuilder.toRankStockItems(stockRanks))
            }

            // The flag is checked before the trade tip is appended, so the footer never counts as
            // data. A null or empty page with a tip still publishes (true, [tip]).
            val isLoadMoreEnd = items.isNullOrEmpty()

            //底部添加免责声明
            MarketTabBuilder.getNormalTradeTip(footMarketId)?.let {
                items.add(it)
            }

            model.rankListState.value = isLoadMoreEnd to items
            model.statusState.value = Status.Success
            // This runs after both LiveData values are set, once for each page the flow emits.
            after?.invoke()
        }
    }
}
