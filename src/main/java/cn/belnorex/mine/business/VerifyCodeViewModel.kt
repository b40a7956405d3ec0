/*
 * Runs the network side of a verification-code screen. queryCode asks for a code and passes the
 * returned captchaKey to successAction. verifySmsAndBindAccount sends that key with the typed code
 * to rebind the account, then reports the result through the two LiveData fields.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.data.network.zeropocket.request.ReBindAccountParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VerifyCodeViewModel : ViewModel() {

    /**
     * Set to true only after both the rebind and the user reload finish without throwing; the code
     * never sets it to false.
     */
    val verifySmsMutableLiveData = ExternalLiveData<Boolean>()

    /**
     * Holds whatever the bind coroutine throws, while failures in queryCode go to errorAction
     * instead.
     */
    val requestThrowable = ExternalLiveData<Throwable>()

    fun queryCode(
        accountName: String,
        area: String,
        successAction: (code: String) -> Unit,
        errorAction: (t: Throwable) -> Unit
    ) = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
        Logs.e(exception)
        errorAction(exception)
    }) {
        val data = LoginRepository.queryCode(QueryCodeParams(area, accountName))
        successAction(data.captchaKey)
    }

    fun verifySmsAndBindAccount(areaCode: String, phone: String, captchaCode: String, captchaKey: String) =
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.e(exception)
            requestThrowable.setValue(exception)
        }) {
            UserRepository.reBindAccount(
                ReBindAccountParams(areaCode, phone, captchaCode, captchaKey)
            )
            // Runs only after reBindAccount returns, so the reloaded user reflects the new
            // binding; if either call throws, the true value below is never posted.
            MiddlewareManager.getUserProtocol().reloadUser()
            verifySmsMutableLiveData.setValue(true)
        }
}
