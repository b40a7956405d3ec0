/*
 * Keeps the app-wide PrefsComponent and SecurePrefsComponent in static fields; the two getters for
 * each return the same field, and both stay null until the matching setter runs, since nothing
 * here builds a component.
 */
package app.prefs2;

public class PrefsHolder {
    public static PrefsComponent prefsComponent;

    public static SecurePrefsComponent secureComponent;

    public static PrefsComponent prefsComponent() {
        return prefsComponent;
    }

    public static SecurePrefsComponent secureComponent() {
        return secureComponent;
    }

    public static PrefsComponent getPrefsComponent() {
        return prefsComponent;
    }

    public static SecurePrefsComponent getSecureComponent() {
        return secureComponent;
    }

    public static void setPrefsComponent(PrefsComponent prefsComponent) {
        PrefsHolder.prefsComponent = prefsComponent;
    }

    public static void setSecureComponent(SecurePrefsComponent secureComponent) {
        PrefsHolder.secureComponent = secureComponent;
    }
}
