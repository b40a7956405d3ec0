/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or rethrows
 * its failure. A task that is already complete is answered without suspending. Otherwise, a
 * completion listener on the direct executor resumes the continuation.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Passes no token source, so cancelling the coroutine does not cancel the task.
 */
internal suspend fun <T> Task<T>.await(): T = awaitImpl(this, null)

private suspend fun <T> awaitImpl(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T =
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a stored failure is always the thing
        // thrown.
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    } else {
        suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
            task.addOnCompleteListener(DirectExecutor, OnCompleteListener { completedTask ->
                val e = completedTask.exception
                if (e == null) {
                    if (completedTask.isCanceled) {
                        // A cancelled task cancels the waiting coroutine, which then sees a
                        // CancellationException.
                        cont.cancel()
                    } else {
                        cont.resume(completedTask.result)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            })
            // Coroutine cancellation reaches the task only when a source is given.
            if (cancellationTokenSource != null) {
                cont.invokeOnCancellation {
                    cancellationTokenSource.cancel()
                }
            }
        }
    }
