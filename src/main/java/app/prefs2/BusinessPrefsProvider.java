/*
 * Hands the module's business SharedPreferences to a component, throwing if the module returns
 * null.
 */
package app.prefs2;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import di.ProviderMarker;

public final class BusinessPrefsProvider implements ProviderMarker {
  public static SharedPreferences provideBusinessPrefs(PrefsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBusinessPrefs());
  }
}
