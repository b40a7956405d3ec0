package cn.belnorex.data.network.provider

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.a1
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sg.z_2

// Subscribes to the call built by method and suspends until it succeeds or fails;
// cancelling the coroutine disposes the subscription.
suspend fun <P, T> P.withCoroutine(method: (P) -> z_2<T>): T {
    // The whole subscription runs inside the context given by a1.b().
    return withContext(a1.b()) {
        // Suspends until exactly one of the success or error callbacks resumes.
        suspendCancellableCoroutine { continuation ->
            method(this@withCoroutine)
                .h { disposable ->
                    continuation.invokeOnCancellation {
                        // Skips dispose when the subscription has already been disposed.
                        if (!disposable.isDisposed) {
                            disposable.dispose()
                        }
                    }
                }
                .i {
                    continuation.resume(it)
                }
                .g {
                    // An error arriving after cancellation is dropped, so the caller sees only the
                    // cancellation.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(it)
                    }
                }
                .s()
        }
    }
}
