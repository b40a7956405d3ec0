/*
 * Checks whether an exception or any cause down its chain is of a given type, here used to spot
 * certificate failures.
 */
package util;

import java.security.cert.CertificateException;

public class ThrowableUtils {
  public static boolean isCertificateError(Throwable maybeSsl) {
    return isCausedBy(CertificateException.class, maybeSsl);
  }

  public static boolean isCausedBy(Class<? extends Throwable> exceptionClass, Throwable exception) {
    if (exceptionClass.isInstance(exception)) {
      return true;
    }
    // Recursion stops at a null cause; a null exception returns false because isInstance(null) is
    // false.
    return exception != null && isCausedBy(exceptionClass, exception.getCause());
  }
}
