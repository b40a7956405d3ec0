package gestureconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Checks a drawn gesture. Without a scope the controller checks nothing.
 */
interface GestureState {
    fun getScope(): CoroutineScope?
    suspend fun check(checkCellIndexList: List<Int>): Boolean
    fun getJobCallback(): ((Job) -> Unit)?

    /** No check until a real one is set. */
    object Default : GestureState {
        override fun getScope(): CoroutineScope? = null
        override suspend fun check(checkCellIndexList: List<Int>): Boolean = false
        override fun getJobCallback(): ((Job) -> Unit)? = null
    }
}
