/*
 * Drives the screen for changing the login account. Each method launches a coroutine in
 * viewModelScope that calls LoginRepository and, when the call returns, posts Status.Success to
 * one of three LiveData fields. Each call has its own exception handler, which posts Status.Failed
 * with an error code to that same field instead, so observers receive one Pair per request that
 * completes or fails.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.request.login.CheckEmailParams
import cn.belnorex.data.network.zeropocket.request.login.CheckPhoneParams
import cn.belnorex.data.network.zeropocket.request.login.EmailQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.launch

class ModifyLoginAccountViewModel : ViewModel() {
    /**
     * Shared by querySms and queryEmailCode; the String holds the captcha key on success or the
     * error code on failure.
     */
    val queryCodeState: MutableLiveData<Pair<Status, String>> = ExternalLiveData()
    /**
     * Written by checkPhone and checkOpenPhone and by their handlers; the String is empty on
     * success.
     */
    val phoneCheckState: MutableLiveData<Pair<Status, String>> = ExternalLiveData()
    /**
     * Follows the same pattern for checkEmail and checkOpenEmail.
     */
    val emailCheckState: MutableLiveData<Pair<Status, String>> = ExternalLiveData()

    fun querySms(accountName: String, area: String) = viewModelScope.launch(SmsQueryExceptionHandler(this)) {
        val captchaInfo =
            LoginRepository.querySms(QueryCodeParams(area, accountName))
        // Runs only if querySms returned without throwing; a throw skips this line and goes to
        // SmsQueryExceptionHandler.
        queryCodeState.value = Pair(Status.Success, captchaInfo.captchaKey)
    }
    
    fun checkOpenPhone(areaCode: String, phone: String) = viewModelScope.launch(OpenPhoneCheckExceptionHandler(this)) {
        LoginRepository.checkOpenPhone(CheckPhoneParams(areaCode, phone))
        phoneCheckState.value = Pair(Status.Success, "")
    }
    
    fun checkPhone(areaCode: String, phone: String) = viewModelScope.launch(PhoneCheckExceptionHandler(this)) {
        LoginRepository.checkPhone(CheckPhoneParams(areaCode, phone))
        phoneCheckState.value = Pair(Status.Success, "")
    }
    
    fun checkEmail(email: String) = viewModelScope.launch(EmailCheckExceptionHandler(this)) {
        LoginRepository.checkEmail(CheckEmailParams(email))
        emailCheckState.value = Pair(Status.Success, "")
    }
    
    fun checkOpenEmail(email: String) = viewModelScope.launch(OpenEmailCheckExceptionHandler(this)) {
        LoginRepository.checkOpenEmail(CheckEmailParams(email))
        emailCheckState.value = Pair(Status.Success, "")
    }
    
    /**
     * resetCode is passed through unchanged inside EmailQueryCodeParams.
     */
    fun queryEmailCode(email: String, resetCode: Int) = viewModelScope.launch(EmailQueryCodeExceptionHandler(this)) {
        val captchaInfo =
            LoginRepository.queryEmailCode(EmailQueryCodeParams(email, resetCode))
        queryCodeState.value = Pair(Status.Success, captchaInfo.captchaKey)
    }
}
