package cn.belnorex.mine.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.GesturePwdHelper
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.mine.model.RetryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as a1
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job as x1_2
import gesturelock.GestureListener
import gesturelock.GestureState

class GestureVerificationViewModel : ViewModel() {

    /**
     * The stored password and the error count are both kept under the user id.
     */
    private val passwordKey = MiddlewareManager.userProtocol.getUserId()
    val stateLiveData = ExternalLiveData<RetryState>()

    init {
        // Starts from the persisted error count, so failures carry over when the view model is
        // recreated.
        resetState()
    }

    internal val verifyExecutor = object : GestureState {
        override val callback: ((x1_2) -> Unit)?
            get() = {}

        override suspend fun verify(checkCellIndexList: List<Int>): Boolean {
            return verifyPwd(checkCellIndexList)
        }

        override fun scope(): CoroutineScope {
            return viewModelScope
        }
    }

    fun clearPassword() {
        GesturePwdHelper.instance.saveErrorTimes(passwordKey, 0)
        GesturePwdHelper.instance.savePassword(passwordKey, "")
    }

    private fun resetState() {
        stateLiveData.value = RetryState(
            true,
            true,
            GesturePwdHelper.instance.getErrorTimes(passwordKey)
        )
    }

    fun logoutAfterExpired() {
        AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
        MiddlewareManager.Logout()
    }

    /**
     * @description : 校验密码,正确返回true，错误返回false
     */
    private suspend fun verifyPwd(pots: List<Int>): Boolean {
        return withContext(a1.Default) {
            val sb = StringBuilder(pots.size)
            for (pot in pots) {
                sb.append(pot)
            }
            val success =
                if (pots.size < 4)
                    false
                else
                    GesturePwdHelper.instance.verifySavedPassword(passwordKey, sb.toString())
            // Counts are updated on the current state object in place. With no state set, nothing
            // is counted or saved.
            stateLiveData.value?.apply {
                if (!success) {
                    errorTimes++
                    expired = errorTimes == 5
                    GesturePwdHelper.instance.saveErrorTimes(passwordKey, errorTimes)
                } else {
                    // A correct pattern clears the count both in memory and in storage.
                    errorTimes = 0
                    GesturePwdHelper.instance.saveErrorTimes(passwordKey, 0)
                }
            }
            success
        }
    }

    val lockCallback = object : GestureListener {
        override fun onStart() {
            Logs.debug("on lock start")
        }

        override fun onProcessing() {
            Logs.debug("on lock processing")
        }

        override fun onCheckSuccess(checkCellIndexList: List<Int>) {
            val errorTimes = stateLiveData.value?.errorTimes
            Logs.wtf("on lock process check success, errorTimes = $errorTimes")
            stateLiveData.value = RetryState(true, false, errorTimes ?: 0)
        }

        override fun onCheckFailed() {
            val errorTimes = stateLiveData.value?.errorTimes
            val expired = stateLiveData.value?.expired ?: false
            Logs.error("on lock process check failed, errorTimes = $errorTimes, isExpired = $expired")
            // On expiry the user is logged out before the failed state is published.
            if (expired) {
                logoutAfterExpired()
            }
            stateLiveData.value = RetryState(false, false, errorTimes ?: 0, expired)
        }

        override fun onChecking() {
            Logs.debug("on lock process checking")
        }

        override fun onFinish() {
            Logs.debug("on lock process Finish")
        }

    }

}
