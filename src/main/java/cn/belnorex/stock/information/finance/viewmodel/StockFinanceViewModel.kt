/*
 * Loads four kinds of stock financial data (core index, income statement, balance sheet and cash
 * flow) from StockRepository for a screen that observes the public LiveData fields. Each query
 * method launches its own coroutine in viewModelScope, calls one repository function and posts a
 * result model to the matching LiveData. A successful call posts the model with false and the
 * repository result, and a thrown exception posts it with true and null data. Calls are
 * independent, so repeated queries of one kind may finish in any order, and the last to finish is
 * the last value posted.
 */
package cn.belnorex.stock.information.finance.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import app.stock.data.FinancialAssetsSheetModel
import app.stock.data.FinancialCashFlowModel
import app.stock.data.FinancialCoreIndexModel
import app.stock.data.FinancialIncomeStatementModel
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StockFinanceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each of these receives exactly one model per query that completes or fails, never a loading
     * state.
     */
    val coreIndexLiveData = ExternalLiveData<FinancialCoreIndexModel>()
    val incomeStatementLiveData = ExternalLiveData<FinancialIncomeStatementModel>()
    val assetsLiveData = ExternalLiveData<FinancialAssetsSheetModel>()
    val cashFlowLiveData = ExternalLiveData<FinancialCashFlowModel>()
    private val messageLiveData = ExternalLiveData<String>()

    /**
     * 查询核心指标
     */
    fun queryCoreIndex(
        symbol: String,
        isHK: Boolean,
        fieldEnum: String,
        reportType: String
    ) {
        // The handler only sees uncaught exceptions, and coroutine cancellation is not passed to
        // it, so a request cut off when the ViewModel is cleared posts nothing.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            coreIndexLiveData.postValue(
                FinancialCoreIndexModel(true, null)
            )
        }) {
            // CoreIndexRequest takes symbol, fieldEnum, reportType, isHK, an order that differs
            // from this method's parameter order.
            val result = StockRepository.queryCoreIndex(
                CoreIndexRequest(symbol, fieldEnum, reportType, isHK)
            )
            coreIndexLiveData.postValue(
                FinancialCoreIndexModel(false, result)
            )
        }
    }

    /**
     * 查询利润表
     */
    fun queryIncomeStatement(
        isHK: Boolean,
        symbol: String,
        currency: String,
        reportType: String,
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            incomeStatementLiveData.postValue(
                FinancialIncomeStatementModel(true, null)
            )
        }) {
            // The income statement and balance sheet queries both build an IncomeStatementRequest
            // from only symbol, reportType and isHK.
            val result = StockRepository.queryIncomeStatement(
                IncomeStatementRequest(symbol, reportType, isHK)
            )
            incomeStatementLiveData.postValue(
                FinancialIncomeStatementModel(false, result)
            )
        }
    }

    /**
     * 查询资产负债表
     */
    fun queryAssets(
        isHK: Boolean,
        symbol: String,
        currency: String,
        reportType: String,
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            assetsLiveData.postValue(
                FinancialAssetsSheetModel(true, null)
            )
        }) {
            val result = StockRepository.queryAssetsSheet(
                IncomeStatementRequest(symbol, reportType, isHK)
            )
            assetsLiveData.postValue(
                FinancialAssetsSheetModel(false, result)
            )
        }
    }

    /**
     * 查询现金流量表
     */
    fun queryCashFlow(
        symbol: String,
        isHK: Boolean,
        fieldEnum: String,
        reportType: String
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            cashFlowLiveData.postValue(
                FinancialCashFlowModel(true, null)
            )
        }) {
            // The cash flow query reuses CoreIndexRequest, so fieldEnum goes into the request here
            // as it does for the core index.
            val result = StockRepository.queryCashFlow(
                CoreIndexRequest(symbol, fieldEnum, reportType, isHK)
            )
            cashFlowLiveData.postValue(
                FinancialCashFlowModel(false, result)
            )
        }
    }

}
