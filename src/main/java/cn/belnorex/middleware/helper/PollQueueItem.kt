package cn.belnorex.middleware.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Polls the queue until the scope is cancelled, handling each item on the main thread.
 */
suspend fun <T> BufferQueueHelper<T>.pollQueueItem(scope: CoroutineScope) {
    while (true) {
        // Checked each round, so cancelling the scope ends the loop even while the queue stays
        // empty.
        scope.ensureActive()
        queue.poll()?.let { data ->
            withContext(Dispatchers.Main) {
                processQueueItem(data)
            }
        }
        // Waits after every round, so at most one item is handled per interval.
        delay(interval)
    }
}
