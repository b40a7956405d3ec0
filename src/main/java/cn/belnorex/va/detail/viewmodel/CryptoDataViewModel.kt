/*
 * ViewModel that loads two datasets for an asset: the flow distribution and the historical net
 * money flow. Each load runs in viewModelScope with its own exception handler. A success wraps the
 * repository result in Result.Success tagged InitLoading. A failure posts Result.Failed and keeps
 * whatever data the stream last held. Both loads write with setValue, which relies on
 * viewModelScope's main dispatcher.
 */
package cn.belnorex.va.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.entity.va.CryptoFlowDistributionModel
import cn.belnorex.data.network.entity.va.CryptoHisMoneyFlowModel
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 更多数据
 */
class CryptoDataViewModel : ViewModel() {

    val flowDistributionLiveData = MutableLiveData<Result<CryptoFlowDistributionModel?>>()

    val hisMoneyFlowLiveData = MutableLiveData<Result<CryptoHisMoneyFlowModel?>>()

    /**
     * Each call starts a new coroutine, so overlapping calls can finish in any order, and the last
     * one to finish sets the value.
     */
    fun loadFlowDistribution(assetId: String, type: String) {
        viewModelScope.launch(FlowDistributionErrorHandler()) {
            val flowDistribution = CryptoRepository.getFlowDistribution(assetId, type)
            // A null result from the repository is still posted as a Success with null data.
            flowDistributionLiveData.value = Result.Success(Action.InitLoading(), flowDistribution)
        }
    }

    fun loadHisNetMoneyFlow(assetId: String, type: String) {
        viewModelScope.launch(HisMoneyFlowErrorHandler()) {
            val hisMoneyFlow = CryptoRepository.getHisNetMoneyFlow(assetId, type)
            hisMoneyFlowLiveData.value = Result.Success(Action.InitLoading(), hisMoneyFlow)
        }
    }

    private inner class FlowDistributionErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Keeps the previous data so the page can go on showing it next to the error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            flowDistributionLiveData.value =
                Result.Failed(
                    Action.InitLoading(),
                    flowDistributionLiveData.value?.data,
                    exception
                )
        }
    }

    private inner class HisMoneyFlowErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Works like the flow distribution handler, but only for the history stream, so one
         * failing load leaves the other's value untouched.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            hisMoneyFlowLiveData.value =
                Result.Failed(
                    Action.InitLoading(),
                    hisMoneyFlowLiveData.value?.data,
                    exception
                )
        }
    }

}
