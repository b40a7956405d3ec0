/*
 * Runnable base carrying a submission time and a task-context flag; the no-argument constructor
 * sets them to zero and false.
 */
package dispatch

abstract class Task2(
    @JvmField
    var submissionTime: Long,
    @JvmField
    var taskContext: Boolean
) : Runnable {
    constructor() : this(0, false)
}
