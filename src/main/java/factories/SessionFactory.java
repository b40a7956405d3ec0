/*
 * Provider that builds a new StockPageTracker on each get call from two Repository providers plus
 * currency and view-config providers; the name provider itself is handed to the tracker rather
 * than a resolved name.
 */
package factories;

import di.ScopedProvider;
import provider.ProviderMarker;

import data.Repository;

public final class SessionFactory
    implements ScopedProvider<StockPageTracker> {
  public final ProviderMarker<Repository> primaryProvider;
  public final ProviderMarker<Repository> secondaryProvider;
  public final ProviderMarker<CurrencyType> settingsProvider;
  public final ProviderMarker<ViewConfig> viewProvider;
  public final ProviderMarker<String> nameProvider;

  public SessionFactory(ProviderMarker<Repository> primaryProvider, ProviderMarker<Repository> secondaryProvider, ProviderMarker<CurrencyType> settingsProvider, ProviderMarker<ViewConfig> viewProvider, ProviderMarker<String> nameProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.settingsProvider = settingsProvider;
    this.viewProvider = viewProvider;
    this.nameProvider = nameProvider;
  }

  public static SessionFactory create(ProviderMarker<Repository> primaryProvider, ProviderMarker<Repository> secondaryProvider, ProviderMarker<CurrencyType> settingsProvider, ProviderMarker<ViewConfig> viewProvider, ProviderMarker<String> nameProvider) {
    return new SessionFactory(primaryProvider, secondaryProvider, settingsProvider, viewProvider, nameProvider);
  }

  /**
   * Settings and view arrive as Object and are cast here, so a value of the wrong type fails with
   * ClassCastException when the tracker is built.
   */
  public static StockPageTracker newInstance(Repository primaryProvider, Repository secondaryProvider, Object settingsProvider, Object viewProvider, ProviderMarker<String> nameProvider) {
    return new StockPageTracker( primaryProvider,  secondaryProvider,  (CurrencyType) settingsProvider,  (ViewConfig) viewProvider,  nameProvider);
  }

  @Override public StockPageTracker get() {
    // The four get calls run left to right, primary first; nameProvider is passed unresolved, so
    // the tracker reads the name itself.
    return newInstance(primaryProvider.get(), secondaryProvider.get(), settingsProvider.get(), viewProvider.get(), nameProvider);
  }
}
