/*
 * Loads a stock's financial figures and streams a text summary of them, exposing each result
 * through its own LiveData for the screen to observe. Each of the four statement queries starts a
 * coroutine in viewModelScope, calls StockRepository, and posts either Success or Failed; a
 * failure carries the previously shown list forward. The summary arrives over SSE: chunks are
 * appended to summaryData and the growing text is reposted, while a generation counter makes
 * callbacks from a replaced stream do nothing. isCancelled lets a user stop show up as "Cancel"
 * instead of an error, and the currency fetch falls back to HKD.
 */
package unnamed

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.SseManager
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.request.stock.FinancialCurrencyRequest
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import res.StringIds

class StockFinancialViewModel : ViewModel() {

    val coreIndexResult = ExternalLiveData<Result<ArrayList<CoreIndexResponseItem>?>>()

    val incomeStatementResult = ExternalLiveData<Result<ArrayList<IncomeStatementModel>?>>()

    val balanceResult = ExternalLiveData<Result<ArrayList<BalanceStatementModel>?>>()

    val cashFlowResult = ExternalLiveData<Result<ArrayList<ClashFlowModel>?>>()

    val currencyResult = ExternalLiveData<String>()

    val summaryResult = ExternalLiveData<Result<String>>()

    /**
     * Cleared by startSummaryStream and set by stopSummaryStream; onFailure also sets it after
     * reporting, so only the first unexpected failure is posted as Failed and later ones become
     * "Cancel".
     */
    var isCancelled = false

    fun queryCoreIndex(symbol: String, isHK: Boolean, fieldEnum: String, reportType: String) {
        // On any thrown error the handler posts Failed but reuses the last delivered data, so an
        // observer can keep showing the old list beside the error.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            coreIndexResult.postValue(Result.Failed(Action.InitLoading(), coreIndexResult.value?.data, throwable))
        }) {
            val request = CoreIndexRequest(symbol, fieldEnum, reportType, isHK)
            val data = StockRepository.getFinanceCoreIndex(request)
            coreIndexResult.postValue(Result.Success(Action.InitLoading(), data))
        }
    }


    fun queryIncomeStatement(isHK: Boolean, symbol: String, reportType: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            incomeStatementResult.postValue(Result.Failed(Action.InitLoading(), incomeStatementResult.value?.data, throwable))
        }) {
            val request = IncomeStatementRequest(symbol, reportType, isHK)
            val data = StockRepository.getFinancialIncome(request)
            incomeStatementResult.postValue(Result.Success(Action.InitLoading(), data))
        }
    }

    fun queryBalance(isHK: Boolean, symbol: String, reportType: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            balanceResult.postValue(Result.Failed(Action.InitLoading(), balanceResult.value?.data, throwable))
        }) {
            // The balance query reuses IncomeStatementRequest, so it sends the same symbol, report
            // type and market flag as the income query.
            val request = IncomeStatementRequest(symbol, reportType, isHK)
            val data = StockRepository.getFinancialBalance(request)
            balanceResult.postValue(Result.Success(Action.InitLoading(), data))
        }
    }

    fun queryCashFlow(symbol: String, isHK: Boolean, fieldEnum: String, reportType: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            cashFlowResult.postValue(Result.Failed(Action.InitLoading(), cashFlowResult.value?.data, throwable))
        }) {
            // Unlike the income and balance queries, cash flow is requested with CoreIndexRequest
            // and also sends fieldEnum.
            val request = CoreIndexRequest(symbol, fieldEnum, reportType, isHK)
            val data = StockRepository.getFinancialCashFlow(request)
            cashFlowResult.postValue(Result.Success(Action.InitLoading(), data))
        }
    }

    /**
     * Holds the summary text built up so far; onClosed and onFailure reset it to empty, but a
     * business error in onEvent leaves it as it is.
     */
    private var summaryData: String = ""

    /**
     * Marked volatile because the listener callbacks read it and may run off the main thread.
     */
    @Volatile
    private var summaryGeneration = 0

    fun startSummaryStream(stockCode: String) {
        isCancelled = false
        val url = InterfaceProviderService.netDomainEntity.baseUrl + "/api/zero-biz-agent/open/summary/getFinanceSummary?assetId=" + stockCode
        // The old stream is stopped before the counter is raised. If the first call got generation
        // 1 and a second call gets 2, any late callback that still holds 1 returns at once.
        SseManager.stopListening()
        val generation = ++summaryGeneration
        SseManager.startListening(url, object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                if (generation != summaryGeneration) return
                //SSE连接关闭
                summaryData = ""
                // "Close" under PullLoading is a marker string that tells the observer the stream
                // ended, kept apart from the InitLoading text updates.
                summaryResult.postValue(Result.Success(Action.PullLoading(), "Close"))
                Logs.wtf("SSE onClosed $url")
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                if (generation != summaryGeneration) return
                Logs.wtf("SSE onEvent id = $id type = $type  data = $data")
                // Each event payload is parsed as a BaseResponse JSON object, and its data is cast
                // unchecked to String.
                val baseResponse: BaseResponse<String> = JsonUtils.fromJson(data, BaseResponse::class.java) as BaseResponse<String>
                if (baseResponse.isBusinessSuccess) {
                    // The full text is posted every time, not only the new chunk: chunks "Rev" and
                    // "enue" post "Rev" and then "Revenue".
                    summaryData += baseResponse.data
                    summaryResult.postValue(Result.Success(Action.InitLoading(), summaryData))
                } else {
                    // A business failure posts empty data with the server's code and message, or
                    // the default message when msg is null.
                    summaryResult.postValue(
                        Result.Failed(
                            Action.InitLoading(), "", NetRequestFailedWithDataException(
                                baseResponse.code, baseResponse.msg ?: StringIds.defaultErrorMessage.getStringValue(), baseResponse.data
                            )
                        )
                    )
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (generation != summaryGeneration) return
                //SSE连接错误
                Logs.wtf("SSE onFailure url=$url,    $t    $response")
                summaryData = ""
                // stopSummaryStream sets isCancelled before it stops the connection, so a failure
                // caused by that stop lands in the else branch. That stop does not raise the
                // generation, so the failure still passes the check above.
                if (!isCancelled) {
                    isCancelled = true
                    summaryResult.postValue(
                        Result.Failed(
                            Action.InitLoading(), "", t ?: NetRequestFailedWithDataException(response?.code?.toString(), response?.message ?: StringIds.defaultErrorMessage.getStringValue(), "")
                        )
                    )
                } else {
                    summaryResult.postValue(Result.Success(Action.PullLoading(), "Cancel"))
                }
            }

            // There is no generation check here because this callback only logs.
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                //SSE连接成功
                Logs.wtf("SSE onOpen $url $response")
            }
        })
    }

    fun stopSummaryStream() {
        isCancelled = true
        SseManager.stopListening()
    }

    fun fetchFinancialCurrency(stockCode: String) {
        // Any failure leaves HKD as the currency. The value is set directly because viewModelScope
        // runs on the main thread.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            currencyResult.value = "HKD"
        }) {
            val cni = FinancialCurrencyRequest(stockCode)
            currencyResult.value = StockRepository.fetchFinancialCurrency(cni)
        }
    }

    /**
     * A null or unrecognised code also maps to the HKD label.
     */
    fun getCurrencyLabel(currency: String?): String {
        return when (currency) {
            "USD" -> StringIds.currencyUsd
            "CNY" -> StringIds.currencyCny
            else -> StringIds.currencyHkd
        }.getStringValue()
    }

    
}
