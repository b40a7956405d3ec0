/*
 * Builds the quote header shown on the stock detail screen and publishes it through quoteLiveData,
 * along with a flag in visibleLiveData. Three inputs feed it: new-stock (IPO) detail, a quote
 * snapshot, and real-time pushes from the single US_RTQUOTATION2 subscription. The Boolean in each
 * posted pair is false when the header comes from loaded data and true when it comes from a push.
 * Pushes only change the header once quoteData, inherited from the base class, has been set,
 * because each push is merged into that object.
 */
package cn.belnorex.stock.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.helper.StockDetailHelper2
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import app.stock.data.StockPriceModel

class StockDetailMainViewModel : BaseStockDetailViewModel() {

    /**
     * First value is true only for headers built from a live push and false for those built from
     * loaded data.
     */
    val quoteLiveData = ExternalLiveData<Pair<Boolean, StockPriceModel>>()
    /**
     * False only for an SZ-market stock whose isZht is not 1; every other market yields true.
     */
    val visibleLiveData = ExternalLiveData<Boolean>()

    override fun getSubscribeTargets(): Array<Pair<SubscribeIds, Boolean>> {
        return arrayOf(SubscribeIds.US_RTQUOTATION2 to false)
    }

    override fun onNewStockDetail(newStockDetail: NewStockDetail, ipoData: TimesharingData) {
        super.onNewStockDetail(newStockDetail, ipoData)
        // Uses .value rather than postValue, so the header is set at once and this callback must
        // run on the main thread.
        quoteData?.let {
            quoteLiveData.value = false to StockDetailHelper2.buildQuoteHeader(
                context,
                it,
                it.assetId,
                it.sType.toString(),
                market,
                isOrigin = true,
                isGreyMarket = ipoData.greyMarket,
                isRemind = it.isRemind
            )
        }
    }

    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)
        quoteData?.let {
            // Example: an SZ stock with isZht = 0 posts false; the same stock with isZht = 1, or
            // any non-SZ stock, posts true.
            visibleLiveData.postValue(!StockUtils.isSZMarket(market) || it.isZht == 1L )
            // Statuses 5, 11 and 12 leave the previous header in place; a non-numeric status
            // parses to null and still builds a header.
            if (it.status.toIntOrNull() != 5 && it.status.toIntOrNull() != 11 && it.status.toIntOrNull() != 12) {
                quoteLiveData.postValue(
                    false to StockDetailHelper2.buildQuoteHeader(
                        context,
                        it,
                        it.assetId,
                        stockType,
                        market,
                        isRemind = it.isRemind
                    )
                )
            }
        }
    }

    override fun onSubscribeUpdate(subscribeData: SubscribeResponseData) {
        val wrapper = subscribeData.data as? AssetInfoDataWrapper
        // Pushes for any other asset are ignored, so several detail screens can share one push
        // stream.
        if (wrapper != null && TextUtils.equals(assetId, wrapper.assetInfo.assetId)) {
            if (wrapper.funcCode == PushPacket.FuncCode.RTQUOTATION.number) {
                val assetInfo = wrapper.assetInfo
                // Nothing is posted while quoteData is null. Here the market comes from the pushed
                // asset id's suffix, not from the market field.
                quoteData?.update(assetInfo)?.let {
                    quoteLiveData.postValue(
                        true to StockDetailHelper2.buildQuoteHeader(
                            context,
                            it,
                            assetInfo.assetId,
                            assetInfo.stype.toString(),
                            StockUtils.getAssetSuffix(assetInfo.assetId),
                            isOrigin = false,
                            isGreyMarket = timesharingData?.greyMarket,
                            isRemind = it.isRemind
                        )
                    )
                }
            }
        }
    }


}
