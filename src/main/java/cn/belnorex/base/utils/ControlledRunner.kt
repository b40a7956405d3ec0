/*
 * Lets only one coroutine task at a time hold a shared atomic slot. Each call wraps its block in a
 * lazily started async and adds a completion hook that clears the slot only if the slot still
 * holds that task. The call then competes to install the task with compareAndSet. One method
 * cancels whoever holds the slot, while the other awaits that holder's result.
 */
package cn.belnorex.base.utils

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

class ControlledRunner<T> {
    private val _previousTask = AtomicReference<Deferred<T>?>(null)

    // Cancels any running task, then runs the new block
    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        // Cancelling up front covers the usual case; the loop below still handles any task
        // installed in between.
        _previousTask.get()?.cancelAndJoin()
        return coroutineScope {
            // LAZY start keeps the block from running until this task owns the slot; await then
            // starts it.
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            newTask.invokeOnCompletion { _previousTask.compareAndSet(newTask, null) }
            while (!_previousTask.compareAndSet(null, newTask)) {
                val currentTask = _previousTask.get()
                currentTask?.cancelAndJoin()
                yield()
            }
            newTask.await()
        }
    }

    // Returns the result of a running task if there is one, otherwise runs the new block
    suspend fun joinPreviousOrRun(block: suspend () -> T): T = coroutineScope {
        val newTask = async(start = CoroutineStart.LAZY) { block() }
        newTask.invokeOnCompletion { _previousTask.compareAndSet(newTask, null) }
        while (!_previousTask.compareAndSet(null, newTask)) {
            val currentTask = _previousTask.get()
            if (currentTask != null) {
                newTask.cancel()
                // The new task was never started, so cancelling it just discards it. The caller
                // receives the running task's result or its exception.
                return@coroutineScope currentTask.await()
            } else {
                yield()
            }
        }
        newTask.await()
    }
}
