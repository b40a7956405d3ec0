/*
 * Loads one page of Ah stock rankings from the repository and publishes it as list items plus an
 * end-of-list flag. queryAhStockRank starts a coroutine in viewModelScope that sets status to
 * Loading, then collects the repository flow through RankCollector. RankCollector turns each
 * emission into rankResult and sets status to Success. Any exception that reaches ExceptionHandler
 * sets status to Failed instead. status comes from the base class and is shared by both handlers.
 */
package cn.belnorex.market.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.market.MarketTabBuilder
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.RankAhResponse
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AhStockRankViewModel(savedStateHandle: SavedStateHandle) : BaseMarketListViewModel() {

    /**
     * The first value is true when no further page should be requested; the second holds the rank
     * items followed by any delay tips.
     */
    private val rankResult = MutableLiveData<Pair<Boolean, List<Any>>>()

    val rankData: LiveData<Pair<Boolean, List<Any>>> = rankResult.asLiveData()

    /**
     * Holds the delay flag of the first rank item from the latest emission, not a paging flag; it
     * becomes false for an empty page and stays unchanged on a null emission.
     */
    var hasMore = false

    fun queryAhStockRank(
        marketId: String,
        sortField: String,
        reverse: Int,
        page: Int,
        sector: String) {
        viewModelScope.launch(ExceptionHandler(this)) {
            status.value = Status.Loading
            MarketRepository.queryAhStockRank(
                marketId,
                sortField,
                reverse,
                page,
                sector
            ).collect(RankCollector(this@AhStockRankViewModel))
        }
    }

    private class ExceptionHandler(private val model: AhStockRankViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query ah stock rank failed, error = $exception")
            model.status.value = Status.Failed(exception)
        }
    }

    private class RankCollector(private val model: AhStockRankViewModel) :
        FlowCollector<List<RankAhResponse.Data>?> {

        override suspend fun emit(value: List<RankAhResponse.Data>?) {
            handleResult(value)
        }

        private fun handleResult(result: List<RankAhResponse.Data>?) {
            val items = mutableListOf<Any>()
            var noMore = true
            if (result != null) {
                val rankItems = MarketTabBuilder.toAhRankItems(result)
                items.addAll(rankItems)
                // This is counted before the tips are appended, so a page of 15 rows gives true
                // and exactly 20 rows gives false.
                noMore = items.isEmpty() || items.size < 20
                model.hasMore = rankItems.firstOrNull()?.delay ?: false
                items.addAll(MarketTabBuilder.buildDelayTips(model.hasMore, "SH"))
            }
            // A null emission still publishes true with an empty list.
            model.rankResult.value = noMore to items
            model.status.value = Status.Success
        }

    }
}
