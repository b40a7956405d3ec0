/*
 * Wraps a provider so its value is computed once and then reused, using double-checked locking
 * over the volatile instance field. UNINITIALIZED marks that no value exists yet, which lets a
 * null result be cached like any other. Once a value is stored the delegate is dropped so what it
 * holds can be collected.
 */
package di;

import inject.ProviderMarker;

public final class SingletonProvider<T> implements ProviderMarker<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile ProviderMarker<T> delegate;

  public volatile Object instance = UNINITIALIZED;

  public SingletonProvider(ProviderMarker<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends ProviderMarker<T>, T> ProviderMarker<T> of(P delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    // An already wrapped provider is returned as is, so wrapping twice adds no layer.
    if (delegate instanceof SingletonProvider) {
      return delegate;
    }
    return new SingletonProvider<>(delegate);
  }

  /**
   * If delegate.get() re-entered this provider and stored a value, the outer call must produce
   * that same object; a different one throws.
   */
  public static Object checkReentrant(Object currentInstance, Object newInstance) {
    if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  @Override
  public T get() {
    Object result = this.instance;
    if (result != UNINITIALIZED) {
      return (T) result;
    }
    synchronized (this) {
      // Re-read under the lock because another thread may have stored the value while this one
      // waited.
      result = this.instance;
      if (result == UNINITIALIZED) {
        result = this.delegate.get();
        this.instance = checkReentrant(this.instance, result);
        this.delegate = null;
      }
    }
    return (T) result;
  }
}
