/*
 * Checks a drawn gesture pattern against the one saved for the current user and counts failed
 * attempts, persisting the count through GesturePwdHelper. On creation the stored count is loaded
 * into stateLiveData, and verifyPwd updates that state in place. lockCallback then reads the same
 * state to publish a new RetryState, and logs the user out once the failure limit is reached.
 * clearPassword wipes both the stored pattern and the counter.
 */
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import gestureconfig.GestureListener
import gestureconfig.GestureState

class GestureVerificationViewModel : ViewModel() {

    private val passwordKey = MiddlewareManager.userProtocol.getUserId()
    val stateLiveData = ExternalLiveData<RetryState>()

    /**
     * Must stay below stateLiveData's declaration, since initializers run top to bottom and
     * resetState writes to it.
     */
    init {
        resetState()
    }

    internal val verifyExecutor = object : GestureState {
        override fun getJobCallback(): ((Job) -> Unit)? = {}

        override suspend fun check(checkCellIndexList: List<Int>): Boolean {
            return verifyPwd(checkCellIndexList)
        }

        override fun getScope(): CoroutineScope {
            return viewModelScope
        }
    }

    fun clearPassword() {
        GesturePwdHelper.saveErrorTimes(passwordKey, 0)
        // The failure count is reset together with the pattern, so a later pattern starts with no
        // recorded failures.
        GesturePwdHelper.savePassword(passwordKey, "")
    }

    private fun resetState() {
        stateLiveData.value = RetryState(
            true,
            true,
            GesturePwdHelper.getErrorTimes(passwordKey)
        )
    }

    fun logoutAfterExpired() {
        // Called from onFail once the failure limit is hit; the auto-login verification type is
        // set before MiddlewareManager.Logout runs.
        AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
        MiddlewareManager.Logout()
    }

    /**
     * @description : 校验密码,正确返回true，错误返回false
     */
    private suspend fun verifyPwd(pots: List<Int>): Boolean {
        return withContext(Dispatchers.Default) {
            val sb = StringBuilder(pots.size)
            for (pot in pots) {
                sb.append(pot)
            }
            val success =
                if (pots.size < 4)
                    false
                else
                    GesturePwdHelper.verifySavedPassword(passwordKey, sb.toString())
            // Mutates the current RetryState in place; if no state is set, nothing is counted or
            // saved. Example: with errorTimes 4, a wrong pattern makes it 5, sets isExpired and
            // stores 5, while a correct one stores 0.
            stateLiveData.value?.apply {
                if (!success) {
                    errorTimes++
                    isExpired = errorTimes == 5
                    GesturePwdHelper.saveErrorTimes(passwordKey, errorTimes)
                } else {
                    errorTimes = 0
                    GesturePwdHelper.saveErrorTimes(passwordKey, 0)
                }
            }
            success
        }
    }

    val lockCallback = object : GestureListener {
        override fun onStart() {
            Logs.debug("on lock start")
        }

        override fun onMove() {
            Logs.debug("on lock processing")
        }

        override fun onSuccess(checkCellIndexList: List<Int>) {
            val errorTimes = stateLiveData.value?.errorTimes
            Logs.wtf("on lock process check success, errorTimes = $errorTimes")
            stateLiveData.value = RetryState(true, false, errorTimes ?: 0)
        }

        override fun onFail() {
            val errorTimes = stateLiveData.value?.errorTimes
            // Reads the isExpired flag that verifyPwd set on the same object, so logout happens
            // only on the failure that brings the count to exactly 5.
            val expired = stateLiveData.value?.isExpired ?: false
            Logs.error("on lock process check failed, errorTimes = $errorTimes, isExpired = $expired")
            if (expired) {
                logoutAfterExpired()
            }
            stateLiveData.value = RetryState(false, false, errorTimes ?: 0, expired)
        }

        override fun onCheck() {
            Logs.debug("on lock process checking")
        }

        override fun onFinish() {
            Logs.debug("on lock process Finish")
        }

    }

}
