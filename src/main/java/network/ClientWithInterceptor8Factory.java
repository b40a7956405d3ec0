/*
 * Supplies the OkHttpClient for request type 8: get() takes a base client from clientProvider and
 * passes it to NetworkModule.withInterceptor8, which returns a rebuilt client with the type 8
 * interceptors appended.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class ClientWithInterceptor8Factory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Yields the client to extend; get() calls it every time, so no result is cached in this class.
   */
  public final ProviderMarker<OkHttpClient> clientProvider;

  public ClientWithInterceptor8Factory(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWithInterceptor8(module, clientProvider.get());
  }

  public static ClientWithInterceptor8Factory create(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    return new ClientWithInterceptor8Factory(module, clientProvider);
  }

  public static OkHttpClient provideWithInterceptor8(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.withInterceptor8(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
