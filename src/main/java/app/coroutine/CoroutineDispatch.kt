/*
 * Starts a coroutine from a block, or resumes an existing continuation, through its context's
 * interceptor using cancellable resumption. Any exception thrown during that synchronous start
 * goes to a completion and is then rethrown to the caller.
 */
package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun resumeWithException(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    // Rethrows after delivering the failure, so the caller sees the exception as well as the
    // completion.
    throw e
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> startCoroutineUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    try {
        val delegate = block.createCoroutineUnintercepted(receiver, completion).intercepted()

        // resumeCancellableWith lets the context's dispatcher decide whether to run now or
        // dispatch, and honours cancellation before the body runs.
        delegate.resumeCancellableWith(
            Result.success(Unit)
        )
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

@OptIn(InternalCoroutinesApi::class)
fun startCoroutineFatal(
    continuation: Continuation<Unit>,
    fatalCompletion: Continuation<*>
) {
    try {
        val delegate = continuation.intercepted()
        delegate.resumeCancellableWith(
            Result.success(Unit)
        )
    } catch (e: Throwable) {
        // Failures go to fatalCompletion, not to the continuation that was being resumed.
        resumeWithException(fatalCompletion, e)
    }
}
