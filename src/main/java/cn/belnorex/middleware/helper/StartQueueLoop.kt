/*
 * Runs the queue polling loop on the IO dispatcher until cancelled.
 */
package cn.belnorex.middleware.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> BufferQueueHelper<T>.startQueueLoop() {
    withContext(Dispatchers.IO) {
        pollQueueItem(this)
    }
}
