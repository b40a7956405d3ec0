/*
 * Runs a suspending block at once in the calling thread, without a dispatcher, and hands its
 * result either to a completion or to the enclosing ScopeCoroutine. runUndispatched passes the
 * completion through CoroutineProbes. It installs the context's thread-context elements only for
 * the synchronous part of the block. The two ScopeCoroutine extensions return COROUTINE_SUSPENDED
 * or the finished value, so a suspend function can return their result directly.
 */
package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import probes.CoroutineProbes

fun <R, T> runUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val c = CoroutineProbes.probeCreated(completion)
    val result = try {
        val ctx = c.context
        val value = updateThreadContext(ctx, null)
        try {
            CoroutineProbes.probeResumed(c)
            // Runs until the first suspension. If the block suspends, it resumes c itself later
            // and nothing more happens here.
            block.startCoroutineUninterceptedOrReturn(receiver, c)
        } finally {
            // Restored in finally so that a throw does not leave this coroutine's thread context
            // on the caller's thread.
            restoreThreadContext(ctx, value)
        }
    } catch (e: Throwable) {
        // A synchronous throw becomes a failure of the completion instead of propagating to the
        // caller.
        c.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        c.resumeWith(Result.success(result as T))
    }
}

fun <R, T> ScopeCoroutine<T>.runUndispatchedResult(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val state = try {
        // undispatched
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (state === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
        // complete the coroutine with the result
        val newState = makeCompletingOnce(state)
        when {
            // The scope finishes later, once its children complete, so the caller must suspend.
            newState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            newState is CompletedExceptionally -> throw newState.cause
            else -> newState.unboxState()
        }
    }
}

fun <R, T> ScopeCoroutine<T>.runUndispatchedWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val state = try {
        // undispatched
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (state === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
        // complete the coroutine with the result
        val newState = makeCompletingOnce(state)
        when {
            newState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            newState is CompletedExceptionally -> {
                // Example: the block returned 5 but the timeout fired, so the final state holds
                // this coroutine's timeout and 5 is returned as state. Had the block thrown an
                // IOException instead, that exception would be thrown in place of the timeout.
                val exception = newState.cause
                // a timeout of this very coroutine is not rethrown; the block's own result is returned
                if (exception is TimeoutCancellationException && exception.coroutine === this)
                    (state as? CompletedExceptionally)?.cause?.let { throw it } ?: state
                else
                    throw exception
            }
            else -> newState.unboxState()
        }
    }
}
