package ui.frame

import android.view.ViewGroup

/**
 * A page part that a pager shows in turn: its [container] view, its tab title, and the calls it
 * gets when it is shown, hidden and destroyed.
 */
interface FrameContract {
    val container: ViewGroup

    fun getTitle(): CharSequence

    fun onShow()

    fun onHide()

    fun onDestroy()
}
