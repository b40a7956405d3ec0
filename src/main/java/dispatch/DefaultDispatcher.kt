/*
 * Shared default coroutine dispatcher backed by one CoroutineScheduler sized from
 * SchedulerDefaults; IoDispatcher pushes its work onto this same scheduler. It refuses to be
 * closed and reports itself as Dispatchers.Default.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

 object DefaultDispatcher: SchedulerDispatcher(SchedulerDefaults.CORE_POOL_SIZE, SchedulerDefaults.MAX_POOL_SIZE, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerDefaults.SCHEDULER_NAME) {
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A limit at or above the core pool size cannot narrow anything, so this dispatcher itself
        // is returned, only renamed when a name is given.
        return if (parallelism >= SchedulerDefaults.CORE_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.Default"
}
