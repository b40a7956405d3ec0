/*
 * Holds one static method whose body does nothing when called.
 */
package app.ads.signals;

public final class SignalsNoop {
    public static void noop() {
        // no-op
    }
}
