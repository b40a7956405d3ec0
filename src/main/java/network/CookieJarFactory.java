/*
 * Supplies the cookie jar for OkHttp: get() takes a CookieManager from managerProvider and asks
 * NetworkModule.createCookieJar to wrap it together with the module's NetworkClient config.
 */
package network;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.CookieJar;

public final class CookieJarFactory implements ProviderMarker<CookieJar> {
  public final NetworkModule module;

  /**
   * Polled on every get(), so each jar wraps the manager this provider returns at that moment.
   */
  public final ProviderMarker<CookieManager> managerProvider;

  public CookieJarFactory(NetworkModule module, ProviderMarker<CookieManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module, managerProvider.get());
  }

  public static CookieJarFactory create(NetworkModule module,
      ProviderMarker<CookieManager> managerProvider) {
    return new CookieJarFactory(module, managerProvider);
  }

  public static CookieJar provideCookieJar(NetworkModule instance, CookieManager manager) {
    // A null jar raises NullPointerException here rather than reaching the client builder.
    return Preconditions.checkNotNull(instance.createCookieJar(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
