/*
 * Supplies an OkHttpClient copied from another one: get() first pulls a client from
 * clientProvider, then hands it to NetworkModule.copyClient, whose result must not be null.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class ClientCopyFactory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Source client; it is fetched anew on each get(), so the copy follows whatever that provider
   * returns at the time.
   */
  public final ProviderMarker<OkHttpClient> clientProvider;

  public ClientCopyFactory(NetworkModule module, ProviderMarker<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClientCopy(module, clientProvider.get());
  }

  public static ClientCopyFactory create(NetworkModule module,
      ProviderMarker<OkHttpClient> clientProvider) {
    return new ClientCopyFactory(module, clientProvider);
  }

  public static OkHttpClient provideClientCopy(NetworkModule instance, OkHttpClient client) {
    // A null from copyClient raises NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(instance.copyClient(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
