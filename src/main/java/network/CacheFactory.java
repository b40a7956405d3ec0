/*
 * Supplies the HTTP response cache: get() asks the NetworkModule to create a Cache, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.Cache;

public final class CacheFactory implements ProviderMarker<Cache> {
  public final NetworkModule module;

  public CacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // Each call builds a new Cache through the module, because createCache constructs one every
    // time; nothing is kept here.
    return provideCache(module);
  }

  public static CacheFactory create(NetworkModule module) {
    return new CacheFactory(module);
  }

  public static Cache provideCache(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
