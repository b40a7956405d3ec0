/*
 * Runs two user-account operations in viewModelScope and reports each one on its own LiveData as a
 * pair of the caller's enable flag and a Status. The flag takes no part in the logic. It is passed
 * unchanged into both the Success and the Failed pair, so each result carries the value the
 * request was made with. Each method has its own handler, and any exception in that coroutine
 * posts Failed to that method's LiveData only.
 */
package cn.belnorex.middleware.component.biometrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.service.TradeBridgeService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FingerprintBiometricsViewModel : ViewModel() {
    private val mutableCheckStatus = MutableLiveData<Pair<Boolean, Status>>()
    val checkStatus: LiveData<Pair<Boolean, Status>> = mutableCheckStatus.asLiveData()
    private val mutableUnbindStatus = MutableLiveData<Pair<Boolean, Status>>()
    val unbindStatus: LiveData<Pair<Boolean, Status>> = mutableUnbindStatus.asLiveData()

    fun checkTradePwdStatus(enable: Boolean): Job {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            mutableCheckStatus.value = Pair(enable, Status.Failed(throwable))
        }

        // Success here means only that reloadUser returned without throwing, e.g.
        // checkTradePwdStatus(true) posts (true, Success), and a throw posts (true,
        // Failed(error)).
        return viewModelScope.launch(coroutineExceptionHandler) {
            MiddlewareManager.userProtocol.reloadUser()

            mutableCheckStatus.value = Pair(enable, Status.Success)
        }
    }

    fun unbindBiometrics(enable: Boolean): Job {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            mutableUnbindStatus.value = Pair(enable, Status.Failed(throwable))
        }

        return viewModelScope.launch(coroutineExceptionHandler) {
            // 先 updateUser，如果报错则进 Catch
            TradeBridgeService.updateUser(MiddlewareManager.userProtocol.getUserId())
            // Local biometric settings are reset and user state cleared only after updateUser
            // returns. A failed server call therefore leaves them unchanged and posts (enable,
            // Failed) through the handler.
            BiometricsSettings.resetBiometrics()
            TradeHelper.clearUserState()

            mutableUnbindStatus.value = Pair(enable, Status.Success)
        }
    }
}
