/*
 * A RecyclerView that takes part in skinning by handing its background resource to a
 * ViewBackgroundHelper, which reapplies it when applySkin runs.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

internal class PinnedSectionRecyclerView(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), Skinnable {
    private val suspensionHelper = ViewBackgroundHelper(this)

    private val onSuspensionListener: OnSuspensionListener? = null

    interface OnSuspensionListener

    // the given listener is only checked, not kept
    fun setOnSuspensionListener(onSuspensionListener: OnSuspensionListener) {
    }

    override fun applySkin() {
        suspensionHelper.applySkin()
    }

    /**
     * Recording the id after the normal call lets a later applySkin restore the background for the
     * current skin.
     */
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        suspensionHelper.setBackgroundResId(resId)
    }

    /**
     * Its onScrolled reads onSuspensionListener on each scroll and does nothing else.
     */
    internal inner class SectionScrollListener : OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // reads the listener, which is never set, so nothing is notified
            onSuspensionListener
        }

    }
}
