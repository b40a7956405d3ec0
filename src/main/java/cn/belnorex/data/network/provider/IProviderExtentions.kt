package cn.belnorex.data.network.provider

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers as a1
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Single as z_2

// Subscribes to the call built by method and suspends until it succeeds or fails;
// cancelling the coroutine disposes the subscription.
suspend fun <P, T> P.withCoroutine(method: (P) -> z_2<T>): T {
    // The whole subscription runs inside the context given by a1.IO.
    return withContext(a1.IO) {
        // Suspends until exactly one of the success or error callbacks resumes.
        suspendCancellableCoroutine { continuation ->
            method(this@withCoroutine)
                .doOnSubscribe { disposable ->
                    continuation.invokeOnCancellation {
                        // Skips dispose when the subscription has already been disposed.
                        if (!disposable.isDisposed) {
                            disposable.dispose()
                        }
                    }
                }
                .doOnSuccess {
                    continuation.resume(it)
                }
                .doOnError {
                    // An error arriving after cancellation is dropped, so the caller sees only the
                    // cancellation.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(it)
                    }
                }
                .subscribe()
        }
    }
}
