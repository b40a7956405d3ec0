/*
 * Adapts a plain Runnable into a Task2 that carries a submission time and a task-context flag, so
 * the scheduler can queue it.
 */
package dispatch

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : Task2(submissionTime, taskContext) {
    override fun run() {
        block.run()
    }

    /**
     * Shows the block's class and hex address, the submission time and the described context flag.
     */
    override fun toString(): String = "Task[${block.classSimpleName}@${block.hexAddress}, $submissionTime, ${SchedulerDefaults.describeTaskContext(taskContext)}]"
}
