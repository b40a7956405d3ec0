/*
 * Loads the stocks of one industry ranking and publishes them together with a loading status.
 * queryIndustryRank sets Loading and then collects the repository flow with IndustryRankCollector.
 * The collector maps each emission into rows and sets Success. IndustryRankErrorHandler sets
 * Failed if the request or the mapping throws.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.RankItemDetailData2
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.market.MarketMapper

class HotIndustryViewModel(savedStateHandle: SavedStateHandle) : BaseMarketListViewModel() {

    private val industryRankData = MutableLiveData<Pair<Boolean, List<Any>>>()
    val industryRankState = industryRankData.asLiveData()

    fun queryIndustryRank(
        needCache: Boolean,
        marketId: String,//市场类型
        stockType: String,
        listType: String,
        sortDir: Int,
        induCode: String,
    ) {
        // The coroutine runs on viewModelScope's main dispatcher, so the direct value assignments
        // here and in the collector happen on the main thread.
        viewModelScope.launch(IndustryRankErrorHandler(this)) {
            status.value = Status.Loading
            // stockType is not sent to the repository; it is used only when mapping rows.
            MarketRepository.queryIndustryRank(
                needCache, marketId, listType, sortDir, induCode, 1
            ).collect(
                IndustryRankCollector(marketId, stockType, listType, this@HotIndustryViewModel)
            )
        }
    }

    private class IndustryRankCollector(private val marketId: String, private val stockType: String, private val listType: String, private val model: HotIndustryViewModel) :
        FlowCollector<RankItemDetailData2> {
        override suspend fun emit(value: RankItemDetailData2) {
            handleRankData(value)
        }

        private fun handleRankData(data: RankItemDetailData2) {
            val list = MarketMapper.toIndustryItems(marketId, stockType, listType, data.data)
            // The flag is true when fewer than 20 rows come back, so 12 rows give (true, list) and
            // 20 rows give (false, list). Each emission replaces the whole list.
            model.industryRankData.value = Pair(list.isEmpty() || list.size < 20, list)
            model.status.value = Status.Success
        }
    }

    private class IndustryRankErrorHandler(private val model: HotIndustryViewModel): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query industry rank data failed, error = $exception")
            // The list keeps whatever it held before; only the status changes.
            model.status.value = Status.Failed(exception)
        }
    }
}
