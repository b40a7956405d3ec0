/*
 * Scheduler pair that subscribes work on the RxJava IO pool and delivers results on the main
 * scheduler.
 */
package app.rx

import app.schedule.MainScheduler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class IoSchedulerProvider : SchedulerProvider{
    override fun observeScheduler(): Scheduler {
        return MainScheduler.getMainScheduler()
    }

    override fun subscribeScheduler(): Scheduler {
        return Schedulers.io()
    }
}
