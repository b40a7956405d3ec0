/*
 * Shared holder for position-and-fund data and fund holdings in LiveData, read through their
 * current values and cleared to null; the single instance comes from getInstance.
 */
package cn.belnorex.trade.service

import androidx.lifecycle.ExternalLiveData
import cn.belnorex.data.network.entity.trade.FundHoldingResponse
import cn.belnorex.data.network.entity.trade.PositionAndFundResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class TradeDataStore private constructor() {

    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Public, so callers can observe it directly; the fund-holding data stays private and is only
     * read or cleared here.
     */
    val positionLiveData = ExternalLiveData<PositionAndFundResp.Data>()

    private val fundHoldingLiveData = ExternalLiveData<FundHoldingResponse.Data>()

    fun getPosition() = positionLiveData.value

    fun clearPosition() {
        positionLiveData.value = null
    }

    fun getFundHolding() = fundHoldingLiveData.value

    fun clearFundHolding() {
        fundHoldingLiveData.value = null
    }

    companion object {

        @Volatile
        private var instance: TradeDataStore? = null

        /**
         * The volatile field is read without locking; an instance is created only under the class
         * lock after a second check.
         */
        fun getInstance(): TradeDataStore =
            instance ?: synchronized(TradeDataStore::class) {
                instance ?: TradeDataStore().also {
                    instance = it
                }
            }
    }
}
