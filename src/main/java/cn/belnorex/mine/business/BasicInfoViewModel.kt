/*
 * Loads a client's fare fee items for display. queryFareFee reads the client type and resolves the
 * fund account id number through getHSFundAcctIdNumber. It then sends a trade query and publishes
 * the built item list through fareFeeListLiveData. Failures inside the launched coroutine are only
 * logged by FareFeeErrorHandler, so observers receive no update on error.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.trade.TradeQueryBaseReq
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.helper.MineListHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasicInfoViewModel : ViewModel() {

    /**
     * Written only when the response has a non-empty fareItemList; a null or empty response leaves
     * any earlier value in place.
     */
    private val fareFeeList = MutableLiveData<List<Any>>()
    val fareFeeListLiveData = fareFeeList.asLiveData()

    /**
     * Uses the locally held risk level first; a value of 0 counts as absent and triggers
     * fetchClientStatus, whose result is passed on as the risk level. It runs in viewModelScope's
     * context, so clearing the ViewModel cancels the lookup.
     */
    suspend fun getHSFundAcctIdNumber(clientId: Int): Long =
        withContext(viewModelScope.coroutineContext) {
            val localRiskLevel = MiddlewareManager.getUserProtocol()
                .getClientRiskLevel(clientId)
            val riskLevel = if (localRiskLevel != 0) {
                localRiskLevel
            } else {
                MiddlewareManager.getUserProtocol().fetchClientStatus(clientId)
            }
            MiddlewareManager
                .getUserProtocol()
                .getHSFundAcctIdNumber(clientId, riskLevel)
        }

    /**
     * 查询费用详情
     */
    fun queryFareFee(clientId: Int) {
        viewModelScope.launch(FareFeeErrorHandler()) {
            val clientIdLong = clientId.toLong()
            val clientType = MiddlewareManager.getUserProtocol()
                .getClientType(clientId)
            // Suspends until the risk level and id number are resolved, so the request is built
            // only once all three values are known.
            val idNumber = getHSFundAcctIdNumber(clientId)
            val req = TradeQueryBaseReq(clientIdLong, clientType.toLong(), idNumber)
            val response = TradeRepository.queryFareList(req)
            if (!response?.fareItemList.isNullOrEmpty()) {
                fareFeeList.value = MineListHelper.buildItemList(
                    clientId,
                    MineListHelper.createFareItems(response)
                )
            }
        }
    }

    /**
     * Logs and swallows the exception; installed on launch, it catches anything thrown by the
     * protocol, repository or helper calls in queryFareFee.
     */
    private class FareFeeErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("query fare fee failed, error = ${exception}")
        }
    }
}
