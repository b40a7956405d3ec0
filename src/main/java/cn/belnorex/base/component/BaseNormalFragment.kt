/*
 * Merges pager visibility hints, hidden changes and pause/resume into onVisible/onInvisible
 * callbacks. These fire only when the stored visibility flips. updateWhenVisible is the only place
 * that compares and flips it. Hints and onHiddenChanged reach it through applyUserVisibleHint,
 * while onResume and onPause re-apply or drop the wanted state.
 */
package cn.belnorex.base.component

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentUtil
import cn.belnorex.logger.Logs

abstract class BaseNormalFragment : BaseFragment() {

    private var visible = false

    /**
     * The last requested visibility, kept so onResume can restore it after the view exists.
     */
    private var wantsVisible = false

    /**
     * Once a hint has arrived, onResume trusts wantsVisible instead of isHidden.
     */
    private var hintReceived = false

    /**
     * Never reset in onDestroyView, so onFirstVisible runs once per instance even across view
     * recreation.
     */
    private var firstVisiblePending = true

    private var restoredState = false

    fun applyUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        wantsVisible = isVisibleToUser
        // Before the view exists the request is only stored, and onResume applies it later.
        if (this.isViewCreated) {
            this.updateWhenVisible(isVisibleToUser)
        }
    }

    protected val isFragmentVisible: Boolean
        get() = this.visible

    protected val isRestored: Boolean
        get() = this.restoredState

    open fun isLazyEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True when the fragment is recreated from saved state.
        restoredState = savedInstanceState != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.visible = false
        // Hint state is cleared with the view, so a rebuilt view starts from isHidden again until
        // a new hint arrives.
        this.wantsVisible = false
        this.hintReceived = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.applyUserVisibleHint(!hidden)
    }

    override fun onPause() {
        super.onPause()
        Logs.wtf("on " + javaClass.simpleName + " onPause")
        this.updateWhenVisible(false)
    }

    override fun onResume() {
        super.onResume()
        Logs.wtf("on " + javaClass.simpleName + " onResume")
        // For example, a pager page that got hint false stays invisible on resume even though
        // isHidden is false.
        if (hintReceived) {
            updateWhenVisible(this.wantsVisible)
        } else {
            updateWhenVisible(!this.isHidden)
        }
    }

    protected open
    fun onFirstVisible() {

    }

    protected open
    fun onInvisible() {
        Logs.wtf(this.javaClass.canonicalName + ": onFragmentInvisible")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        hintReceived = true
        val fragmentManager = FragmentUtil.getFragmentManagerParent(this.fragmentManager)
        // A child is visible only if its parent's hint is also true; with no parent found, the
        // parent counts as visible.
        val parentVisible = if (null == fragmentManager) true else fragmentManager.userVisibleHint
        this.applyUserVisibleHint(parentVisible && isVisibleToUser)
    }

    protected open
    fun onVisible() {
        Logs.wtf(this.javaClass.canonicalName + ": onFragmentVisible")
        if (this.firstVisiblePending) {
            this.onFirstVisible()
            this.firstVisiblePending = false
        }
    }

    fun updateWhenVisible(isVisible: Boolean) {
        // Repeated calls with the same value do nothing, so pause and hide together report
        // invisible once.
        if (isVisible != visible) {
            visible = isVisible
            if (visible) {
                onVisible()
            } else {
                onInvisible()
            }
        }
    }

}
