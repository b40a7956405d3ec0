/*
 * Loads brief info for one asset in viewModelScope and publishes it as Result.Success. Any failure
 * is handled by ExceptionHandler, which publishes Result.Failed on the same LiveData.
 */
package cn.belnorex.stock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.stock.BriefInfoResponse
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BriefInfoViewModel: ViewModel() {
    val briefInfoLiveData = MutableLiveData<Result<BriefInfoResponse?>>()

    fun loadBriefInfo(assetId: String){
        // Registering under CoroutineExceptionHandler's key is what lets the coroutine context
        // find this handler.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this@BriefInfoViewModel)) {
            val data = StockRepository.getBriefInfo(assetId)
            briefInfoLiveData.setValue(Result.Success(Action.InitLoading(), data))
        }
    }
}
