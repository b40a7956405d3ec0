/*
 * Loads one ranking page of stocks in a concept sector and publishes it through rank as an end
 * flag plus items, with status moving from loading to success or failure. Each flow emission
 * replaces the whole published list.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.market.MarketTabBuilder
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class OneConceptRankViewModel(savedStateHandle: SavedStateHandle) : BaseMarketListViewModel() {

    private val rankSource = MutableLiveData<Pair<Boolean, MutableList<Any>>>() //isEnd, items
    val rank = rankSource.asLiveData()

    open fun queryOneConceptRank(
        marketId: String,
        stockType: String,
        listType: String,
        reverse: Int,
        sector: String,
        assetId: String
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            Logs.debug("query one concept rank failed, error = $error")
            status.value = Status.Failed(error)
        }) {
            status.value = Status.Loading
            MarketRepository.queryOneConceptRank(marketId, listType, reverse, sector, assetId, 1)
                .collect {
                    val items = mutableListOf<Any>()
                    // stockType is used only here to build the items; it is not sent to the
                    // repository.
                    val stockItems = MarketTabBuilder.toConceptStockItems(stockType, it)
                    items.addAll(stockItems)
                    // Fewer than 20 items marks the end: 15 items gives isEnd true, while 20 gives
                    // false. The count is taken before the delay tip is added.
                    val isEnd = items.isEmpty() || items.size < 20
                    // Only the first stock's delay flag decides whether the delayed-quote tip is
                    // appended after the stocks.
                    if ("1" == stockItems.firstOrNull()?.delay) {
                        items.add(CommonTipModel(res.R.string.caption_market_quotation_delayed))
                    }
                    rankSource.value = Pair(isEnd, items)
                    status.value = Status.Success
                }
        }
    }
}
