/*
 * Loads the user's virtual-account opening info from TradeRepository, using the user salt, and
 * publishes the outcome to accInfoResult.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.trade.VAOpenAccInfoModel
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VAOpenAccStatusViewModel : ViewModel() {

    /**
     * postValue is used for both outcomes, so the update lands on the main thread later, not at
     * once.
     */
    val accInfoResult: MutableLiveData<Result<VAOpenAccInfoModel?>> = MutableLiveData()

    fun getVAOpenAccInfo() {
        // A failed load keeps the last loaded info in the Failed result. Both outcomes are labeled
        // Refresh.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                accInfoResult.postValue(
                    Result.Failed(
                        Action.Refresh(),
                        accInfoResult.value?.data,
                        throwable
                    )
                )
            }
        ) {
            val result = TradeRepository.getVAOpenAccInfo(MiddlewareManager.userProtocol.getUserSalt())
            accInfoResult.postValue(
                Result.Success(
                    Action.Refresh(),
                    result
                )
            )
        }
    }

}
