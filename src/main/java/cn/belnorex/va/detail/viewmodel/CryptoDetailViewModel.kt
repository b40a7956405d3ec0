/*
 * Drives a crypto asset detail screen with three kinds of state: an info record, a six-row list of
 * period change percentages, and the quote data held by the base view model. refreshDatas starts a
 * separate info fetch. In one coroutine it then requests the quote, loads historical changes,
 * posts the results and a success status, and only then subscribes to real-time pushes. Pushed
 * batches reach onSubscribeResponse, which copies the matching asset's fields onto the Crypto
 * already held in cryptoLiveData and reposts it. A failure in the refresh coroutine posts a failed
 * status, while a failure in the info fetch is only logged.
 */
package cn.belnorex.va.detail.viewmodel

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import ba.ChangePctLabels
import crypto.detail.BaseCryptoInfo
import crypto.detail.fillMissingAssets
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.trade.CryptoInfoData
import cn.belnorex.data.network.entity.va.CryptoHisItemInfo
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import cn.belnorex.va.detail.data.Crypto
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.VaRealTimeContents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CryptoDetailViewModel : CryptoCommonViewModel() {

    /**
     * Written only by fetchCryptoInfo, which posts a new value only when it is not equal to the
     * current one.
     */
    val cryptoInfo: ExternalLiveData<CryptoInfoData> = ExternalLiveData()
    /**
     * Always six rows in the fixed order 1D, 7D, 30D, 90D, 180D, 1Y, both in the placeholder list
     * and in the list built by refreshDatas.
     */
    val historyItems: ExternalLiveData<List<CryptoHisItemInfo>> = ExternalLiveData()

    /**
     * Each row shows "--" until refreshDatas gets non-null history data, so the list has its full
     * shape before any request finishes.
     */
    init {
        // 数据返回前的占位
        historyItems.postValue(
            mutableListOf(
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_1D)
                    chPct = "--"
                },
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_7D)
                    chPct = "--"
                },
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_30D)
                    chPct = "--"
                },
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_90D)
                    chPct = "--"
                },
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_180D)
                    chPct = "--"
                },
                CryptoHisItemInfo().apply {
                    pctName = getStringValue(ChangePctLabels.PCT_1Y)
                    chPct = "--"
                }
            )
        )
    }

    override fun getSubscribeIds(): VASubscribeIds = VASubscribeIds.VA_RTQUOTATION

    /**
     * Ignores assetId and returns the non-empty companion array, so the emptiness check in
     * refreshDatas passes for this class.
     */
    override fun getFunctionIds(assetId: String): Array<String>? {
        return subscribeKeys
    }

    /**
     * Handles only VaAssetInfos payloads. The update is skipped when base info or the Crypto is
     * not loaded yet, or when no entry matches the base assetId. With duplicate ids the first
     * match wins. The same Crypto instance is changed in place and reposted.
     */
    override fun onSubscribeResponse(subscribeResponseData: SubscribeResponseData) {

        val dataObj = subscribeResponseData.data
        if (dataObj is VaRealTimeContents.VaAssetInfos) {
            val infos: VaRealTimeContents.VaAssetInfos? = dataObj as VaRealTimeContents.VaAssetInfos?
            val baseCrypto = baseInfoLiveData.value as BaseCryptoInfo?
            infos?.apply {
                if (baseCrypto != null) {
                    val info: VaRealTimeContents.VaAssetInfo? =
                        assetInfosList?.firstOrNull { it.assetId == baseCrypto.assetId }
                    info?.let {
                        val crypto: Crypto? =
                            cryptoLiveData.value as Crypto?
                        crypto?.let {
                            it.price = info.price.toString()
                            it.change = info.change.toString()
                            it.changepct = info.changePct.toString()
                            it.open = info.open.toString()
                            it.preclose = info.prevClose.toString()
                            it.high_24 = info.high24
                            it.low_24 = info.low24
                            it.turnover_24 = info.turnOver24.toString()
                            it.volume_24 = info.totalVol24.toString()
                            it.ts = info.ts.toString()
                            // Runs after every pushed field is written, so it sees the updated
                            // values.
                            it.fillMissingAssets()
                            cryptoLiveData.postValue(it)
                        }
                    }
                }
            }

        }
    }

    companion object {
        /**
         * 请求的行情字段key
         */
        val subscribeKeys = arrayOf(
            "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9",
            "10", "15", "36", "42", "112",
            "603", "604", "607", "608", "609",
            "610", "611", "612","613"
        )
    }

    /**
     * fetchCryptoInfo runs in its own coroutine, so its failure cannot mark the screen failed.
     * Inside the refresh coroutine the steps run in order, and if any of them throws, the later
     * steps are skipped. ErrorStatusHandler then posts Failed, and no subscription is made.
     */
    override fun refreshDatas(assetId: String, clickRefresh: Boolean?) {

        val num: Array<String>? = getFunctionIds(assetId)
        if (!num.isNullOrEmpty()) {
            fetchCryptoInfo(assetId)
            viewModelScope.launch(ErrorStatusHandler(this@CryptoDetailViewModel)) {
                // Gets the current Crypto, or null if none has been loaded yet.
                val baseData = requestQuote(
                    assetId,
                    num,
                    (cryptoLiveData.value as Crypto?)
                )

                // A null result leaves historyItems as it was, either the placeholders or the rows
                // from an earlier refresh.
                val hisChgData = CryptoRepository.getCryptoHisChg(assetId)
                if (hisChgData != null) {
                    val items = mutableListOf<CryptoHisItemInfo>()
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_1D)
                            // A null field becomes an empty string, not "--". For example, a null
                            // changePct7d gives a 7D row with blank text.
                            chPct = hisChgData.changePct ?: ""
                        }
                    )
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_7D)
                            chPct = hisChgData.changePct7d ?: ""
                        }
                    )
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_30D)
                            chPct = hisChgData.changePct30d ?: ""
                        }
                    )
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_90D)
                            chPct = hisChgData.changePct90d ?: ""
                        }
                    )
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_180D)
                            chPct = hisChgData.changePct180d ?: ""
                        }
                    )
                    items.add(
                        CryptoHisItemInfo().apply {
                            pctName = getStringValue(ChangePctLabels.PCT_1Y)
                            chPct = hisChgData.changePct1y ?: ""
                        }
                    )
                    historyItems.postValue(items)
                }

                // The quote result is posted to both cryptoLiveData and detailLiveData.
                // onSubscribeResponse later reads cryptoLiveData and updates it.
                cryptoLiveData.postValue(baseData)
                detailLiveData.postValue(baseData)
                statusLiveData.postValue(Status.Success)
                // 订阅实时推送

                subscribeQuote()
            }
        }
    }

    fun fetchCryptoInfo(assetId: String) {
        // Uses LoggingExceptionHandler, so a failed info request is logged and leaves cryptoInfo
        // and the status unchanged.
        viewModelScope.launch(LoggingExceptionHandler()) {
            val cryptoInfoData = CryptoRepository.getCryptoInfo(assetId)
            // Compares by equals, which avoids reposting, and so re-notifying observers, when a
            // refresh returns the same data.
            if(cryptoInfo.value != cryptoInfoData){
                cryptoInfo.postValue(cryptoInfoData)
            }
        }
    }

    /**
     * Exception handler that only logs the exception and does not change any LiveData.
     */
    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
        }
    }


    /**
     * Logs the exception and posts Failed carrying it, so observers of statusLiveData see that the
     * refresh did not complete.
     */
    class ErrorStatusHandler(
        private val model: CryptoDetailViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.statusLiveData.postValue(Status.Failed(exception))
        }
    }
}
