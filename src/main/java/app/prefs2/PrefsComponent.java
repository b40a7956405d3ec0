package app.prefs2;

import android.content.SharedPreferences;

// 组件内使用prefs
public interface PrefsComponent {
    /**
     * Returns the plain preference file used for business data.
     */
    SharedPreferences getBusinessPrefs();

    /**
     * Returns the plain preference file used inside the component.
     */
    SharedPreferences getComponentPrefs();

    /**
     * The business file, the one that PreferenceFacade reads and writes.
     */
    default SharedPreferences preferences() {
        return getBusinessPrefs();
    }

    default SharedPreferences getPreferences() {
        return getBusinessPrefs();
    }
}
