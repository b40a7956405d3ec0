/*
 * Generic callback whose single method get yields a value of type T.
 */
package cn.belnorex.logger;

public interface ValueSupplier<T> {
    T get();
}
