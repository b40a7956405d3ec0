/*
 * Trims the nickname, saves it through UserRepository with the current KYC status and login token,
 * then copies it into the user protocol's local state and posts Success on nickNameStatus. Any
 * exception inside the coroutine is logged and posted as Failed instead.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class EditNameViewModel : ViewModel() {

    val nickNameStatus = ExternalLiveData<Status>()

    fun updateNickName(nickName: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.debug("update nick name failed, error = $exception")
            nickNameStatus.setValue(Status.Failed(exception))
        }) {
            UserRepository.setNickName(
                nickName.trim(),
                MiddlewareManager.userProtocol.getKycStatus(),
                MiddlewareManager.userProtocol.getLoginToken()
            )
            // 偷偷更新一下 nick name
            MiddlewareManager.userProtocol.setNickName(nickName.trim())
            nickNameStatus.setValue(Status.Success)
        }
    }
}
