/*
 * Rx transformer that moves a Single's work and result delivery onto schedulers picked each time
 * it is applied. Debuggable builds run both on the trampoline scheduler. Other builds subscribe on
 * the IO pool and observe on the main scheduler.
 */
package app.rx

import cn.belnorex.base.component.BaseApp
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

class ThreadSwitcher<T : Any> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        // Trampoline keeps all work on the calling thread
        val schedulerProvider = if (BaseApp.getInstance2().isDebuggable()){
            TrampolineSchedulerProvider()
        } else{
            IoSchedulerProvider()
        }

        return upstream
            .subscribeOn(schedulerProvider.subscribeScheduler())
            .observeOn(schedulerProvider.observeScheduler())
    }
}
