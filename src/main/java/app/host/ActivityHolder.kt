/*
 * Supplies a host FragmentActivity; getActivity by default returns the non-null getHostActivity.
 */
package app.host

import androidx.fragment.app.FragmentActivity

interface ActivityHolder {
    fun getActivity(): FragmentActivity? = getHostActivity()

    fun getHostActivity(): FragmentActivity
}
