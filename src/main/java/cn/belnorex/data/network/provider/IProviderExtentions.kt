package cn.belnorex.data.network.provider

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Single

// Subscribes to the call built by method and suspends until it succeeds or fails;
// cancelling the coroutine disposes the subscription.
suspend fun <P, T : Any> P.withCoroutine(method: (P) -> Single<T>): T {
    // The whole subscription runs inside the context of Dispatchers.IO.
    return withContext(Dispatchers.IO) {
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
                .subscribe({}, {})
        }
    }
}
