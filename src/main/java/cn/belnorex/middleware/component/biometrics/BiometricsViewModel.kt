/*
 * Binds biometric login to the trade account in viewModelScope and reports the outcome through
 * status. It submits trade auth with both passwords first. Only after that call returns does it
 * save the encrypted value, mark biometrics open, clear user state and post Success. An exception
 * at any step reaches the handler, which resets the biometric settings and posts Failed instead.
 */
package cn.belnorex.middleware.component.biometrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.service.TradeBridgeService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BiometricsViewModel : ViewModel() {
    private val mutableStatus = MutableLiveData<Status>()
    val status: LiveData<Status> = mutableStatus.asLiveData()

    fun bindBiometrics(tradePwd: String, biometricsPwd: String, encryptedHex: String): Job {
        // The handler covers the whole coroutine, so it also catches exceptions thrown by the
        // settings and clearUserState calls after the submit, not only by the network call.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            BiometricsSettings.resetBiometrics()
            mutableStatus.value = Status.Failed(throwable)
            Logs.error("biometrics password bind failed, error = $throwable")
        }

        return viewModelScope.launch(coroutineExceptionHandler) {
            // 先 submitTradeAuth，如果报错则进 Catch
            TradeBridgeService.submitTradeAuth(
                MiddlewareManager.userProtocol.getUserId(),
                tradePwd,
                biometricsPwd
            )
            // Saving comes after submitTradeAuth returns, so a failed submit never stores
            // encryptedHex or sets the open flag.
            BiometricsSettings.saveBiometricsPwd(encryptedHex)
            BiometricsSettings.setBiometricsOpen(true)
            TradeHelper.clearUserState()

            mutableStatus.value = Status.Success
        }
    }

}
