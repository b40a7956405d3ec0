/*
 * Reports page shown/hidden for fragments nested in pagers by combining the user visible hint, the
 * parent's hint and pause/resume. dispatchUserVisibleHint first pushes a change down to child
 * BaseViewPagerFragments, then updates its own state. onResume and onPause replay the current
 * state, except right after a hint dispatch, which skipResume marks.
 */
package cn.belnorex.base.component

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseViewPagerFragment : BaseFragment() {

    private var visibleState = false

    /**
     * Set by every dispatch and reset by the next onPause or onResume, so that callback does not
     * repeat what the dispatch reported.
     */
    private var skipResume = false

    private fun applyVisibleHint(hint: Boolean) {
        visibleState = hint
        if (hint) {
            onPageShown()
        } else {
            onPageHidden()
        }
    }

    protected abstract fun onPageHidden()

    protected abstract fun onPageShown()

    private fun dispatchUserVisibleHint(isVisibleToUser: Boolean) {
        skipResume = true
        // Hints before the view exists, or that match the current state, are ignored.
        if (isViewCreated && visibleState != isVisibleToUser) {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is BaseViewPagerFragment) {
                    val findFragment = fragment
                    // A child is shown only if this fragment and the child's own hint are both
                    // true. For example, a parent going visible passes false to a child whose hint
                    // is false.
                    findFragment.dispatchUserVisibleHint(isVisibleToUser && findFragment.userVisibleHint)
                }
            }
            val parentFragment = parentFragment
            var parentVisible = true
            if (parentFragment != null) {
                val fragment = if (parentFragment is BaseViewPagerFragment) parentFragment else null
                if (fragment != null) {
                    parentVisible = fragment.userVisibleHint
                }
            }
            // With the parent invisible, only a currently visible page may change, so it can be
            // hidden but never shown.
            if (parentVisible || visibleState) {
                applyVisibleHint(isVisibleToUser)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so the next onViewCreated dispatch starts from hidden.
        visibleState = false
        skipResume = false
    }

    override fun onPause() {
        super.onPause()
        if (!skipResume && visibleState) {
            onPageHidden()
        }
        skipResume = false
    }

    override fun onResume() {
        super.onResume()
        if (!skipResume && visibleState) {
            onPageShown()
        }
        skipResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replays the hint that the view check ignored before this point.
        dispatchUserVisibleHint(userVisibleHint)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchUserVisibleHint(isVisibleToUser)
    }

}
