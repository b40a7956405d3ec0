/*
 * Holds the LiveData for a market screen: cross-border connect quota pairs, top-ten transactions,
 * five ranked stock lists and a heat map. bindQuote splits one quote response into the quota pairs
 * and the top-ten list. release starts six independent coroutines in viewModelScope, and each one
 * fetches from MarketRepository, maps the result through MarketMapper and posts it to its own
 * LiveData. Every coroutine carries its own exception handler that only logs, so a failed request
 * leaves its LiveData unchanged while the other loads still finish. Values are delivered with
 * postValue, so observers receive them later on the main thread.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.data.network.zeropocket.request.market.HeatMapParams
import cn.belnorex.logger.Logs
import cn.belnorex.market.model.MarketTabStockItemModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.market.MarketMapper
import market.model.StockQuote

class HSGTMarketViewModel : BaseMarketViewModel() {

    /**
     * These four stock-item lists are nullable; ahStocks is not, and it carries StockQuote rows
     * built by a different mapper call.
     */
    val hgtStocks = MutableLiveData<List<MarketTabStockItemModel>?>()
    val sgtStocks = MutableLiveData<List<MarketTabStockItemModel>?>()
    val ggthStocks = MutableLiveData<List<MarketTabStockItemModel>?>()
    val ggtsStocks = MutableLiveData<List<MarketTabStockItemModel>?>()
    val ahStocks = MutableLiveData<List<StockQuote>>()

    /*
        HK2SH 和 HK2SZ 额度
     */
    val hk2Quotas = MutableLiveData<Pair<MarketNewQuoteResp.MarketQuotaBalance?, MarketNewQuoteResp.MarketQuotaBalance?>>()

    /*SH2HK 和 SZ2HK 额度*/
    val sh2hkQuotas = MutableLiveData<Pair<MarketNewQuoteResp.MarketQuotaBalance?, MarketNewQuoteResp.MarketQuotaBalance?>>()

    /*十大成交*/
    val topTenTransactions = MutableLiveData<MutableList<MarketNewQuoteResp.TopTenTransaction>?>()

    val quotaCount = MutableLiveData<Int>()
    val heatMapData = MutableLiveData<HeatMapResponse.Data>()

    override fun bindQuote(data: MarketNewQuoteResp.Data?) {
        // Returns early when data or its balance list is null, so the quota and top-ten LiveData
        // keep their earlier values; otherwise topTenTransactions is posted as it is, even if
        // null.
        val marketQuotaBalance = data?.marketQuotaBalance ?: return
        // firstOrNull takes the first entry whose marketType matches; a missing type puts null in
        // that slot of the pair, and later duplicates are ignored. For example, a list holding
        // only HK2SZ posts Pair(null, hk2sz).
        val hk2sh = marketQuotaBalance.firstOrNull { it.marketType == "HK2SH" }
        val hk2sz = marketQuotaBalance.firstOrNull { it.marketType == "HK2SZ" }
        hk2Quotas.postValue(Pair(hk2sh, hk2sz))
        val sh2hk = marketQuotaBalance.firstOrNull { it.marketType == "SH2HK" }
        val sz2hk = marketQuotaBalance.firstOrNull { it.marketType == "SZ2HK" }
        sh2hkQuotas.postValue(Pair(sh2hk, sz2hk))
        topTenTransactions.postValue(data.topTenTransactions)
    }

    /**
     * Starts all six loads at once without waiting for any of them; the order in which they finish
     * is not fixed, so observers must not expect one list to arrive before another.
     */
    override fun release() {
        loadAhTopFive()
        loadHgtTopFive()
        loadSgtTopFive()
        loadGgthTopFive()
        loadGgtsTopFive()
        loadHeatMapData()
    }

    private fun loadHeatMapData() {
        viewModelScope.launch(HeatMapErrorHandler()) {
            val heatMapListRequest = HeatMapListRequest()
            // The rank type "3" is passed unchanged into the heat map parameters.
            heatMapListRequest.params = HeatMapParams.rankTypeParams("3")
            val data = MarketRepository.getHeatMapList(heatMapListRequest)
            heatMapData.postValue(data)
        }
    }

    fun loadAhTopFive() {
        viewModelScope.launch(AhTopFiveErrorHandler()) {
            // The number given to getTopFive selects which ranking is fetched: 3 here, then 7, 6,
            // 5 and 4 in the loaders below, each one paired with its own LiveData.
            val ahTopFive = MarketRepository.getTopFive(3)
            ahStocks.postValue(MarketMapper.toStockRows(ahTopFive))
        }
    }

    fun loadGgthTopFive() {
        viewModelScope.launch(GgthTopFiveErrorHandler()) {
            val ggthTopFive = MarketRepository.getTopFive(7)
            // Each loader passes its own string key to buildStockItems together with the fetched
            // rows, so editing one key affects only that list's mapping.
            ggthStocks.postValue(MarketMapper.buildStockItems("ggtStks", ggthTopFive))
        }
    }

    fun loadGgtsTopFive() {
        viewModelScope.launch(GgtsTopFiveErrorHandler()) {
            val ggtsTopFive = MarketRepository.getTopFive(6)
            ggtsStocks.postValue(MarketMapper.buildStockItems("ggtsStks", ggtsTopFive))
        }
    }

    fun loadHgtTopFive() {
        viewModelScope.launch(HgtTopFiveErrorHandler()) {
            val hgtTopFive = MarketRepository.getTopFive(5)
            hgtStocks.postValue(MarketMapper.buildStockItems("hgtStks", hgtTopFive))
        }
    }

    fun loadSgtTopFive() {
        viewModelScope.launch(SgtTopFiveErrorHandler()) {
            val sgtTopFive = MarketRepository.getTopFive(4)
            sgtStocks.postValue(MarketMapper.buildStockItems("sgtStks", sgtTopFive))
        }
    }

    /**
     * Posts heat map data supplied by a caller. It overwrites the value that loadHeatMapData last
     * posted, and a load that finishes later overwrites it in turn.
     */
    fun setHeatMapData(data: HeatMapResponse.Data) {
        heatMapData.postValue(data)
    }

    /**
     * Attached to the launch through the CoroutineExceptionHandler key. An uncaught failure in the
     * block is logged and the block ends without posting. The five handlers below behave the same
     * way, one class per loader.
     */
    private class HeatMapErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class AhTopFiveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class HgtTopFiveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class SgtTopFiveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class GgthTopFiveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class GgtsTopFiveErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

}
