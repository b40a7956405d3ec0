package app.host

import androidx.fragment.app.FragmentActivity

interface HostContract {

    /**
     * Returns null when no activity holder is available, so callers must check it.
     */
    fun getActivityHolder(): ActivityHolder?
    fun detach()

    /**
     * Sets the back listener; null clears it.
     */
    fun addListener(listener: (() -> Unit)?)

    /**
     * Goes back one page in the host, as the toolbar's back icon does.
     */
    fun goBack()
}

/**
 * Property forms of the host accessors, for the bridge code that reads them as properties. Those
 * callers need a holder, so a missing one fails here with a NullPointerException.
 */
val HostContract.activityHolder: ActivityHolder
    get() = getActivityHolder()!!

val ActivityHolder.activity: FragmentActivity
    get() = getHostActivity()

val ActivityHolder.hostActivity: FragmentActivity
    get() = getHostActivity()
