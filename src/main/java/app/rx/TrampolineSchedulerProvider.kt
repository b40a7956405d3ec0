/*
 * Scheduler pair that runs both subscription and observation on the trampoline scheduler, queuing
 * work on the current thread.
 */
package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class TrampolineSchedulerProvider : SchedulerProvider{
    override fun observeScheduler(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun subscribeScheduler(): Scheduler {
        return Schedulers.trampoline()
    }
}
