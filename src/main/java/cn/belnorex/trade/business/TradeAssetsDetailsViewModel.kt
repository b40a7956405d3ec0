/*
 * Supplies data for the asset details screen. getPurchasingPowerData hands out the
 * purchasing-power LiveData held by the TradeDataStore singleton, and loadAssets turns one
 * snapshot of that data into panel items on assetList.
 */
package cn.belnorex.trade.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.middleware.helper.UserClientTypeChecker
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.service.TradeDataStore
import app.trade.order.AssetsBuilder

class TradeAssetsDetailsViewModel(application: Application) : AndroidViewModel(application) {

    val assetList = ExternalLiveData<List<Any>>()

    val assetDetailResult = ExternalLiveData<Result<Any>>()

    fun getPurchasingPowerData(): ExternalLiveData<PurchasingPowerResponse.Data> {
        return TradeDataStore.getInstance().purchasingPower
    }

    /**
     * The special-client check is read when loadAssets runs, so the items follow the client type
     * at that moment; the third argument is always false.
     */
    fun loadAssets(data: PurchasingPowerResponse.Data) {
        assetList.value = AssetsBuilder.buildPanelItems(
            getApplication(),
            data,
            false,
            UserClientTypeChecker.isCurrentSpecialClient()
        )
    }
}
