/*
 * Binds a list header made of a fixed name cell and a horizontally scrolling row of title cells.
 * The cells are rebuilt from the group's titles on each bind. While a header is attached, its
 * scroll view reports scroll changes to the shared listener. The last attached header is also
 * remembered as the target of dispatchTouch. This lets touch events from outside scroll the
 * header.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.NameTitleGroup
import app.asset.model.bindTitleCell
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.inflateFromViewGroup
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import com.drakeet.multitype.ItemViewBinder

class CommonListTitleViewBinder(private val listener: LinkageHorizontalScrollView.OnScrollChangedListener) :
    ItemViewBinder<NameTitleGroup, CommonListTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.commonListTitle, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NameTitleGroup) {
        holder.title.bindTitleCell(item.nameTitle)
        // Old cells are removed first so that rebinding does not stack new cells after the
        // previous ones. An empty titles list leaves the container empty.
        holder.container.removeAllViews()
        item.titles.forEach {
            // The cell is inflated without attaching so it can be bound before being added. The
            // cast requires the cell layout's root to be a TextView.
            val view = holder.container.inflateFromViewGroup(LayoutIds.commonListTitleCell, false).also { view ->
                (view as TextView).bindTitleCell(it)
            }
            holder.container.addView(view)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The listener is registered only while attached, so detached headers do not report
        // scrolls.
        holder.scrollView.addOnScrollListener(listener)
        // Only the most recently attached holder receives touches from dispatchTouch.
        currentHolder = holder
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.scrollView.removeOnScrollListener(listener)
        // If this was the current holder, dispatchTouch does nothing until another holder is attached.
        if (currentHolder === holder) currentHolder = null
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val context: Context = v.context
        val title = v.findViewById<TextView>(ViewIds.listTitle)
        val scrollView = v.findViewById<LinkageHorizontalScrollView>(ViewIds.titleScroll)
        val container = v.findViewById<LinearLayout>(ViewIds.titleContainer)
    }

    fun dispatchTouch(event: MotionEvent) {
        // When no header is attached, the event is dropped.
        currentHolder?.scrollView?.onTouchEvent(event)
    }

    private var currentHolder: ViewHolder? = null
}
