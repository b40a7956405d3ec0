/*
 * Supplies the OkHttpClient for request type 6: get() takes a base client from clientProvider and
 * passes it to NetworkModule.withInterceptor6, which returns a rebuilt client with the type 6
 * interceptors appended.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class ClientWithInterceptor6Factory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Yields the client to extend; get() calls it every time, so no result is cached in this class.
   */
  public final ProviderMarker<OkHttpClient> clientProvider;

  public ClientWithInterceptor6Factory(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWithInterceptor6(module, clientProvider.get());
  }

  public static ClientWithInterceptor6Factory create(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    return new ClientWithInterceptor6Factory(module, clientProvider);
  }

  public static OkHttpClient provideWithInterceptor6(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.withInterceptor6(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
