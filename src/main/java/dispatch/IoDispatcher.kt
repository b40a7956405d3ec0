/*
 * IO dispatcher with no pool of its own: every block goes into DefaultDispatcher's scheduler with
 * taskContext set to true, and dispatchYield also sets tailDispatch.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

object IoDispatcher: CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) = DefaultDispatcher.enqueue(block, true, false)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) = DefaultDispatcher.enqueue(block, true, true)

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // Uses the max pool size as the threshold here, not the core size used by
        // DefaultDispatcher.
        return if (parallelism >= SchedulerDefaults.MAX_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"

}
