package cn.belnorex.middleware.helper

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A queue drained one item per interval (ms) by startQueueLoop; each item goes to callback on the
 * main thread.
 */
class BufferQueueHelper<T>(
    val interval: Long,
    val callback: (T) -> Unit
) {
    val queue: Queue<T> = ConcurrentLinkedQueue()
}
