/*
 * Supplies the base OkHttpClient: get() pulls a CookieJar and then a Cache from their providers
 * and passes both to NetworkModule.createOkHttpClient; a null client throws NullPointerException.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements ProviderMarker<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Fetched on every get(), so each client built uses whichever jar this provider returns then.
   */
  public final ProviderMarker<CookieJar> cookieJarProvider;

  /**
   * Also fetched per get(); the object returned here becomes the new client's response cache.
   */
  public final ProviderMarker<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module,
      ProviderMarker<CookieJar> cookieJarProvider, ProviderMarker<Cache> cacheProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cookieJarProvider.get(), cacheProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      ProviderMarker<CookieJar> cookieJarProvider, ProviderMarker<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cookieJarProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, CookieJar cookieJar,
      Cache cache) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(cookieJar, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
