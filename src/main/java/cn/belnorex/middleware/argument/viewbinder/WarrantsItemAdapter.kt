/*
 * Adapts a list of DelayModel rows: WarrantsItemModel entries become WarrantsItemHolder rows, and
 * any other entry becomes a WarrantsTailHolder. Each item row has its own horizontal scroll view,
 * which is kept at the header's offset once when bound. While scrollLinked is true, it also
 * follows every header scroll, and the row's touches are forwarded to the header. Short touches on
 * a row are turned into clicks on the whole item.
 */
package cn.belnorex.middleware.argument.viewbinder

import android.annotation.SuppressLint
import android.util.Pair
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.model.DelayModel
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import kotlin.math.abs

/**
 * 权证 item adapter
 *
 */
class WarrantsItemAdapter(private val headerScrollView: LinkageHorizontalScrollView) :
    RecyclerView.Adapter<RecyclerViewHolder<DelayModel>>() {
    /**
     * When false, header scrolls are not copied to rows and row touches are not forwarded to the
     * header; bind-time syncing runs either way.
     */
    var scrollLinked = false
    private val items = ArrayList<DelayModel>()
    override fun getItemCount(): Int = items.size

    /**
     * Reads the header offset at the next pre-draw rather than at bind time, applies it once and
     * removes the listener; returning true lets that draw go on. Nothing is queued when the
     * offsets already match.
     */
    fun syncScroll(scrollView: LinkageHorizontalScrollView) {
        if (scrollView.scrollX != headerScrollView.scrollX) {
            scrollView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        scrollView.scrollX = headerScrollView.scrollX
                        scrollView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<DelayModel>, position: Int) {
        val item = items[position]
        holder.bind(item, position)

        // sync scroll position
        if (holder is WarrantsItemHolder) {
            syncScroll(holder.scrollView)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<DelayModel> {
        // Type 1 comes from getItemViewType for entries that are not WarrantsItemModel; tail rows
        // get no scroll linking.
        if (viewType == 1) {
            return WarrantsTailHolder(parent)
        }
        val holder = WarrantsItemHolder(parent)
        // Adds one listener to the header for each item holder created, scrolling that holder's
        // view to the header's x and y.
        headerScrollView.addOnScrollListener { x, y, oldX, oldY ->
            if (scrollLinked) {
                holder.scrollView.smoothScrollTo(x, y)
            }
        }
        holder.scrollView.setOnTouchListener { _, event ->
            if (scrollLinked) {
                headerScrollView.onTouchEvent(event)
            }
            // The following code is for handling click event.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The down position is stored on the scroll view's tag so ACTION_UP can
                    // measure movement; the cast below expects a down to have come first.
                    holder.scrollView.tag = Pair(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {

                    @Suppress("UNCHECKED_CAST")
                    val touchStart = holder.scrollView.tag as Pair<Float, Float>
                    // Movement under 10 px on both axes counts as a tap. Down at (100, 50) and up
                    // at (105, 58) clicks, while up at (120, 50) does not.
                    if (abs(event.x - touchStart.first) < 10
                        && abs(event.y - touchStart.second) < 10) {
                        // Now we can consider them as single tap.
                        holder.itemView.performClick()
                    }
                }
            }
            // Returning false leaves the event to the scroll view, so it still scrolls.
            false
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is WarrantsItemModel) {
            // The base adapter returns 0, so item rows are type 0 and all other rows are type 1.
            super.getItemViewType(position)
        } else {
            1
        }
    }

    /**
     * 替换数据
     */
    fun replaceItems(newList: List<DelayModel>) {
        // No notify call is made here, so the RecyclerView shows the new list only after the
        // adapter is notified.
        items.clear()
        items.addAll(newList)
    }
}
