/*
 * Presents a list of Frame pages in a ViewPager and turns the pager's primary-item changes into
 * onPause and onResume calls on the frames. currentPosition tracks the resumed frame.
 * resumeCurrentFrame only records a pending resume while no frame is primary. destroyFrames
 * destroys every frame, empties the list and forces the pager to drop every view.
 */
package cn.belnorex.middleware.widget.frame

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import frame.Frame
import java.util.Collections

internal open class FramePagerAdapter(frameList: List<Frame>) : PagerAdapter() {

    /**
     * 当前主项的position
     */
    private var currentPosition = NONE

    /**
     * A read-only view of the caller's list; only destroyFrames replaces it.
     */
    private var frames: List<Frame> = Collections.unmodifiableList(frameList)

    /**
     * 移除 Views
     */
    fun destroyFrames() {
        pendingResume = false
        frames.forEach { it.onDestroy() }
        frames = Collections.emptyList()
        notifyDataSetChanged()
    }

    /**
     * 重启当前的[Frame]
     */
    fun resumeCurrentFrame() {
        if (currentPosition == NONE || frames.isEmpty()) {
            pendingResume = true
        } else {
            frames[currentPosition].onResume()
        }
    }

    /**
     * 暂停当前的 [Frame]
     */
    fun pauseCurrentFrame() {
        pendingResume = false
        if (currentPosition != NONE && frames.isNotEmpty()) {
            frames[currentPosition].onPause()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View?)
    }

    override fun getCount(): Int {
        return frames.size
    }

    private var pendingRefreshCount = 0

    /**
     * 调用[notifyDataSetChanged]之后，清空所有的view
     */
    override fun getItemPosition(view: Any): Int {
        // After notifyDataSetChanged with 3 pages, the next four calls (counter 3, 2, 1, 0) return
        // POSITION_NONE, so the pager removes those views; later calls fall through to the
        // default.
        return if (pendingRefreshCount >= 0) {
            pendingRefreshCount--
            POSITION_NONE
        } else {
            super.getItemPosition(view)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return frames[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        frames[position].frameView.tag = position
        container.addView(frames[position].frameView)
        return frames[position].frameView
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

    override fun notifyDataSetChanged() {
        pendingRefreshCount = count
        super.notifyDataSetChanged()
    }

    private var pendingResume = false

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // The pager calls this on every update, so repeat calls for the same position are ignored
        // to avoid resuming a frame twice.
        if (frames.isEmpty() || currentPosition == position) {
            return
        }
        // Skips pausing an index that is no longer inside the current list.
        if (currentPosition != NONE && currentPosition < frames.size) {
            frames[currentPosition].onPause()
        }
        frames[position].onResume()
        currentPosition = position
    }

    companion object {
        /**
         * A sentinel meaning no page is primary yet; it can never equal a valid index.
         */
        const val NONE = -2
    }
}
