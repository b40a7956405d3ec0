/*
 * Adapts an Android Handler into an RxJava Scheduler: each scheduled task is passed through the
 * RxJava onSchedule hook, wrapped in a ScheduledRunnable and posted as a Message after the
 * requested delay in milliseconds. Workers tag their messages with themselves as the message
 * object, so disposing a worker drops all of its pending tasks at once, while each returned
 * ScheduledRunnable can cancel only itself. When async is set, messages are marked asynchronous so
 * Looper synchronization barriers do not hold them back.
 */
package app.schedule;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // Delays shorter than a millisecond truncate to zero, e.g. 500 microseconds becomes 0 ms;
        // these direct tasks carry no worker token, so only the returned disposable can cancel
        // them.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker accepts no new work and hands back an already-disposed handle
            // instead of posting.
            if (disposed) {
                return Disposable.disposed();
            }

            run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }

            return scheduled;
        }

        /**
         * Sets the flag before removing messages, so a concurrent schedule() that posted in
         * between sees it on its re-check and removes its own runnable.
         */
        @Override public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * Removes every pending message whose callback is this runnable; a run already in progress
         * is not interrupted.
         */
        @Override public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Errors go to the RxJava global error handler instead of propagating on the
                // Handler's thread.
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            }
        }
    }
}
