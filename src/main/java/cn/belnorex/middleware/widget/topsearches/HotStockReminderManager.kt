/*
 * Holds the hot stock reminder status in a shared live value that starts at 2. It launches
 * coroutines that query or update the status through helper functions, and those helpers write the
 * result into mutableStatus. On failure the error handlers re-emit the current value.
 */
package cn.belnorex.middleware.widget.topsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object HotStockReminderManager {
    // A status of 2 means the reminder is switched on
    internal val mutableStatus = MutableLiveData<Int>().apply { value = 2 }

    /**
     * Reads the public view, so the result reflects whatever the last query, update or error
     * handler wrote.
     */
    fun isOpen(): Boolean = (status.value == 2).also {
        Logs.info("hot stock reminder is open = $it")
    }

    fun queryStatus(coroutineScope: CoroutineScope, onError: (Throwable) -> Unit): Job =
        coroutineScope.launch(
            QueryErrorHandler(
                onError
            )
        ) {
            queryHotStockRecommendStatus()
        }

    fun updateStatus(coroutineScope: CoroutineScope, status: Int) {
        coroutineScope.launch(UpdateErrorHandler()) {
            updateHotStockRecommendStatus(status)
        }
    }

    /**
     * This must stay declared after mutableStatus, because object properties initialize from top
     * to bottom.
     */
    val status: LiveData<Int> = mutableStatus.asLiveData()
}
