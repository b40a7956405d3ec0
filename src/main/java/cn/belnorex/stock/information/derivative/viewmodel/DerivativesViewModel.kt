/*
 * Loads pages of warrant data through MarketRepository and publishes them as Result values on a
 * LiveData. getWarrants copies the caller's filter and clears some of its lists before the
 * request. It maps the response off the main thread, then either replaces the held list or appends
 * to it, depending on the action. Exceptions in that coroutine go to WarrantsErrorHandler, which
 * publishes a Failed result that keeps the last data.
 */
package cn.belnorex.stock.information.derivative.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockDataMapper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.WarrantsItemModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DerivativesViewModel: ViewModel() {

    companion object

    /**
     * The current value is read back both to append later pages and to keep the existing list when
     * a request fails.
     */
    private val mutableWarrants: MutableLiveData<Result<List<WarrantsItemModel>>> = MutableLiveData()
    private var nextPage = 0
    val warrants: LiveData<Result<List<WarrantsItemModel>>> = mutableWarrants.asLiveData()

    fun getWarrants(action: Action, marketCode: String, stockCode: String, sortType: Int, sortField: String, warrantsFilterModel: WarrantsFilterModel, page: Int) {
        viewModelScope.launch(WarrantsErrorHandler(this, action)) {
            if (action is Action.InitLoading || action is Action.Refresh) {
                nextPage = 1
            }
            val repository = MarketRepository
            // Fields are cleared on this separate instance, so the nulling below leaves the
            // caller's warrantsFilterModel untouched.
            val tempFilter = WarrantsFilterModel()
            tempFilter.setTo(warrantsFilterModel)
            // An empty list, or one of exactly the size checked (5 here, then 20, 5, 2 and 4), is
            // sent as null; e.g. 3 option types are sent as given, while 5 become null.
            if (warrantsFilterModel.optionTypes.isNullOrEmpty() || warrantsFilterModel.optionTypes?.size ?: 0 == 5) {
                tempFilter.optionTypes = null
            }
            if (warrantsFilterModel.issuers.isNullOrEmpty() || warrantsFilterModel.issuers?.size ?: 0 == 20) {
                tempFilter.issuers = null
            }
            if (warrantsFilterModel.maturityDayType.isNullOrEmpty() || warrantsFilterModel.maturityDayType?.size ?: 0 == 5) {
                tempFilter.maturityDayType = null
            }
            if (warrantsFilterModel.inOutType.isNullOrEmpty() || warrantsFilterModel.inOutType?.size ?: 0 == 2) {
                tempFilter.inOutType = null
            }
            if (warrantsFilterModel.leverageRatioType.isNullOrEmpty() || warrantsFilterModel.leverageRatioType?.size ?: 0 == 4) {
                tempFilter.leverageRatioType = null
            }
            val marketWarrantsData = repository.getWarrants2(stockCode, sortType, sortField, tempFilter, page)
            val size = marketWarrantsData.list?.size ?: 0
            // A page with 20 or more items marks the caller's action as having more; e.g. 12 items
            // sets noMore to true.
            if (size >= 20) {
                nextPage = page + 1
                action.noMore = false
            } else {
                action.noMore = true
            }
            // Mapping runs on Dispatchers.Default, and the value is set after returning to
            // viewModelScope's main dispatcher.
            val warrantsItems = withContext(Dispatchers.Default) {
                StockDataMapper.toWarrantsItemModels(marketWarrantsData)
            }
            // Load-more actions append the new items to a copy of the current list; with no
            // earlier data, only the new items are published.
            val result = if (action !is Action.InitLoading && action !is Action.Refresh) {
                val oldData = mutableWarrants.value?.data?.toMutableList()
                oldData?.addAll(warrantsItems)
                Result.Success(action, oldData ?: warrantsItems)
            } else
                Result.Success(action, warrantsItems)
            mutableWarrants.value = result
        }
    }

    /**
     * Installed as the launch's exception handler, it receives exceptions thrown by the repository
     * call or the mapping.
     */
    class WarrantsErrorHandler(private val model: DerivativesViewModel,
                               private val action: Action) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query market warrants info failed,, error = $exception")
            // The last published list, or an empty list, travels with the error so the UI keeps
            // showing data.
            model.mutableWarrants.value = Result.Failed(action, model.mutableWarrants.value?.data ?: emptyList(), exception)
        }
    }
}
