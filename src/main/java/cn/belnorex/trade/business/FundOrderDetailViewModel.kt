/*
 * Fetches one fund order and exposes it as display rows plus a hint text and a cancellable flag.
 * queryFundOrderDetail resets status, hint and flag, queries the order, and maps it into summary,
 * timeline and, for recognised statuses, detail rows framed by separators. It then sets either the
 * hint or the cancellable flag, never both, and may set neither. Errors are logged and posted as
 * Status.Failed.
 */
package cn.belnorex.trade.business

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.trade.order.FundOrderMapper
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.trade.FundTradeCommonRequest
import cn.belnorex.data.network.repository.FundRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ui.selector.LineItem

class FundOrderDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val cancellableData: MutableLiveData<Boolean> = MutableLiveData()
    val cancellable: LiveData<Boolean> = cancellableData.asLiveData()

    private val hintData: MutableLiveData<String> = MutableLiveData()
    val hint: LiveData<String> = hintData.asLiveData()

    private val itemsData: MutableLiveData<List<Any>> = MutableLiveData()
    val items: LiveData<List<Any>> = itemsData.asLiveData()

    private val statusData: MutableLiveData<Status> = MutableLiveData()
    val status: LiveData<Status> = statusData.asLiveData()

    private val context: Context = getApplication()

    fun queryFundOrderDetail(orderId: String, uin: String, clientId: String, accountId: String, subAccountId: String) {
        viewModelScope.launch(OrderExceptionHandler(this)) {

            statusData.value = Status.Loading
            // Clearing hint and flag first means a reload never shows values from an earlier
            // order, even when the request fails.
            hintData.value = ""
            cancellableData.value = false

            val request = FundTradeCommonRequest().apply {
                setUin(uin)
                setClientId(clientId)
                setAccountId(accountId)
                setSubAccountId(subAccountId)
            }

            val orderModel = FundRepository.getFundOrder(orderId, request)

            val items = ArrayList<Any>()

            items += FundOrderMapper.toSummary(orderModel)
            items.addAll(FundOrderMapper.buildTimeline(orderModel))
            val rows = FundOrderMapper.buildDetailRows(orderModel)

            // Detail rows are built for every order but shown only when the status is recognised,
            // between one light and two dark separators; otherwise the list is just summary and
            // timeline.
            if (FundOrderMapper.isKnownStatus(orderModel.status)) {
                items += LineItem(ColorRes2.lineLight, 6f)
                items += LineItem(ColorRes2.lineDark, 15f)
                items.addAll(rows)
                items += LineItem(ColorRes2.lineDark, 15f)
            }

            // A rebalance order with status "1" gets the hint and is never marked cancellable,
            // even if one of its steps is.
            if (orderModel.isRebalanceOrder() && orderModel.status == "1") {
                hintData.value = context.getString(StringIds.rebalanceOrderHint)
            } else {
                // True when any step reports "1"; null steps or a null list leave the flag false.
                if (orderModel.steps?.any { "1" == it?.cancellable } == true) {
                    cancellableData.value = true
                }
            }

            itemsData.value = items
            statusData.value = Status.Success
        }
    }

    /**
     * Logs the failure and posts Status.Failed; items keeps its earlier list.
     */
    private class OrderExceptionHandler(private val model: FundOrderDetailViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.statusData.value = Status.Failed(exception)
        }
    }
}
