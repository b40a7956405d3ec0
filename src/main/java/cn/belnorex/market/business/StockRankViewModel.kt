/*
 * Loads one page of a stock rank list and publishes the rows with an end-of-paging flag. Loading,
 * Success and Failed go to the status LiveData inherited from BaseMarketListViewModel.
 * queryStockRank launches the request, and StockRankCollector turns each emitted page into rows
 * and sets Success. StockRankErrorHandler sets Failed when the coroutine throws. Unlike
 * RankListViewModel, this class takes no completion callback and decides the end of paging by page
 * size.
 */
package cn.belnorex.market.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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

class StockRankViewModel(savedStateHandle: SavedStateHandle) : BaseMarketListViewModel() {
    //列表显示数据
    private val stockRankState = MutableLiveData<Pair<Boolean, List<Any>>>()
    val stockRank: LiveData<Pair<Boolean, List<Any>>> = stockRankState.asLiveData()

    /**
     * 加载榜单典型
     */
    fun queryStockRank(
        marketId: String, stockType: String, footMarketId: String,
        sortField: String, reverse: Int?, page: Int,
        sector: String,
    ) {

        // The status is set to Loading before the request, so observers see Loading first and then
        // Success or Failed from the nested classes.
        viewModelScope.launch(StockRankErrorHandler(this@StockRankViewModel)) {

            status.value = Status.Loading

            MarketRepository.queryStockRank(
                marketId, sortField, reverse, page, sector
            ).collect(
                StockRankCollector(footMarketId, this@StockRankViewModel)
            )
        }
    }

    private class StockRankErrorHandler(
        private val model: StockRankViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query stock rank failed, error = $exception")

            model.status.value = Status.Failed(exception)
        }
    }


    private class StockRankCollector(
        private val footMarketId: String,
        private val model: StockRankViewModel
    ) : FlowCollector<List<StockRankResponse.StkData>?> {
        override suspend fun emit(value: List<StockRankResponse.StkData>?) {
            collectStockRanks(value)
        }


        private fun collectStockRanks(stockRanks: List<StockRankResponse.StkData>?) {

            val items = mutableListOf<Any>()

            if (stockRanks != null) {
                items.addAll(MarketTabBuilder.toRankStockItems(stockRanks))
            }

            //当前页数量小于20时，不再加载更多，即已达到底部
            val isLoadMoreEnd = items.isNullOrEmpty() || items.size < 20

            //底部添加免责声明
            MarketTabBuilder.getNormalTradeTip(footMarketId)?.let {
                items.add(it)
            }

            // The end flag was computed from the rank rows only, before the tip was added. For
            // example, 15 rows gives true because there are fewer than 20, while 20 rows gives
            // false, so the view may request another page.
            model.stockRankState.value = isLoadMoreEnd to items
            model.status.value = Status.Success
        }
    }
}
