/*
 * Supplies one scheduler for subscription work and one for observing results.
 */
package app.rx

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun observeScheduler(): Scheduler
    fun subscribeScheduler(): Scheduler
}
