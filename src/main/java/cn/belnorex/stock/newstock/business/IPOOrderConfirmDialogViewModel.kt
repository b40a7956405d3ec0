/*
 * Sends an IPO apply-cancel request for the given trade model and reports the outcome through
 * mutableStatus. The request is filled from the current user's account data in MiddlewareManager
 * and from the model's stock code and volume. If the call throws, the nested handler posts Failed.
 * Otherwise Success is posted after the call returns.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelParams
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelRequest
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IPOOrderConfirmDialogViewModel : ViewModel() {
    val mutableStatus = MutableLiveData<Status>()

    /**
     * Returns the launched Job. Success is posted only if cancelApply returns without throwing.
     */
    fun stockOrder(param: IPOApplyTradeModel) = viewModelScope.launch (IPOOrderConfirmDialogViewModelErrorHandler(this)){
        val cancelRequest = ApplyCancelRequest()
        // The last argument maps the model's action to a flag: action 2 gives 1, and any other
        // value gives 0.
        cancelRequest.params = ApplyCancelParams(
            MiddlewareManager.userProtocol.getHSFundAcctIdNumber(MiddlewareManager.userProtocol.getCurrentClientId()).toString(),
            MiddlewareManager.userProtocol.getAccount(),
            param.stockCode,
            param.applyVol,
            "",
            if (param.action == 2) 1 else 0
        )
        TradeRepository.cancelApply(cancelRequest)
        mutableStatus.value = Status.Success
    }

    private class IPOOrderConfirmDialogViewModelErrorHandler(
        private val model: IPOOrderConfirmDialogViewModel
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Any exception from building the request or from the repository call ends up here as a
         * Failed status.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.mutableStatus.value = Status.Failed(exception)
        }
    }
}
