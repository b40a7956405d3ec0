/*
 * Checks a gesture pattern drawn a second time against the one from the previous step, and saves
 * it when the two match. setLastStepPwd must run before verifyExecutor checks anything, because
 * lastStepPwd is lateinit. verifyExecutor turns the touched cell indexes into a string, compares
 * it and saves under the current user's id. lockCallback then posts a RetryState to stateLiveData
 * for the observer, and resetVerification restores the initial flags.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.GesturePwdHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.model.RetryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import gestureconfig.GestureListener
import gestureconfig.GestureState

class GestureSettingConfirmViewModel : ViewModel() {

    /**
     * Read once when the ViewModel is created, so the pattern is saved under whichever user is
     * current at that moment.
     */
    private val passwordKey = MiddlewareManager.userProtocol.getUserId()
    private lateinit var lastStepPwd: String
    val stateLiveData = ExternalLiveData<RetryState>()

    internal val verifyExecutor = object : GestureState {
        override fun getJobCallback(): ((Job) -> Unit)? = null

        // Runs on the Default dispatcher and joins indexes without separators, so cells [0, 4, 8]
        // become "048" before the comparison.
        override suspend fun check(checkCellIndexList: List<Int>): Boolean = withContext(Dispatchers.Default) {
            val sb = StringBuilder(checkCellIndexList.size)
            for (pot in checkCellIndexList) {
                sb.append(pot)
            }
            // The confirmed pattern is saved only when it matches the first step
            (lastStepPwd == sb.toString()).apply {
                if (this) GesturePwdHelper.savePassword(passwordKey, lastStepPwd)
            }
        }

        override fun getScope(): CoroutineScope {
            // Tied to viewModelScope, so a pending check is cancelled when the ViewModel is
            // cleared.
            return this@GestureSettingConfirmViewModel.viewModelScope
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
            Logs.wtf("on lock process check success")
            stateLiveData.value = RetryState(true, false)
        }

        override fun onFail() {
            Logs.error("on lock process check failed")
            stateLiveData.value = RetryState(false, false)
        }

        override fun onCheck() {
            Logs.debug("on lock process checking")
        }

        override fun onFinish() {
            Logs.debug("on lock process Finish")
        }
    }

    fun resetVerification() {
        stateLiveData.value = RetryState(true, true)
    }

    fun setLastStepPwd(lastStepPwd: String) {
        this.lastStepPwd = lastStepPwd
    }
}
