package gesture.contract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Checks a drawn pattern. The check runs in getScope(); with no scope the pattern is not checked.
 */
interface GestureState {
    fun getScope(): CoroutineScope?

    /** Receives the job of each check, so the caller can follow or cancel it. */
    fun getJobCallback(): ((Job) -> Unit)? = null

    suspend fun check(checkedIndices: List<Int>): Boolean

    /** The state before any is set: nothing is checked. */
    object Default : GestureState {
        override fun getScope(): CoroutineScope? = null

        override suspend fun check(checkedIndices: List<Int>): Boolean = false
    }
}
