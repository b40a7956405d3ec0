/*
 * Loads a paged, filtered list of warrants and the quote of their underlying stock from the
 * repositories, and exposes both as LiveData. getWarrants normalises the filter and fetches one
 * page. It sets noMore on the passed action, maps the items off the main thread, and then replaces
 * or appends to the list depending on the action. queryWarrantsSimpleQuote writes the same
 * stockQuote LiveData, so whichever call finishes last decides the quote shown.
 */
package cn.belnorex.market.business

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.entity.stock.SimpleQuoteRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockDataMapper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.model.WarrantsStockQuoteModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WarrantsViewModel : ViewModel() {

    private val stockQuoteMutable: MutableLiveData<WarrantsStockQuoteModel?> = MutableLiveData()
    val stockQuote: LiveData<WarrantsStockQuoteModel?> = stockQuoteMutable.asLiveData()

    private val warrantsMutable: MutableLiveData<Result<List<WarrantsItemModel>>> = MutableLiveData()
    val warrants: LiveData<Result<List<WarrantsItemModel>>> = warrantsMutable.asLiveData()

    /**
     * Reset to 1 on an initial load or refresh, and set to page + 1 after a page of 20 or more
     * items. The fetch itself always uses the page argument.
     */
    private var currentPage: Int = 0

    fun getWarrants(
            action: Action, marketCode: String, stockCode: String, sortType: Int, sortField: String,
            warrantsFilterModel: WarrantsFilterModel, page: Int) {
        // On failure the previous list is kept inside Failed, or an empty one when nothing was
        // loaded yet, so earlier rows stay available to observers.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.d("query market warrants info failed, error = $exception")
            warrantsMutable.value =
                    Result.Failed(action, warrantsMutable.value?.data ?: emptyList(), exception)
        }) {
            if (action is Action.InitLoading || action is Action.Refresh) {
                currentPage = 1
            }

            // The filters go into a fresh copy, so nulling the fields below leaves the caller's
            // model's own fields untouched.
            val filterParam = WarrantsFilterModel()

            filterParam.setTo(warrantsFilterModel)

            // Each filter list is sent as null when it is null, empty, or holds exactly the count
            // tested for it (5, 20, 5, 2 and 4 here), so the request carries no constraint for
            // that field.
            val optionTypes = warrantsFilterModel.optionTypes
            if (optionTypes == null || optionTypes.isEmpty()
                    || warrantsFilterModel.optionTypes?.size == 5
            ) {
                filterParam.optionTypes = null
            }

            val issuers = warrantsFilterModel.issuers
            if (issuers == null || issuers.isEmpty() || warrantsFilterModel.issuers?.size == 20) {
                filterParam.issuers = null
            }

            val maturityDayType = warrantsFilterModel.maturityDayType
            if (maturityDayType == null || maturityDayType.isEmpty()
                    || warrantsFilterModel.maturityDayType?.size == 5
            ) {
                filterParam.maturityDayType = null
            }

            val inOutType = warrantsFilterModel.inOutType
            if (inOutType == null || inOutType.isEmpty() || warrantsFilterModel.inOutType?.size == 2) {
                filterParam.inOutType = null
            }

            val leverageRatioType = warrantsFilterModel.leverageRatioType
            if (leverageRatioType == null || leverageRatioType.isEmpty()
                    || warrantsFilterModel.leverageRatioType?.size == 4
            ) {
                filterParam.leverageRatioType = null
            }

            // With a stock code, the query key is code, dot, market; for example, 00700 and HK
            // give 00700.HK. An empty code sends an empty key.
            val stock =
                    if (TextUtils.isEmpty(stockCode)) ""
                    else {
                        "$stockCode.$marketCode"
                    }
            val warrantsQueryResult =
                    MarketRepository.getWarrants2(stock, sortType, sortField, filterParam, page)

            val underlyingStock = warrantsQueryResult.stock
            // A response without an underlying stock clears any earlier quote by posting null.
            stockQuoteMutable.value =
                    if (underlyingStock != null) {
                        StockDataMapper.toStockQuoteModel(
                                "$stockCode.$marketCode", underlyingStock
                        )
                    } else {
                        null
                    }

            val listSize: Int = warrantsQueryResult.list?.size ?: 0
            // A page of 20 or more items means more may follow. For example, 20 items on page 3
            // set currentPage to 4 and noMore to false, while 12 items set noMore to true.
            if (listSize >= 20) {
                currentPage = page + 1
                action.noMore = false
            } else {
                action.noMore = true
            }

            val warrantsInfos =
                    withContext(Dispatchers.Default) {
                        StockDataMapper.toWarrantsItemModels(warrantsQueryResult)
                    }

            // An initial load or refresh replaces the list. Other actions append the new page to a
            // copy of the current data, or use the page alone when no data exists yet.
            warrantsMutable.value =
                    if (action is Action.InitLoading || action is Action.Refresh) {
                        Result.Success(action, warrantsInfos)
                    } else {
                        val oldData = warrantsMutable.value?.data?.toMutableList()
                        oldData?.addAll(warrantsInfos)
                        Result.Success(action, oldData ?: warrantsInfos)
                    }
        }
    }

    fun queryWarrantsSimpleQuote(marketCode: String, stockCode: String) {
        // Failures are only logged, and stockQuote keeps its previous value.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.d("query warrants simple quote failed, error = $exception")
        }) {
            val detailCall = SimpleQuoteRequest()
                    .setMarketCode(marketCode)
                    .setStockCode(stockCode)
                    .setClass(75)
            val quotesInfo = StockRepository.querySimpleQuote(detailCall)
            val quoteInfo = StockDataMapper.toQuoteModel(quotesInfo)
            stockQuoteMutable.value = quoteInfo
        }
    }

    companion object
}
