/*
 * Provider that builds a fresh ViewConfig on each get call, reading the context, name and size
 * from three injected providers; newInstance builds one directly from plain values without
 * providers.
 */
package factories;

import android.content.Context;

import di.ScopedProvider;
import provider.ProviderMarker;

public final class ConfigFactory implements ScopedProvider<ViewConfig> {
  public final ProviderMarker<Context> contextProvider;
  public final ProviderMarker<String> nameProvider;
  public final ProviderMarker<Integer> sizeProvider;

  public ConfigFactory(
      ProviderMarker<Context> contextProvider,
      ProviderMarker<String> nameProvider,
      ProviderMarker<Integer> sizeProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.sizeProvider = sizeProvider;
  }

  public static ConfigFactory create(
      ProviderMarker<Context> context,
      ProviderMarker<String> name,
      ProviderMarker<Integer> count) {
    return new ConfigFactory(context, name, count);
  }

  public static ViewConfig newInstance(Context context, String name, int count) {
    return new ViewConfig(context, name, count);
  }

  @Override
  public ViewConfig get() {
    // Providers are read in argument order on every call; the Integer from sizeProvider is unboxed
    // to int, so a null size throws NullPointerException.
    return newInstance(
        contextProvider.get(),
        nameProvider.get(),
        sizeProvider.get());
  }
}
