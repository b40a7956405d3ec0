/*
 * Holds one market's list of index quotes in LiveData, loads it once per request, and then patches
 * it in place from live push messages. requestQuote picks a repository by market id and hands the
 * raw quote to the subclass through bindQuote. It then fetches mini charts for the quoted assets
 * and publishes the mapped list to quoteData. updateIndexes and updateMiniKs find items in the
 * currently published list by stock code, mutate them, and repost that list only when something
 * changed. Push updates do nothing until quoteData holds a value, so a request must have completed
 * first.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.market.MarketMapper
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.MiniKParams
import cn.belnorex.data.network.zeropocket.request.stock.MiniKRequest
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.MktIdxContents
import com.elmeto.nettylib.business.proto.PriceContents
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import market.model.IndexItemList

/**
 * Subclasses supply bindQuote, which gets the raw quote before the mini charts load, and release.
 */
abstract class BaseMarketViewModel : ViewModel() {
    /**
     * Written both by the request coroutine and by the update methods, which mutate items of the
     * stored list directly, so observers receive the same list instance again.
     */
    val quoteData = MutableLiveData<IndexItemList>()

    fun requestQuote(marketId: String, onError: (Throwable) -> Unit, onDone: (() -> Unit)?) {
        // Set once onDone has run, so failures in the mini-chart fetch or the mapping do not call
        // onError or call onDone a second time.
        var doneCalled = false
        // Any exception thrown inside the launched coroutine before onDone reaches the caller
        // through onError, followed by onDone. Later exceptions are not reported.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            if (!doneCalled) {
                onError(throwable)
                onDone?.invoke()
            }
        }
        viewModelScope.launch(errorHandler) {
            // An unknown id such as "hk2", or a null response, ends the coroutine without calling
            // onDone or onError, and quoteData keeps its earlier value.
            val quote = when (marketId) {
                "hsgt" -> MarketRepository.queryMarketHSGTQuote(marketId)
                "hsg" -> MarketRepository.queryMarketHsQuote(marketId)
                "us" -> MarketRepository.queryMarketUsQuote(marketId)
                "hk" -> MarketRepository.queryMarketHkQuote(marketId)
                "hbl" -> CryptoRepository.fetchMarketIndexs(marketId)
                else -> null
            } ?: return@launch
            bindQuote(quote)
            // onDone fires as soon as bindQuote returns, before the mini-chart request, so the
            // caller's loading state ends while the charts are still being fetched.
            doneCalled = true
            onDone?.invoke()
            val request = MiniKRequest()
            // The first element of each idxs entry is taken as the asset id. When idxs is null,
            // the request goes out with params left unset.
            request.params = quote.idxs?.let { idxs -> MiniKParams(assetIds = idxs.map { it[0] }) }
            val miniK = StockRepository.getMiniK(request)
            // Replaces the whole list, including any items that push updates patched while the
            // mini-chart request was running.
            quoteData.postValue(MarketMapper.buildIndexItems(marketId, quote, miniK))
        }
    }

    fun updateIndexes(data: SubscribeResponseData) {
        var hasChanged = false
        if (data.data is MktIdxContents.Indexs) {
            val indexes = data.data as MktIdxContents.Indexs
            (indexes.indexsList ?: emptyList()).forEach { index ->
                quoteData.value?.indexItems?.forEach { indexModel ->
                    if (indexModel.stockCode == index.assetId) {
                        val stockItemData = indexModel.stockItemData
                        val rate = index.changePct
                        val point = index.change
                        val value = index.price
                        // Direction comes from the change value, not from the percentage. A change
                        // string that fails to parse counts as 0.0.
                        val type = StockUtils.signOfValue(value = point.toDoubleOrNull() ?: 0.0)
                        // Only these four fields decide hasChanged. The colours and the animation
                        // flag below are rewritten for every matched item, so a matched item
                        // always ends with isAnimation set to true.
                        if (stockItemData.changeRate != rate
                            || stockItemData.changeValue != point
                            || stockItemData.stockValue != value
                            || stockItemData.upOrDown != type
                        ) {
                            hasChanged = true
                        }
                        stockItemData.changeRate = rate
                        stockItemData.changeValue = point
                        stockItemData.stockValue = value
                        stockItemData.upOrDown = type
                        stockItemData.valueTextColor =  StockColorHelper.getChangeStyleRes(type)
                        stockItemData.isAnimation = true
                        stockItemData.animationColor =
                            StockColorHelper.getChangeBgColorRes(type)
                        // Derived from the change string just stored, so it stays consistent with
                        // changeValue.
                        indexModel.colorType =
                            StockUtils.signOfString(stockItemData.changeValue)
                    }
                }
            }
        } else if (data.data is VaMktIdxContents.VaIndexs) {
            ((data.data as VaMktIdxContents.VaIndexs).indexsList ?: emptyList()).forEach { index ->
                quoteData.value?.indexItems?.forEach { indexModel ->
                    if (indexModel.stockCode == index.assetId) {
                        val stockItemData = indexModel.stockItemData
                        val rate = index.changePct
                        val point = index.change
                        val value = index.price
                        val type = StockUtils.signOfValue(value = point.toDoubleOrNull() ?: 0.0)
                        if (stockItemData.changeRate != rate
                            || stockItemData.changeValue != point
                            || stockItemData.stockValue != value
                            || stockItemData.upOrDown != type
                        ) {
                            hasChanged = true
                        }
                        stockItemData.changeRate = rate
                        stockItemData.changeValue = point
                        stockItemData.stockValue = value
                        stockItemData.upOrDown = type
                        stockItemData.valueTextColor =  StockColorHelper.getChangeStyleRes(type)
                        stockItemData.isAnimation = true
                        stockItemData.animationColor =
                            StockColorHelper.getChangeBgColorRes(type)
                        indexModel.colorType =
                            StockUtils.signOfString(stockItemData.changeValue)
                    }
                }
            }
        }
        if (hasChanged) {

            // Reposts the same list object so observers re-render it. Nothing is posted when no
            // tracked field differs.
            quoteData.postValue(quoteData.value)
        }
    }

    fun updateMiniKs(data: SubscribeResponseData) {
        var hasChanged = false
        if (data.data is PriceContents.MiniKs) {
            val miniKs = data.data as PriceContents.MiniKs
            // An empty batch returns at once and posts nothing.
            if (miniKs.miniKsCount <= 0) return
            miniKs.miniKsList.forEach { miniK ->
                val indexModel = quoteData.value?.indexItems?.find { it.stockCode == miniK.assetId }
                // An item with no matching code, or an empty price list, keeps its old chart.
                // Otherwise the chart is replaced wholesale.
                if (indexModel != null && !miniK.pricesList.isNullOrEmpty()) {
                    // Each price fills only the third constructor argument, and the others are
                    // blank or zero. For example, prices [1.5, 1.7] become two entities.
                    indexModel.miniK = miniK.pricesList.map { TimesEntity("", "", it.toFloat(), 0f, 0f, 0.0, 0.0) }
                    hasChanged = true
                }
            }
        } else if (data.data is VaKlineContents.VaMiniKs) {
            // Same handling as the branch above, for the other payload type.
            val miniKs = data.data as VaKlineContents.VaMiniKs
            if (miniKs.miniKsCount <= 0) return
            miniKs.miniKsList.forEach { miniK ->
                val indexModel = quoteData.value?.indexItems?.find { it.stockCode == miniK.assetId }
                if (indexModel != null && !miniK.pricesList.isNullOrEmpty()) {
                    indexModel.miniK = miniK.pricesList.map { TimesEntity("", "", it.toFloat(), 0f, 0f, 0.0, 0.0) }
                    hasChanged = true
                }
            }
        }
        // Unlike updateIndexes, any match with prices counts as a change, even if the prices are
        // equal to the old ones.
        if (hasChanged) {
            quoteData.postValue(quoteData.value)
        }
    }

    /**
     * Called inside the request coroutine with a non-null quote, before onDone. An exception
     * thrown here reaches onError.
     */
    abstract fun bindQuote(quote: MarketNewQuoteResp.Data?)

    abstract fun release()
}
