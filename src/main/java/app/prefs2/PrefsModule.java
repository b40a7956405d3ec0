/*
 * Lazily opens two private SharedPreferences files and caches them in static fields, so the first
 * module to call a getter fixes each instance and later modules, whatever their context, get that
 * same one.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsModule {
    public Context context;

    public PrefsModule(Context context) {
        this.context = context;
    }

    public static SharedPreferences businessPrefs;
    public static SharedPreferences componentPrefs;

    public SharedPreferences getBusinessPrefs() {
        if (businessPrefs == null) {
            businessPrefs = context.getSharedPreferences("belnorex_business_prefs", Context.MODE_PRIVATE);
        }
        return businessPrefs;
    }

    public SharedPreferences getComponentPrefs() {
        if (componentPrefs == null) {
            componentPrefs = context.getSharedPreferences("belnorex_component_prefs", Context.MODE_PRIVATE);
        }
        return componentPrefs;
    }
}
