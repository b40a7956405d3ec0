/*
 * Lock-free queue of Task2 items, created with singleConsumer false, so several consumers may take
 * from it.
 */
package dispatch

import kotlinx.coroutines.internal.LockFreeTaskQueue

class TaskQueue : LockFreeTaskQueue<Task2>(false)
