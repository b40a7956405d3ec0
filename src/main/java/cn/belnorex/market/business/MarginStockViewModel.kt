/*
 * Loads the margin stock list and merges live quotes into it for a paged, sortable list. The
 * cached list in stocks decides the path. When it is empty, loadMarginQuotes hands off to
 * queryMarginStockList, which stores the fetched list and calls loadMarginQuotes again. Otherwise
 * all cached codes go out in one watch-list quote request, and each quote is matched back to its
 * stock by code. Results reach listState, and status tracks loading, success and failure.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.market.MarketTabBuilder
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MarginStockViewModel : BaseMarketListViewModel() {

    private val listStateSource = MutableLiveData<Triple<Boolean, Boolean, MutableList<Any>>>() //isLoadMore,isEnd,items
    val listState = listStateSource.asLiveData()

    /**
     * Cached margin stocks. Each quote load updates these same objects in place rather than
     * copying them.
     */
    val stocks = MutableLiveData<List<MarginStockResponse.Data>>()

    fun loadMarginQuotes(page: Int, sortDir: Int?,loadMore: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            Logs.debug("query margin stock quot failed, error = $error")
            status.value = Status.Failed(error)
            // On failure the list is marked ended with no items, keeping the load-more flag of the
            // failed request.
            listStateSource.value = Triple(loadMore, true, mutableListOf())
        }) {
            val currentStocks = stocks.value
            if (currentStocks.isNullOrEmpty()) {
                // the margin stock list is loaded first; it requests the quotes again once it arrives
                queryMarginStockList(page,sortDir)
                return@launch
            }
            val request = WatchListQuotRequest()
            // A stock with no code is sent as an empty string rather than dropped.
            val codes = stocks.value?.map { it.stockCode ?: "" }?.toList() ?: arrayListOf()
            val params = WatchListQuotParams(codes, 1, sortDir, page, reqPage = "financingList")
            request.params = params
            val watchList = StockRepository.getWatchListQuot(request)
            // If two stocks share a code, only the last one stays as the match target.
            val stockMap = stocks.value?.associateBy { it.stockCode }
            val marginStocks: ArrayList<MarginStockResponse.Data> = arrayListOf()

            // Output follows the quote order returned for the request, not the cached order;
            // quotes with no matching stock are skipped.
            watchList?.forEach {
                val marginStock = stockMap?.get(it.assetId)
                if (marginStock != null) {
                    val marketId = AssetUtils.getAssetSuffix(marginStock.stockCode ?: "")
                    marginStock.marketId = marketId
                    marginStock.lastPrice = NumberFormatUtils.priceStringOrEmpty(it.price,AssetUtils.getPriceScale(marketId))
                    marginStock.changeRatio = it.changePct
                    marginStock.stockType = it.secsType
                    marginStock.delay = it.isDelay
                    // A missing or unparsable changePct reaches signOfFloat as null.
                    marginStock.colorType = AssetUtils.signOfFloat(it.changePct?.toFloatOrNull())
                    marginStocks.add(marginStock)
                }
            }
            val items = arrayListOf<Any>()
            MarketTabBuilder.toMarginStockItems(marginStocks)?.let {
                items.addAll(it)
            }
            // A page that yields no matched items counts as the end of the list.
            val isEnd = items.isEmpty()
            listStateSource.value = Triple(loadMore, isEnd, items)
            status.value = Status.Success
        }
    }

    open fun queryMarginStockList(page: Int, sortDir: Int?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            Logs.debug("query margin stock list failed, error = $error")
            status.value = Status.Failed(error)
        }) {
            status.value = Status.Loading
            try {
                MarketRepository.queryMarginStockList().collect {
                    stocks.value = it
                    if (!it.isNullOrEmpty()){
                       // The reload always counts as a first page, because loadMore is fixed to
                       // false here.
                       loadMarginQuotes(page, sortDir,false)
                    }else {
                        // An empty list finishes at once, with no quote request.
                        listStateSource.value = Triple(false, true, mutableListOf())
                        status.value = Status.Success
                    }
                }
            } catch (e: Exception) {
                status.value = Status.Failed(e)
            }
        }
    }
}
