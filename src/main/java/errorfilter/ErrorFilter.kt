package errorfilter

import java.util.concurrent.CancellationException

/**
 * Errors that are no failure to report: a cancelled request or coroutine.
 */
object ErrorFilter {

    /** True when the error is to be dropped without a toast or dialog. */
    @JvmStatic
    fun intercept(error: Throwable): Boolean = error is CancellationException
}
