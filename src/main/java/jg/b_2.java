/*
 * Runs Runnables on an Android Handler. d posts a b_3 wrapper with postDelayed and returns it as
 * the Disposable. a_2 workers send Messages tagged with the worker, so dispose removes all of that
 * worker's pending work at once.
 */
package jg;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import reactive.p_2;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

public final class b_2 extends p_2 {
  public final Handler handler;
  public final boolean async;

  public b_2(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override
  public p_2.c_2 a() {
    return new a_2(handler, async);
  }

  @Override
  public Disposable d(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = pg.a_2.p(run);

    b_3 scheduled = new b_3(handler, run);
    // The delay is converted to milliseconds, so 2 SECONDS posts after 2000 ms.
    handler.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  public static final class a_2 extends p_2.c_2 {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public a_2(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable c(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker schedules nothing and returns Disposables.a() instead.
      if (disposed) {
        return Disposables.a();
      }

      run = pg.a_2.p(run);

      b_3 scheduled = new b_3(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      // Asynchronous messages are not held back by synchronization barriers in the looper's queue.
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removal in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.a();
      }

      return scheduled;
    }

    @Override public void dispose() {
      disposed = true;
      // Drops every pending message tagged with this worker. A task already running is not
      // stopped.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class b_3 implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public b_3(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public void dispose() {
      // Removes only this runnable's pending posts. If it already ran, only the flag changes.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      try {
        // Throwables from the task go to pg.a_2.n rather than the Handler's Looper.
        runnable.run();
      } catch (Throwable t) {
        pg.a_2.n(t);
      }
    }
  }
}
