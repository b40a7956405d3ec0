/*
 * Loads one fund holding for a user and product and turns it into a flat list of display rows.
 * request starts two concurrent queries, one for the holding detail and one for the pending buy
 * and sell order counts, then awaits each in turn to build the rows: summary and details, a
 * separator, pending-action rows and a time row. Results go out through items and status, with
 * Loading first and Success only after the list is set, and the record found is kept in
 * holdingRecord.
 */
package cn.belnorex.trade.business

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.asset.model.TimeModel
import app.resources2.ColorRes2
import app.trade.order.TradeRecordFormatter
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.trade.FundHoldingDetailRequest
import cn.belnorex.data.network.entity.trade.FundHoldingPendingCountRequest
import cn.belnorex.data.network.entity.trade.FundHoldingRecordData
import cn.belnorex.data.network.repository.FundRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.selector.LineItem

class FundHoldingDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val itemsData: MutableLiveData<List<Any>> = MutableLiveData()
    val items: LiveData<List<Any>> = itemsData.asLiveData()

    private val statusData: MutableLiveData<Status> = MutableLiveData()
    val status: LiveData<Status> = statusData.asLiveData()

    /**
     * Overwritten only when a query returns a record, so after a call that finds none it still
     * holds the earlier one, whose name and date then feed the pending-action and time rows.
     */
    var holdingRecord: FundHoldingRecordData? = null

    private val context: Context = getApplication()

    fun request(uin: String, productId: String) {
        viewModelScope.launch(RequestExceptionHandler(this)) {

            statusData.value = Status.Loading

            // Both queries start before either is awaited, so they run concurrently; a failure in
            // either is rethrown at its await and ends this coroutine through
            // RequestExceptionHandler.
            val holdingRecordDeferred = queryFundHoldingDetail(uin, productId)

            val pendingCountDeferred = queryFundPendingCount(uin, productId)

            val items = arrayListOf<Any>()

            // When the detail query yields null, no summary or detail rows are added.
            holdingRecordDeferred.await()?.let {
                holdingRecord = it
                val summary = TradeRecordFormatter.buildHoldingSummary(context, it)
                val details = TradeRecordFormatter.buildHoldingDetails(context, it)
                items.add(summary)
                items.addAll(details)
            }

            // Added on every successful run, even when neither query returned data.
            items.add(LineItem(ColorRes2.lineLight, 6f))

            pendingCountDeferred.await()?.let {
                val name = holdingRecord?.name.orEmpty()
                val code = holdingRecord?.assetClass.orEmpty()
                val isin = holdingRecord?.isin.orEmpty()
                // Missing counts are treated as zero.
                val buyCount = it.buy ?: 0
                val sellCount = it.sell ?: 0
                val pendingActions = TradeRecordFormatter.buildPendingActions(
                    context, productId, name, code, isin, buyCount, sellCount
                )
                items.addAll(pendingActions)
            }

            // Falls back to "--" when no record or price date is known.
            val date = holdingRecord?.price?.date ?: "--"
            items.add(TimeModel(date))

            // The list is published before Success, so observers reacting to the status already
            // have the rows.
            itemsData.value = items
            statusData.value = Status.Success
        }
    }

    fun queryFundHoldingDetail(uin: String, productId: String) = viewModelScope.async(LoggingExceptionHandler) {
        val request = FundHoldingDetailRequest().apply {
            setUin(uin)
            setDataType("0")
            setProductId(productId)
        }
        val response = FundRepository.queryFundHoldingDetail(request)
        // Only the first entry is used; a null or empty list yields null.
        response.holdingList?.firstOrNull()
    }

    fun queryFundPendingCount(uin: String, productId: String) = viewModelScope.async(PendingCountExceptionHandler) {
        val request = FundHoldingPendingCountRequest().apply {
            setUin(uin)
            setStatus("1,2")
            setProductId(productId)
        }
        FundRepository.queryFundRecordCount(request)
    }

    /**
     * Logs the failure and posts Status.Failed; items is not touched, so it keeps whatever list it
     * held before.
     */
    private class RequestExceptionHandler(private val model: FundHoldingDetailViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.statusData.value = Status.Failed(exception)
        }
    }

    private object LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
        }
    }

    private object PendingCountExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
        }
    }
}
