/*
 * Holds the US market tab's state as LiveData: four top-five stock lists, industry and concept
 * rank rows, and heat map data. release() starts five separate coroutines on viewModelScope, and
 * each failure is only logged, so one failed request leaves the other lists and its own previous
 * value untouched. Push updates through updateChangeTops, updateIndustries and updateHeatMapData
 * overwrite the same LiveData the loads fill, so whichever posts last is what observers see. Every
 * write uses postValue, so callers need not be on the main thread.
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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class USMarketViewModel : BaseMarketViewModel() {

    /**
     * Each of the five handlers only logs the exception and swallows it; the coroutine ends before
     * its postValue, so the LiveData keeps its last value.
     */
    private class UsHotErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class UsCnErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class UsTechErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class UsEtfErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class HeatMapErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    val usHotStocks = MutableLiveData<List<MarketTabStockItemModel>>()

    val usCnStocks = MutableLiveData<List<MarketTabStockItemModel>>()

    val usTechStocks = MutableLiveData<List<MarketTabStockItemModel>>()

    val usEtfStocks = MutableLiveData<List<MarketTabStockItemModel>>()

    val industryData = MutableLiveData<List<RankItemModel>>()

    val conceptData = MutableLiveData<List<RankItemModel>>()

    val heatMapData = MutableLiveData<HeatMapResponse.Data>()


    companion object {
        @JvmStatic
        fun getIndustryColor(industry: MarketContents.Industry, context: Context): Int {
            return StockColorHelper.getChangeColorInt(
                context,
                StockUtils.signOfString(industry.stkChgPct),
            )
        }
    }

    /**
     * Reloads all five data sets; none waits on another, so their call order does not decide which
     * finishes first.
     */
    override fun release() {
        getUSHotTopFive()
        getUSCNTopFive()
        getUSTECHTopFive()
        getUSETFTopFive()
        getHeatMapData()
    }

    override fun bindQuote(quoteData: MarketNewQuoteResp.Data?) {
        // Posts when the list is null or non-empty and skips only a non-null empty list, so an
        // empty response keeps the current rows. For example, indus = [] posts nothing, while
        // indus = null still hands null to the mapper.
        if (quoteData?.indus == null || quoteData.indus?.isNotEmpty() == true) {
            industryData.postValue(MarketMapper.toIndustryRows("us", "indu", quoteData?.indus))
        }
        // Same rule as the industries above, applied to concepts.
        if (quoteData?.concepts == null || quoteData.concepts?.isNotEmpty() == true) {
            conceptData.postValue(MarketMapper.toIndustryRows("us", "concept", quoteData?.concepts))
        }
    }

    fun updateIndustries(data: SubscribeResponseData, type: String) {
        // The `as` cast throws ClassCastException if data.data is a non-null value of another
        // type. A null payload or list makes models null, and that null is still posted.
        val models = (data.data as MarketContents.Industrys?)?.industrysList?.map { industry ->
            RankItemModel(
                StockUtils.getAssetSuffix(industry.assetId),
                industry.stype.toString(),
                industry.induCode,
                type,
                industry.induName,
                { context -> getIndustryColor(industry, context) },
                StockUtils.signOfString(industry.stkChgPct),
                industry.induChgPct.toDoubleOrNull(),
                "",
                industry.stkName,
                industry.stkName,
                industry.stkChgPct.toString(),
            )
        }
        // Replaces the whole industry list; it does not merge with rows from bindQuote.
        industryData.postValue(models)
    }

    private fun getHeatMapData() {

        viewModelScope.launch(HeatMapErrorHandler()) {
            val request = HeatMapListRequest()
            request.params = HeatMapParams.rankTypeParams("2")
            // A thrown exception here goes to HeatMapErrorHandler, so a failed request leaves
            // heatMapData unchanged.
            val data = MarketRepository.getHeatMapList(request)
            heatMapData.postValue(data)
        }
    }

    fun updateHeatMapData(data: HeatMapResponse.Data) {
        // Push path that overwrites whatever getHeatMapData last posted.
        heatMapData.postValue(data)
    }


    fun getUSHotTopFive() {
        viewModelScope.launch(UsHotErrorHandler()) {
            // The string tags passed to buildStockItems match those used in updateChangeTops,
            // including "usTeach". Keep each pair the same when editing.
            val items = MarketRepository.getTopFive(12)
            usHotStocks.postValue(MarketMapper.buildStockItems("usHot",items))
        }
    }

    fun getUSCNTopFive() {
        viewModelScope.launch(UsCnErrorHandler()) {
            val items = MarketRepository.getTopFive(11)
            usCnStocks.postValue(MarketMapper.buildStockItems("usCn",items))
        }
    }

    fun getUSTECHTopFive() {
        viewModelScope.launch(UsTechErrorHandler()) {
            val items = MarketRepository.getTopFive(13)
            usTechStocks.postValue(MarketMapper.buildStockItems("usTeach",items))
        }
    }

    fun getUSETFTopFive() {
        viewModelScope.launch(UsEtfErrorHandler()) {
            val items = MarketRepository.getTopFive(14)
            usEtfStocks.postValue(MarketMapper.buildStockItems("usETF",items))
        }
    }


    /**
     * funcCode picks which of the four lists to replace. A code that matches none of the four
     * branches is ignored.
     */
    fun updateChangeTops(data: MarketContents.ChangeTops, funcCode: Int) {
        // An empty push is skipped so the list is not cleared. For example, changeTopsCount = 0
        // posts nothing, while a count of 3 replaces the whole list.
        if (data.changeTopsCount > 0) {
            when (funcCode) {
                PushPacket.FuncCode.MKT_US_ZH.number -> {
                    usCnStocks.postValue(
                        MarketMapper.toChangeTopItems(data, "usCn")
                    )
                }

                PushPacket.FuncCode.MKT_US_HOT.number -> {
                    usHotStocks.postValue(
                        MarketMapper.toChangeTopItems(data, "usHot")
                    )
                }

                PushPacket.FuncCode.MKT_US_TECH.number -> {
                    usTechStocks.postValue(
                        MarketMapper.toChangeTopItems(data, "usTeach")
                    )
                }

                PushPacket.FuncCode.MKT_US_ETF.number -> {
                    usEtfStocks.postValue(
                        MarketMapper.toChangeTopItems(data, "usETF")
                    )
                }
            }

        }
    }

}
