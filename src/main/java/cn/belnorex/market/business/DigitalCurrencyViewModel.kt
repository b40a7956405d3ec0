/*
 * Loads digital currency market data through the repository, maps each emitted response off the
 * main thread, and publishes column labels plus a flat list of display items for a screen. The
 * mapped page is kept, so a sort change can rebuild the list without fetching again. The
 * sortStates array holds one state per column and is shared by the header item and the row sorter.
 * Failures in the loading coroutine are logged and passed to the caller's callback.
 */
package cn.belnorex.market.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.market.DigitalCurrencyMapper
import app.market.QuoteFormatter
import market.model.DialogTextStyle
import market.model.MarketPage
import market.model.QuadListHolder
import market.model.QuoteBundle
import market.model.SortableHeader
import market.model.TitledItem
import app.res2.StringIds

class DigitalCurrencyViewModel(savedStateHandle: SavedStateHandle):
        ViewModel(), DigitalCurrencyDataSource {

    private val _page = MutableLiveData<QuadListHolder>()

    private val _label = MutableLiveData<List<String>>()

    private val _content = MutableLiveData<Pair<Boolean, List<Any>>>()

    /**
     * Last mapped page. It stays null until the first emission arrives; while it is null,
     * buildContent returns an empty list flagged true.
     */
    private var marketPage: MarketPage? = null

    /**
     * Sort state for the two columns, indexed 0 and 1. The same array instance is handed to each
     * SortableHeader built.
     */
    private val sortStates = intArrayOf(0, 0)

    val pages = _page.asLiveData()

    val labels = _label.asLiveData()

    val content = _content.asLiveData()

    override fun getDigitalCurrencyData(needCache: Boolean, version: Int, symbol: String?, num: Int,
                                        granularity: String, onError: (Throwable) -> Unit) {
        // Exceptions not caught inside this coroutine go to ErrorHandler, which logs them and
        // calls onError.
        viewModelScope.launch(ErrorHandler(onError)) {
            MarketRepository.run {
                getDigitalCurrencyData(needCache, version, symbol.orEmpty(), num, granularity)
            }.collect {
                // Mapping runs on Dispatchers.Default. The LiveData values are then set back on
                // the collecting coroutine's context.
                marketPage = withContext(Dispatchers.Default) {
                    DigitalCurrencyMapper.mapResponse(it)
                }
                _label.value = marketPage?.coinList
                _content.value = buildContent()
            }
        }
    }

    fun clearState() {

    }

    /**
     * Items are added in this order: chart bundle, main item, sortable header, sorted rows,
     * footer. The delete flag is taken before the footer is added.
     */
    private fun buildContent(): Pair<Boolean, List<Any>> {
        val list = arrayListOf<Any>()
        var delete = true

        marketPage?.let {
            list += QuoteBundle(DigitalCurrencyMapper.mapKLines(it.kLineList), it.kLineUnit)
            list += it.mainItem
            list += SortableHeader(it.labelList, sortStates)
            list.addAll(QuoteFormatter.sortByState(sortStates, it.itemList).map { item -> TitledItem(it.labelList, item) })
            delete = list.isEmpty()
            list += DialogTextStyle(contentRes = StringIds.digital_currency_footer)
        }
        return delete to list
    }

    /**
     * For example, starting from [2,0], updateSortState(1,1) gives [0,1], while state 0 leaves the
     * other column untouched. The index must be 0 or 1, or the array access throws.
     */
    fun updateSortState(state: Int, index: Int) {
        // an active sort on one column resets the other column
        if (state == 1 || state == 2) {
            sortStates[1 - index] = 0
        }
        sortStates[index] = state
        _content.value = buildContent()
    }

    private class ErrorHandler(private val onError: (Throwable) -> Unit) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("query digital currency data failed, error = $exception")
            onError(exception)
        }
    }

}
