/*
 * Holds three lists for a market screen: the top five rising stocks, the top five falling stocks,
 * and industry rankings. Each list is filled either by a one-off fetch through MarketRepository,
 * which release starts, or by pushed data passed to onChangeTops, updateIndustries and bindQuote,
 * and whichever arrives last replaces the list. Every write uses postValue, so callers may be on
 * any thread, and observers get the newest value on the main thread.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.MarketContents
import com.elmeto.nettylib.business.proto.PushPacket
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.market.MarketMapper
import market.model.RankItemModel

class HSMarketViewModel : BaseMarketViewModel() {
    // 上涨前5数据
    private val upStocksData = MutableLiveData<List<MarketTabStockItemModel>>()
    // 下跌前5数据
    private val downStocksData = MutableLiveData<List<MarketTabStockItemModel>>()
    // 行业数据
    private val industriesData = MutableLiveData<List<RankItemModel>?>()

    /**
     * 根据行情数据更新行业列表
     */
    override fun bindQuote(quoteData: MarketNewQuoteResp.Data?) {
        // Only a non-null empty industry list is skipped, which keeps the rows already shown. A
        // null quote or a null list still reaches the mapper, and its result is posted.
        if (quoteData?.indus?.isEmpty() == true) {
            return
        }
        industriesData.postValue(MarketMapper.toIndustryRows("hsg", "indu", quoteData?.indus))
    }

    /**
     * Starts the two fetches as separate coroutines. Because viewModelScope is supervised, a
     * failure in one is logged by its own handler and does not cancel the other.
     */
    override fun release() {
        // 创建上涨前5任务
        loadUpTopFive()
        // 创建下跌前5任务
        loadDownTopFive()
    }

    /**
     * 下跌前五 - 获取最新的股票数据，刷新股票的列表数据
     */
    fun loadDownTopFive() {
        viewModelScope.launch(DownTopErrorHandler()){
            // Argument 2 asks for the falling list, while loadUpTopFive passes 1 for the rising
            // one.
            val data = MarketRepository.getTopFive(2)
            downStocksData.postValue(MarketMapper.buildStockItems("downStks", data))
        }
    }

    /**
     * 上涨前五 - 获取最新的股票数据，刷新股票的列表数据
     */
    fun loadUpTopFive() {
        viewModelScope.launch(UpTopErrorHandler()) {
            val data = MarketRepository.getTopFive(1)
            upStocksData.postValue(MarketMapper.buildStockItems("upStks", data))
        }
    }

    fun getDownStocks(): MutableLiveData<List<MarketTabStockItemModel>> {
        return downStocksData
    }

    fun getIndustries(): MutableLiveData<List<RankItemModel>?> {
        return industriesData
    }

    fun getUpStocks(): MutableLiveData<List<MarketTabStockItemModel>> {
        return upStocksData
    }

    fun onChangeTops(data: MarketContents.ChangeTops, funcCode: Int) {
        // A push with no entries is dropped, so the current list stays. MKT_HK_TOP replaces the
        // rising list, MKT_HK_GEM replaces the falling list, and any other function code is
        // ignored.
        if (data.changeTopsCount > 0) {
            if (funcCode == PushPacket.FuncCode.MKT_HK_TOP.number) {
                upStocksData.postValue(MarketMapper.toChangeTopItems(data, "upStks"))
            } else if (funcCode == PushPacket.FuncCode.MKT_HK_GEM.number) {
                downStocksData.postValue(MarketMapper.toChangeTopItems(data, "downStks"))
            }
        }
    }

    /**
     * 更新行业数据
     */
    fun updateIndustries(data: SubscribeResponseData, type: String) {
        // The cast throws if the payload is some other type. A null payload yields a null list,
        // which is posted as is, and unlike bindQuote an empty list is posted too. The colour is a
        // lambda, so it is worked out only when a Context is supplied, from the sign of stkChgPct.
        val industries = (data.data as MarketContents.Industrys?)
            ?.industrysList
            ?.map { industry ->
                RankItemModel(
                    StockUtils.getAssetSuffix(industry.assetId),
                    industry.stype.toString(),
                    industry.induCode,
                    type,
                    industry.induName,
                    // 按涨跌取颜色
                    { context ->
                        StockColorHelper.getChangeColorInt(context, StockUtils.signOfString(industry.stkChgPct))
                    },
                    StockUtils.signOfString(industry.stkChgPct),
                    industry.induChgPct.toDoubleOrNull(),
                    "",
                    industry.stkName,
                    industry.stkName,
                    industry.stkChgPct.toString(),
                )
            }
        industriesData.postValue(industries)
    }

    /**
     * Only logs the failure; the falling list keeps its previous value and nothing retries.
     */
    private class DownTopErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.infoThrowable(exception)
        }
    }

    private class UpTopErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.infoThrowable(exception)
        }
    }
}
