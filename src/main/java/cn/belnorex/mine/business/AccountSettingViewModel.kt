/*
 * Runs account deletion and common-device verification through UserRepository and reports outcomes
 * on two LiveData pairs. Deletion failures are caught by its handler and become false plus the
 * error message. checkDeviceGranted has no handler, so its failures reach its caller.
 */
package cn.belnorex.mine.business

import android.app.Application
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AccountSettingViewModel(application: Application) :
    BaseAccountInfoViewModel(application) {

    val checkDeviceResult: MutableLiveData<Pair<Status, String>> = ExternalLiveData()

    val deleteAccountResult: MutableLiveData<Pair<Boolean, String>> = ExternalLiveData()

    /**
     * Both outcomes assign value directly, which works because viewModelScope runs on the main
     * thread. Success carries an empty message.
     */
    fun deleteAccount() = viewModelScope.launch(DeleteAccountErrorHandler(this)) {
        UserRepository.deleteAccount()
        deleteAccountResult.value = true to ""
    }

    /**
     * Must run in a main-thread coroutine because it sets value directly. A null deviceGranted is
     * reported as an empty string, and Success is the only status set here.
     */
    suspend fun checkDeviceGranted(uin:String) {
        val verifyCommonDevice = UserRepository.verifyCommonDevice(uin)
        checkDeviceResult.value = Status.Success to (verifyCommonDevice.deviceGranted?:"")
    }


    private class DeleteAccountErrorHandler(private val viewModel: AccountSettingViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.deleteAccountResult.value = false to (exception.message ?: "")
        }
    }
}
