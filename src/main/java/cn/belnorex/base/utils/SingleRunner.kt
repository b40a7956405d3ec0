/*
 * Runs suspend blocks one after another under a mutex, unlocking even on failure or cancellation.
 */
package cn.belnorex.base.utils

import kotlinx.coroutines.sync.Mutex

class SingleRunner {
    private val mutex = Mutex()

    suspend fun<T> afterPrevious(block: suspend () -> T ): T {
        mutex.lock()
        return try {
            block()
        } finally {
            mutex.unlock()
        }
    }
}
