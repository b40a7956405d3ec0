/*
 * Supplies the OkHttpClient for request type 0: get() takes a base client from clientProvider and
 * passes it to NetworkModule.withInterceptor0, which returns a rebuilt client with the type 0
 * interceptors appended.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class ClientWithInterceptor0Factory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Yields the client to extend; get() calls it every time, so no result is cached in this class.
   */
  public final ProviderMarker<OkHttpClient> clientProvider;

  public ClientWithInterceptor0Factory(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWithInterceptor0(module, clientProvider.get());
  }

  public static ClientWithInterceptor0Factory create(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    return new ClientWithInterceptor0Factory(module, clientProvider);
  }

  public static OkHttpClient provideWithInterceptor0(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.withInterceptor0(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
