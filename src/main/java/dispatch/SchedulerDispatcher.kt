/*
 * Coroutine dispatcher that owns a CoroutineScheduler built from the constructor's pool sizes,
 * keep-alive time and name. Plain dispatch uses the scheduler's default flags. dispatchYield asks
 * for tail dispatch. enqueue lets callers such as IoDispatcher choose both the task-context and
 * tail flags.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class SchedulerDispatcher(
    @JvmField val corePoolSize: Int,
    @JvmField val maxPoolSize: Int,
    @JvmField val idleWorkerKeepAliveNs: Long,
    @JvmField val schedulerName: String,
) : ExecutorCoroutineDispatcher() {
    /**
     * Built during construction, after the constructor properties that createScheduler reads are
     * already set.
     */
    @JvmField
    var scheduler = createScheduler()

    fun createScheduler() =
        CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    fun enqueue(block: Runnable, taskContext: Boolean, tailDispatch: Boolean) {
        scheduler.dispatch(block, taskContext, tailDispatch)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, false, true)
    }
}
