/*
 * Logs a warning with the fragment's full class name each time a fragment is created or destroyed;
 * every other lifecycle callback keeps the default behaviour.
 */
package cn.belnorex.base.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.belnorex.logger.Logs

open class SupportFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // canonicalName is null for anonymous and local classes, and the !! assertion throws
        // there.
        Logs.warn(f.javaClass.canonicalName!!+" : onFragmentCreated")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        Logs.warn(f.javaClass.canonicalName!!+" : onFragmentDestroyed")
    }
}
