/*
 * The field holds the result of ig.a_2.d applied to a Callable returning the holder's main-looper
 * b_2. The holder class is initialised when that Callable first runs.
 */
package jg;

import android.os.Handler;
import android.os.Looper;

import reactive.p_2;

import java.util.concurrent.Callable;

public final class a_2 {
  public static final p_2 mainThreadScheduler =
      ig.a_2.d(new Callable<p_2>() {
        @Override public p_2 call() throws Exception {
          return MainThreadHolder.instance;
        }
      });

  public static p_2 getMainThreadScheduler() {
    return ig.a_2.e(mainThreadScheduler);
  }

  public static final class MainThreadHolder {
    public static final p_2 instance = new b_2(new Handler(Looper.getMainLooper()),
        false);
  }

}
