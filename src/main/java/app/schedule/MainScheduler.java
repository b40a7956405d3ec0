/*
 * Provides the app's main-thread RxJava scheduler, a HandlerScheduler on the main Looper with
 * asynchronous messages, passed through the RxAndroid plugin hooks at initialization and again on
 * every getMainScheduler call, so an installed hook can replace it.
 */
package app.schedule;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainScheduler {

    public static final Scheduler mainScheduler =
            io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.initMainThreadScheduler(() -> MainSchedulerHolder.scheduler);

    /** Creates the main thread scheduler only when it is first needed. */
    public static final class MainSchedulerHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static Scheduler getMainScheduler() {
        return io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }
}
