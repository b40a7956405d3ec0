package cn.belnorex.stock.viewmodel

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stock.data.GraphParamsModel
import app.stock.data.StockEmptyData
import stringutils.joinArrayToString
import app.trade.PeriodFieldLists
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MarginParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.data.StockFieldMapper
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import cn.belnorex.stock.helper.StockDetailHelper2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StockViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val status = ExternalLiveData<Status>()
    private val stockInfo = MutableLiveData<BaseStockInfo>()
    private val quote = MutableLiveData<MKTQuotData>()
    private val ipoTimesharing = MutableLiveData<Pair<NewStockDetail?, TimesharingData?>>()
    private val marginState = MutableLiveData<Pair<Int, StockEmptyData>>()
    private val remindState = MutableLiveData<GraphParamsModel>()


    /**
     * 设置股票
     */
    fun setStockInfo(stock: BaseStockInfo) {
        stockInfo.value = stock
    }


    fun getQuot(context: Context, stock: BaseStockInfo, stockDetailViewModel: StockDetailViewModel) {
        viewModelScope.launch(ExceptionHandler(this)) {
            val stockType = stock.stockType()
            val stockCode = stock.assetId()
            val marketCode = stock.mkt()
            // The level, quote, margin and remind requests start together and run in parallel. All
            // of them are awaited below before anything is published.
            val levelDeferred = async { StockRepository.getQuotLevel(NoParamsRequest()) }
            val fieldTags = PeriodFieldLists.getFieldListByStockType(stockType)
            val request = KMTQuotRequest().also { it.setParams(KMTQuotParams(mutableListOf(stockCode), fieldTags, "quotDetail")) }
            val quoteDeferred = async { StockRepository.getQuot(request) }
            // Margin data is only fetched for Hong Kong listings. Other markets pass null on to
            // updateStockData.
            val marginDeferred = async {
                if (StockUtils.isHKMarket(marketCode)) {
                    MarketRepository.queryMarginStock(MarginParams(stockCode))
                } else {
                    null
                }
            }
            /**
             * 个股提醒
             */
            val remindStatusDeferred = if (MiddlewareManager.userProtocol.isRemindEnabled()) {
                async { StockRepository.getRemindStatus(stockCode) }
            } else {
                null
            }
            val result = quoteDeferred.await()
            val marginResult = marginDeferred.await()
            val levelResult = levelDeferred.await()
            val remindResult = remindStatusDeferred?.await()
            // 记录行情等级
            if (levelResult != null) {
                MiddlewareManager.userProtocol.setFeeParam(levelResult)
            }
            // 通知行情返回
            stockDetailViewModel.updateStockData(marginResult, result, fieldTags)
            val data = StockDetailHelper2.parseMarketQuote(context, stockType, result, remindResult)
            // status is set at once while quote is posted, so observers see Success before the new
            // quote arrives.
            status.value = Status.Success
            quote.postValue(data)
        }

    }

    fun getStockInfo(): MutableLiveData<BaseStockInfo> {
        return stockInfo
    }

    fun getIpoTimesharing(): MutableLiveData<Pair<NewStockDetail?, TimesharingData?>> {
        return ipoTimesharing
    }

    fun getQuote(): MutableLiveData<MKTQuotData> {
        return quote
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getStatus(): ExternalLiveData<Status> {
        return status
    }

    fun getRemindState(): MutableLiveData<GraphParamsModel> {
        return remindState
    }

    fun getMarginState(): MutableLiveData<Pair<Int, StockEmptyData>> {
        return marginState
    }

    /**
     * 查询代码stockType
     */
    fun requestStockType(assetId: String, callBack: (String?) -> Unit) {
        viewModelScope.launch(CallbackExceptionHandler(callBack)) {
            // Only this one field is requested, which is enough to read stype.
            val fieldTags = arrayOf("36")
            val req = KMTQuotRequest().also { it.setParams(KMTQuotParams(mutableListOf(assetId), joinArrayToString(fieldTags), null)) }
            val quote = StockRepository.getQuot(req)
            // Throws when data is empty, and the handler then reports null.
            val fieldMap = StockFieldMapper.parseStock(quote.data[0], fieldTags, null)
            callBack.invoke(fieldMap.stype)
        }
    }

    /**
     * Installed on the launch in getQuot. Any failure, including one from an async child, ends
     * here, so observers get Status.Failed and a null quote.
     */
    class ExceptionHandler(val model: StockViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.status.value = Status.Failed(exception)
            model.quote.postValue(null)
        }
    }

    /**
     * Every failure in requestStockType, such as an empty data list, reaches the caller as
     * callBack(null).
     */
    class CallbackExceptionHandler(val callBack: (String?) -> Unit) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            callBack.invoke(null)
        }
    }
}
