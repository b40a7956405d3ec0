package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.CapitalDetailItem
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Loads one currency's cash flow page by page; capitalDetailResult wraps a list of mixed item types.
 */
class TradeCapitalDetailViewModel : ViewModel() {

    companion object {}

    val capitalDetailResult = ExternalLiveData<Result<List<Any>?>>()

    private var start = 0

    /**
     * InitLoading and Refresh load the first page again, PullLoading appends the next one; each page
     * asks for 20 flows of the currency within the optional date range (yyyy-MM-dd).
     */
    fun requestCapitalDetail(actionType: Action, currency: String, beginDate: String?, endDate: String?) {
        if (actionType !is Action.PullLoading) {
            start = 0
        }
        viewModelScope.launch(RequestExceptionHandler(this, actionType)) {
            val query = mutableMapOf<String, Any>("currency" to currency, "start" to start, "count" to 20)
            beginDate?.let { query["fromdate"] = it }
            endDate?.let { query["todate"] = it }
            val data = NetProviderService.userPlainProvider.getCashFlow(query).mapStrictSuccess()
            val items: MutableList<Any> = ArrayList()
            if (actionType is Action.PullLoading) {
                items.addAll(capitalDetailResult.value?.data.orEmpty())
            }
            // One row per flow under its day: the event, the amount, the product and the balance after it.
            val flows = data.records.orEmpty().flatMap { group -> group.records.orEmpty().map { group.date to it } }
            for ((date, flow) in flows) {
                items.add(CapitalDetailItem(date, flow.event.orEmpty(), flow.amount.orEmpty(), note = flow.product.orEmpty(), footerValue = flow.postBalance.orEmpty()))
            }
            start += flows.size
            actionType.noMore = start >= (data.total?.toIntOrNull() ?: 0)
            capitalDetailResult.value = Result.Success(actionType, items)
        }
    }

    /**
     * A failure is posted as Result.Failed carrying the list already shown.
     */
    private class RequestExceptionHandler(private val model: TradeCapitalDetailViewModel, private val actionType: Action) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("failed to request capital detail, error = $exception")
            model.capitalDetailResult.value = Result.Failed(actionType, model.capitalDetailResult.value?.data, exception)
        }
    }
}
