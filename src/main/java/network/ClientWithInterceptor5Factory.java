/*
 * Supplies the OkHttpClient for request type 5: get() takes a base client from clientProvider and
 * passes it to NetworkModule.withInterceptor5, which returns a rebuilt client with the type 5
 * interceptors appended.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class ClientWithInterceptor5Factory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Yields the client to extend; get() calls it every time, so no result is cached in this class.
   */
  public final ProviderMarker<OkHttpClient> clientProvider;

  public ClientWithInterceptor5Factory(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWithInterceptor5(module, clientProvider.get());
  }

  public static ClientWithInterceptor5Factory create(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    return new ClientWithInterceptor5Factory(module, clientProvider);
  }

  public static OkHttpClient provideWithInterceptor5(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.withInterceptor5(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
