/*
 * Supplies the Android CookieManager by asking CookieManagerHolder on each get(); the holder
 * returns CookieManager.getInstance(), and a null result throws NullPointerException instead of
 * being handed on.
 */
package network;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

public final class CookieManagerFactory implements ProviderMarker<CookieManager> {
  private final CookieManagerHolder module;

  public CookieManagerFactory(CookieManagerHolder module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static CookieManager provideCookieManager(CookieManagerHolder instance) {
    return Preconditions.checkNotNull(instance.getCookieManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
