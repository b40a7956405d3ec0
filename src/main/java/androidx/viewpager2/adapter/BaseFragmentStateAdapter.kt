/*
 * Returns the fragment at the given index of mFragments in key order, or null past the end or when
 * it is not an F.
 */
package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

abstract class BaseFragmentStateAdapter<F : Fragment>(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    fun getFragment(position: Int): F? =
        if (position >= mFragments.size()) null else mFragments[mFragments.keyAt(position)] as? F
}
