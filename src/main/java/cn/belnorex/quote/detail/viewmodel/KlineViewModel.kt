/*
 * Loads and streams candlestick bars for one chart period chosen by klineType. refreshDatas
 * fetches the latest page into klines, refreshHisDatas fetches an older page from a timestamp into
 * historyKlines, and minute types 3 to 7 also subscribe to live pushes, which updateByResponse
 * turns into a single bar on latestKline. Failures from either fetch are logged and posted to
 * status2. A successful first load is reported on the inherited status instead. History paging and
 * push matching both read the stock code from the inherited stockInfo.
 */
package cn.belnorex.quote.detail.viewmodel

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KLineParams
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.detail.data.KlineModel

import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.MinutesDataWrapper
import com.elmeto.nettylib.business.proto.PriceContents

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class KlineViewModel(private val klineType: Int) : StockCommonViewModel() {

    val klines = MutableLiveData<List<KlineModel>>()

    val latestKline =
        MutableLiveData<KlineModel>()

    val status2 = ExternalLiveData<Status>()

    val historyKlines = MutableLiveData<List<KlineModel>>()

    /**
     * Asks for up to 200 bars; ts goes straight into KLineParams, left null by refreshDatas and
     * set by refreshHisDatas. Each row is a list of strings read by position: 0 time, 1 to 4
     * open/high/low/close, 5 volume and 7 into last, with 6 unused. Fields that fail to parse
     * become null, and a null data list yields an empty list.
     */
    private suspend fun requestKline(assetId: String, ts: String? = null): List<KlineModel> {
        val request = KLineRequest().apply {
            params = (
                KLineParams(
                    assetId,
                    ChartStyleHelper.getGraphTypeCode(klineType),
                    200,
                    ChartStyleHelper.getRightName(0),
                    ts
                )
            )
        }
        // Kline types 3..7 are the minute-level klines
        val isMiniKLine =
            klineType == 3 ||
            klineType == 4 ||
            klineType == 5 ||
            klineType == 6 ||
            klineType == 7
        val klineResponse = StockRepository.getKLine(request, isMiniKLine)
        return klineResponse.data?.map {
            KlineModel().apply {
                // A row with fewer than eight entries throws here, and the launching coroutine's
                // handler then reports it on status2.
                time = it[0].toLongOrNull()
                open = it[1].toFloatOrNull()
                high = it[2].toFloatOrNull()
                low = it[3].toFloatOrNull()
                close = it[4].toFloatOrNull()
                volume = it[5].toDoubleOrNull()
                last = it[7].toFloatOrNull()
            }
        }.orEmpty()
    }

    /**
     * Uses only the first entry of minutesList, so an empty list throws. postValue lets push
     * callbacks call this off the main thread. Unlike fetched rows, turnover is filled here, and
     * last takes prevClose.
     */
    fun publishMinuteKline(minutes: PriceContents.Minutes) {
        val minute = minutes.minutesList[0]
        latestKline.postValue(
            KlineModel().apply {
                time = minute.ts
                open = minute.open.toFloatOrNull()
                high = minute.high.toFloatOrNull()
                low = minute.low.toFloatOrNull()
                close = minute.close.toFloatOrNull()
                volume = minute.volume.toDoubleOrNull()
                turnover = minute.turnover.toDoubleOrNull()
                last = minute.prevClose.toFloatOrNull()
            }
        )
    }

    /**
     * This model needs no function ids, so it always returns null.
     */
    override fun getFunctionIds(assetId: String, stockType: String?): Array<String>? = null

    /**
     * For example, klineType 4 subscribes to MINUTE5; every other type gets null and receives no
     * pushes.
     */
    override fun getSubscribeIds(): Pair<SubscribeIds, Boolean>? =
        when (klineType) {
            3 -> Pair(SubscribeIds.MINUTE1, true)
            4 -> Pair(SubscribeIds.MINUTE5, true)
            5 -> Pair(SubscribeIds.MINUTE15, true)
            6 -> Pair(SubscribeIds.MINUTE30, true)
            7 -> Pair(SubscribeIds.MINUTE60, true)
            else -> null
        }

    override fun updateByResponse(pushData: SubscribeResponseData) {
        when (pushData) {
            is SubscribeResponseData.MinuteData -> {
                val payload = pushData.data
                // The count and contains checks run first so that getAssetMinutesOrThrow below
                // only runs for a code present in the pushed map.
                if (payload is MinutesDataWrapper &&
                    payload.minutes.assetMinutesCount > 0 &&
                    payload.minutes.containsAssetMinutes(stockInfo.value?.stockCode)
                ) {
                    publishMinuteKline(
                        payload.minutes.getAssetMinutesOrThrow(stockInfo.value?.stockCode)
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * stockType and clickRefresh are ignored; only assetId affects the request.
     */
    override fun refreshDatas(assetId: String, stockType: String, clickRefresh: Boolean?) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.e(throwable)
            status2.postValue(Status.Failed(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            // This local shadows the klines property, which is why the next line qualifies it with
            // this@KlineViewModel.
            val klines = requestKline(assetId)
            this@KlineViewModel.klines.postValue(klines)
            status.postValue(Status.Success)
        }
    }

    fun refreshHisDatas(ts: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.e(throwable)
            status2.postValue(Status.Failed(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            // Falls back to an empty code when stockInfo has no value yet.
            val assetId = stockInfo.value?.stockCode ?: ""
            val klines = requestKline(assetId, ts)
            this@KlineViewModel.historyKlines.postValue(klines)
            status2.postValue(Status.Success)
        }
    }

    companion object {
        /**
         * The factory is needed because the view model takes klineType in its constructor. create
         * ignores modelClass and always builds a KlineViewModel, casting it unchecked.
         */
        class KlineViewModelFactory(private val klineType: Int) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KlineViewModel(klineType) as T
            }
        }
    }
}
