/*
 * Supplies the stock list for a price-alert picker. An empty keyword shows the user's watchlist,
 * and any other keyword runs a remote stock search. Both paths map their records to
 * StockPriceAlertItemModel and publish them through results, with status reporting Loading,
 * Success or Failed.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.model.StockPriceAlertItemModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineStockPriceAlertSearchViewModel : ViewModel() {

    /**
     * One runner is kept for the whole view model, so every keyword search passes through the same
     * instance.
     */
    private val searchRunner = ControlledRunner<List<StockPriceAlertItemModel>>()
    val results = MutableLiveData<List<StockPriceAlertItemModel>>()
    val status = MutableLiveData<Status>()
    val loading = MutableLiveData(true)

    fun loadWatchlist() {
        loading.postValue(true)
        // Runs on the IO dispatcher, so updates use postValue; setting value off the main thread
        // would throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the second component of each watchlist entry is used. Entries with a null
                // stock are dropped, and missing fields become empty strings.
                val watchlist = MiddlewareManager.newWatchlistProvider.getWatchlistAssets().mapNotNull { (_, stock) ->
                    if (stock != null) {
                        StockPriceAlertItemModel(
                            stockName = LocaleNameResolver.pickLocalizedName(stock.chineseName ?: "", stock.traditionalName ?: "", stock.englishName ?: ""),
                            stockCode = stock.stockCode ?: "",
                            marketCode = stock.marketCode ?: "",
                            stockType = stock.stockType ?: ""
                        )
                    } else null
                }
                results.postValue(watchlist)
                status.postValue(Status.Success)
            } catch (e: Exception) {
                Logs.e(e)
                status.postValue(Status.Failed(e))
            }
        }
    }

    fun searchStock(keyword: String) {
        // A cleared keyword falls back to the watchlist instead of querying.
        if (keyword.isEmpty()) {
            loadWatchlist()
            return
        }
        
        // Assigned directly, so this method must be called on the main thread.
        loading.value = false
        
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.e(throwable, "search stock for $keyword failed")
            status.value = Status.Failed(throwable)
        }

        // viewModelScope launches on the main dispatcher, so status and results are set directly.
        // Only the repository call and mapping move to Dispatchers.Default.
        viewModelScope.launch(handler) {
            status.value = Status.Loading
            results.value = searchRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    SearchRepository
                        .searchStock(keyword, MiddlewareManager.userProtocol.isSignedAgreement())
                        .map {
                            // The stock code joins the security code and the market, so secuCode
                            // 1234 with secuMarket HK becomes 1234.HK, while marketCode keeps HK.
                            StockPriceAlertItemModel(
                                stockName = LocaleNameResolver.pickLocalizedName(it.name, it.trdChnName, it.engName),
                                stockCode = "${it.secuCode}.${it.secuMarket}",
                                marketCode = it.secuMarket,
                                stockType = it.stkType.toString()
                            )
                        }
                }
            }
            status.value = Status.Success
        }
    }
}
