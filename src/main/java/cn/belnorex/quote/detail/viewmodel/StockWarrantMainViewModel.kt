/*
 * Keeps one security's quote fields current from real-time pushes. The base StockCommonViewModel
 * subscribes using getSubscribeIds and getFunctionIds and passes each pushed message to
 * updateByResponse, which copies the matching asset's values into the stockData object it already
 * holds and publishes that object again through LiveData.
 */
package cn.belnorex.quote.detail.viewmodel

import android.text.TextUtils
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper

class StockWarrantMainViewModel : StockCommonViewModel() {
    /**
     * Subscribes to the RTQUOTATION stream; the false flag goes to the base class unchanged.
     */
    override fun getSubscribeIds(): Pair<SubscribeIds, Boolean> =
        Pair(SubscribeIds.RTQUOTATION, false)

    override fun updateByResponse(subscribeResponseData: SubscribeResponseData) {
        if (subscribeResponseData.data is AssetInfoDataWrapper) {
            val wrapper = subscribeResponseData.data as AssetInfoDataWrapper
            // component2 is the wrapper's second destructuring component, which holds the asset's
            // quote record.
            val assetInfoData = wrapper.component2()
            val currentStockInfo = stockInfo.value
            // Pushes for any other asset, or pushes that arrive before stockInfo is set, are
            // ignored, so another code's data never overwrites this page.
            if (currentStockInfo != null && TextUtils.equals(assetInfoData.assetId, currentStockInfo.stockCode)) {
                // Nothing changes until stockData already has a value; every field is written into
                // that existing object as a string.
                stockData.value?.let { stockData ->
                    stockData.price = assetInfoData.price.toString()
                    stockData.change = assetInfoData.change.toString()
                    stockData.changepct = assetInfoData.changePct.toString()
                    stockData.open = assetInfoData.open.toString()
                    stockData.high = assetInfoData.high.toString()
                    stockData.volume = assetInfoData.totalVol.toString()
                    stockData.preclose = assetInfoData.prevClose.toString()
                    stockData.low = assetInfoData.low.toString()
                    stockData.turnover = assetInfoData.turnOver.toString()
                    stockData.turnrate = assetInfoData.turnRate.toString()
                    stockData.amplitude = assetInfoData.amplitude.toString()
                    stockData.pb = assetInfoData.pb.toString()
                    stockData.pe = assetInfoData.pe.toString()
                    stockData.totalval = assetInfoData.totalVal.toString()
                    stockData.fmktval = assetInfoData.fmktVal.toString()
                    stockData.volrate = assetInfoData.volRate.toString()
                    stockData.committee = assetInfoData.committee.toString()
                    stockData.status = assetInfoData.status.toString()
                    stockData.time = assetInfoData.time.toString()
                    stockData.upnums = assetInfoData.upNums.toString()
                    stockData.evennums = assetInfoData.evenNums.toString()
                    stockData.downnums = assetInfoData.downNums.toString()
                    stockData.avgprice = assetInfoData.avgPrice.toString()
                    stockData.bps = assetInfoData.bps.toString()
                    stockData.ts = assetInfoData.ts.toString()
                    // postValue publishes the same mutated object again so observers are notified,
                    // and it may be called off the main thread.
                    this.stockData.postValue(stockData)
                }
            }
        }
    }

    /**
     * Both arguments are ignored, so every asset gets the same fixed function ids.
     */
    override fun getFunctionIds(assetId: String, stockType: String?): Array<String> {
        return SUBSCRIBE_TYPES
    }

    companion object {
        private val SUBSCRIBE_TYPES = arrayOf("0", "1", "2", "9", "10", "36")
    }
}
