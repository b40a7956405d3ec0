/*
 * Casts an object to FragmentLifecycleCallbacks; a wrong type throws ClassCastException.
 */
package app.activity;

import android.app.FragmentManager;

public final class FragmentCallbacks {
  public static FragmentManager.FragmentLifecycleCallbacks cast(Object obj) {
    return (FragmentManager.FragmentLifecycleCallbacks) obj;
  }
}
