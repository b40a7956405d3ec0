/*
 * Exposes trading positions, total assets and a cash-availability flag to the UI by mapping shared
 * data-store LiveData through conversion helpers. The three mapped values are built with
 * Transformations.map, so each is recomputed from the latest store value whenever that source
 * changes while observed. actionResult is owned here, while loadingState simply forwards the
 * global assetsHideData LiveData instead of holding its own state.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.trade.order.PositionHelper
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.PositionAndFundResp
import cn.belnorex.data.network.entity.trade.TotalStockAssetsResponse
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.service.AssetDataStore
import cn.belnorex.trade.service.TradeDataStore
import cn.belnorex.trade.service.TradeGlobalData

class TradePositionViewModel : ViewModel() {

    /** 持仓 */
    val positions = Transformations.map(TradeDataStore.instance.positionLiveData) {
        convertPositions(it)
    }

    /** 总资产 */
    val totalAssets = Transformations.map(AssetDataStore.instance.totalStockAssets) {
        convertTotalAssets(it)
    }

    /** 可用资金 */
    val hasAvailableCash = Transformations.map(AssetDataStore.instance.totalStockAssets) {
        hasAvailableCash(it)
    }


    val actionResult: ExternalLiveData<Result<Any>> = ExternalLiveData()


    val loadingState: ExternalLiveData<Boolean>
        get() = TradeGlobalData.assetsHideData

    companion object {

        /**
         * Null data returns true, a missing or empty cashBalances list returns false, and
         * otherwise the result is true as soon as one enableBalance parses to non-zero, with
         * unparseable values counted as 0; for example balances "0" and "12.5" give true, while
         * "0" and "abc" give false.
         */
        fun hasAvailableCash(data: TotalStockAssetsResponse.Data?) : Boolean {
            if (data == null) return true
            data.cashBalances?.let {
                if (it.isEmpty()) {
                    return false
                }
                for (c in it) {
                    val temp: Float =
                        NumberParser.parseFloatOrDefault(c.enableBalance, 0f)
                    if (temp != 0f)
                        return true
                }
            }
            return false
        }

        fun convertTotalAssets(data: TotalStockAssetsResponse.Data?) = PositionHelper.buildMarginValueInfo(data)

        fun convertPositions(data: PositionAndFundResp.Data?) = PositionHelper.buildPositionMap(data)
    }
}
