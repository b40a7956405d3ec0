/*
 * Sorts RxJava errors that reach this consumer: it unwraps UndeliverableException, ignores
 * IOException and InterruptedException, and sends programming errors to the current thread's
 * uncaught-exception handler. Everything else is logged.
 */
package events;

import cn.belnorex.logger.Logs;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Consumer;

/** Default error handler for undeliverable errors */
public class RxErrorHandler implements Consumer<Throwable> {
  @Override
  public void accept(Throwable throwable) throws Exception {
    // Remove the UndeliverableException wrapper to diagnose original throwable
    if (throwable instanceof UndeliverableException) {
      // Only one wrapper layer is removed. If the wrapper has no cause, throwable becomes null,
      // fails every instanceof test below and reaches the final else.
      throwable = throwable.getCause();
    }
    if (throwable instanceof IOException || throwable instanceof InterruptedException) {
      return;
    }
    if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException)
    {
      Thread threadCurrent = Thread.currentThread();
      // Passing the error to the thread's uncaught-exception handler treats it like an exception
      // thrown on this thread instead of swallowing it.
      threadCurrent
          .getUncaughtExceptionHandler()
          .uncaughtException(threadCurrent, throwable);
    } else if (throwable instanceof IllegalStateException) {
      Thread threadCurrent = Thread.currentThread();
      threadCurrent
          .getUncaughtExceptionHandler()
          .uncaughtException(threadCurrent, throwable);
    } else if (throwable instanceof OnErrorNotImplementedException) {
      // Allow "OnErrorNotImplementedException" to be logged.
      Logs.debug("RxJavaErrorHandler OnErrorNotImplementedException: %s", throwable.getCause());
    } else {
      Logs.wtfThrowable(throwable, "RxJavaErrorHandler undeliverable exception received, not sure what to do");
    }
  }
}
