/*
 * Logs the creation and destruction of platform fragments at warn level, using their fully
 * qualified class names.
 */
package cn.belnorex.base.lifecycle

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import cn.belnorex.logger.Logs

/** The platform-fragment form of SupportFragmentLifecycleCallbacks. */
@Suppress("DEPRECATION")
open class FragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * super runs first, then the log line. A fragment class such as com.example.HomeFragment
     * produces "com.example.HomeFragment : onFragmentCreated".
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        Logs.warn(f.javaClass.name + " : onFragmentCreated")
    }

    /**
     * Destruction is logged in the same format. The other lifecycle events keep the default empty
     * behavior.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        Logs.warn(f.javaClass.name + " : onFragmentDestroyed")
    }
}
