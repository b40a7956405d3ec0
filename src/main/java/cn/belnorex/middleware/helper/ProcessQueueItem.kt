package cn.belnorex.middleware.helper

/**
 * Hands one polled item to the helper's callback.
 */
suspend fun <T> BufferQueueHelper<T>.processQueueItem(data: T) {
    // Runs on the main thread when reached through pollQueueItem.
    callback(data)
}
