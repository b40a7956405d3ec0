/*
 * Keeps one process-wide pair of observable trade values, purchasing power and total stock assets,
 * created on the first getInstance call and shared by every caller.
 */
package cn.belnorex.middleware.service

import androidx.lifecycle.ExternalLiveData
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.data.network.entity.trade.TotalStockAssetsResponse

class TradeDataStore private constructor() {
    val purchasingPower = ExternalLiveData<PurchasingPowerResponse.Data>()

    val totalStockAssets = ExternalLiveData<TotalStockAssetsResponse.Data>()

    companion object {
        @Volatile
        private var INSTANCE: TradeDataStore? = null

        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating an instance.
        fun getInstance(): TradeDataStore {
            if (INSTANCE == null) {
                synchronized(TradeDataStore::class) {
                    if (INSTANCE == null) INSTANCE = TradeDataStore()
                }
            }
            return INSTANCE!!
        }
    }
}
