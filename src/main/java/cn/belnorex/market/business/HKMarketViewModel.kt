/*
 * Feeds the Hong Kong market page through LiveData fields: three top-five stock lists, an industry
 * ranking, up/down counts and a heat map. `release` starts the four network loads. Each load runs
 * in `viewModelScope` with its own handler that logs failures instead of crashing. Pushed updates
 * (`dispatchChangeTops`, `postIndustryList`, `postHeatMapData`) and quote snapshots (`bindQuote`)
 * write to the same LiveData, so whichever posts last is what observers see. Every write uses
 * `postValue`, so callers on any thread are fine.
 */
package cn.belnorex.market.business

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.data.network.zeropocket.request.market.HeatMapParams
import cn.belnorex.logger.Logs
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.PushPacket
import app.market.MarketMapper
import market.model.RankItemModel
import market.model.UpDownStats
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * HK Market page ViewModel.
 */
class HKMarketViewModel : BaseMarketViewModel() {

    val hkTopFiveData = MutableLiveData<List<MarketTabStockItemModel>>()
    val hkMainTopFiveData = MutableLiveData<List<MarketTabStockItemModel>>()
    val hkGemTopFiveData = MutableLiveData<List<MarketTabStockItemModel>>()
    val industryListData = MutableLiveData<List<RankItemModel>>()
    val stokUpDownsData = MutableLiveData<UpDownStats>()
    val heatMapData = MutableLiveData<HeatMapResponse.Data>()

    /**
     * A null quote or a null industry list still reaches `toIndustryRows` with null, so its result
     * for null is what gets posted.
     */
    override fun bindQuote(quote: MarketNewQuoteResp.Data?) {
        // Only an empty (non-null) industry list is skipped
        if (quote?.indus?.isEmpty() != true) {
            industryListData.postValue(MarketMapper.toIndustryRows("hk", "indu", quote?.indus))
        }
        // Stats are posted only when `StokUpDowns` exists and parses to non-null; otherwise
        // observers keep the previous stats.
        quote?.StokUpDowns?.let { MarketMapper.parseUpDownStats(it) }?.let { stokUpDownsData.postValue(it) }
    }

    /**
     * Starts all four REST loads at once without waiting; industries and up/down stats are not
     * loaded here and arrive only via `bindQuote` or pushes.
     */
    override fun release() {
        loadAllHkTopFive()
        loadHkMainTopFive()
        loadHkGemTopFive()
        loadHeatMap()
    }

    fun loadAllHkTopFive() {
        // Passing the `CoroutineExceptionHandler` key makes this element the scope's exception
        // handler, so a failed request is only logged and `hkTopFiveData` keeps its last value.
        viewModelScope.launch(AllHkTopFiveErrorHandler(CoroutineExceptionHandler)) {
            val result = MarketRepository.getTopFive(10)
            hkTopFiveData.postValue(
                MarketMapper.buildStockItems("stks", result)
            )
        }
    }

    fun loadHkGemTopFive() {
        viewModelScope
            .launch(HkGemTopFiveErrorHandler(CoroutineExceptionHandler)) {
                // The three top-five loaders differ only in the argument to `getTopFive`, the tag
                // given to `buildStockItems` and the target LiveData.
                val result = MarketRepository.getTopFive(9)
                hkGemTopFiveData.postValue(MarketMapper.buildStockItems("hkGem", result))
            }
    }

    fun loadHkMainTopFive() {
        viewModelScope.launch(HkMainTopFiveErrorHandler(CoroutineExceptionHandler)) {
            val result = MarketRepository.getTopFive(8)
            hkMainTopFiveData.postValue(MarketMapper.buildStockItems("hkMain", result))
        }
    }


    fun loadHeatMap() {
        viewModelScope.launch(HeatMapErrorHandler(CoroutineExceptionHandler)) {
            val request =
                HeatMapListRequest().apply {
                    params = HeatMapParams.rankTypeParams("1")
                }
            val result = MarketRepository.getHeatMapList(
                request
            )
            // Posted as returned, including null if the repository yields none.
            heatMapData.postValue(result)
        }
    }

    /**
     * Lets outside code replace the heat map, overwriting whatever `loadHeatMap` last posted and
     * vice versa.
     */
    fun postHeatMapData(data: HeatMapResponse.Data){
        heatMapData.postValue(data)
    }

    /**
     * Routes a pushed ranking to the LiveData matching `funcCode`, using the same tags as the REST
     * loaders. Empty pushes and unmatched codes change nothing.
     */
    fun dispatchChangeTops(data: MarketContents.ChangeTops, funcCode: Int) {
        if (data.changeTopsCount > 0) {
            when (funcCode) {
                PushPacket.FuncCode.MKT_HK_TOP.number -> {
                    hkTopFiveData.postValue(MarketMapper.toChangeTopItems(data,"stks"))
                }

                PushPacket.FuncCode.MKT_HK_GEM.number -> {
                    hkGemTopFiveData.postValue(MarketMapper.toChangeTopItems(data,"hkGem"))
                }

                PushPacket.FuncCode.MKT_HK_MAIN.number -> {
                    hkMainTopFiveData.postValue(MarketMapper.toChangeTopItems(data,"hkMain"))
                }
            }
        }
    }

    fun postIndustryList(data: SubscribeResponseData, type: String) {
        // When the payload's data is null, null is posted, which clears the industry list for
        // observers.
        val industryList = (data.data as MarketContents.Industrys?)?.industrysList
        industryListData.postValue(
        if (industryList != null) {
            industryList.map { item ->
                RankItemModel(
                        StockUtils.getAssetSuffix(item.assetId),
                        item.stype.toString(),
                        item.induCode,
                        type,
                        item.induName,
                        { getChgPctColor(item, it) },
                        StockUtils.signOfString(item.stkChgPct),
                        item.induChgPct.toDoubleOrNull(),
                        "",
                        item.stkName,
                        item.stkName,
                        item.stkChgPct.toString()
                    )
                }
            } else null
        )
    }


    /**
     * These four handlers are identical: each logs the throwable and swallows it, ending only the
     * coroutine that failed.
     */
    private class AllHkTopFiveErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class HkGemTopFiveErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class HkMainTopFiveErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }


    private class HeatMapErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    companion object{
        /**
         * The color follows the sign of the leading stock's change (`stkChgPct`), not the
         * industry's own change.
         */
        private fun getChgPctColor(
            item: MarketContents.Industry,
            context: Context
        ) =
            StockColorHelper.getChangeColorInt(
                context,
                StockUtils.signOfString(item.stkChgPct)
            )
    }


}
