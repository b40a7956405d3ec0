/*
 * Lets a RecyclerView show an optional header row before BaseListAdapter's data and an optional
 * footer row after it. refreshViewTypes recomputes headerCount, the total row count and the
 * viewTypes slots. It is called from appendItems, replaceItems, the footer setter and attachment
 * to a RecyclerView. Header and footer use fixed negative view types and their holders wrap the
 * stored views. The parent class creates every other row, and getAdjustedPosition shifts positions
 * past the header.
 */
package cn.belnorex.middleware.widget.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 具有头部视图以及尾部视图的Adapter
 */
abstract class HeaderFooterAdapter<T> : BaseListAdapter<T>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    var headerView: View? = null

    /**
     * Forces full width, keeping existing params or giving a view without params wrap-content
     * height, then recounts rows.
     */
    var footerView: View? = null
        set(v) {
            var lp = v?.layoutParams
            if (lp != null)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            else
                lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            v?.layoutParams = lp
            field = v
            refreshViewTypes()
        }

    var headerCount = 0
    private var itemCount = 0
    protected val headerViewType = -10000
    protected val footerViewType = -10001
    protected val placeholderViewType = -10003
    var viewTypes = arrayOf(placeholderViewType, placeholderViewType, placeholderViewType)

    override fun getItemCount() = itemCount

    /**
     * With a header, a footer and 5 data items there are 7 rows: position 6 is the footer,
     * position 0 the header, positions 1 to 5 the placeholder type.
     */
    final override fun getItemViewType(pos: Int): Int =
            if (pos == itemCount - 1 && footerView != null)
                footerViewType
            else if (pos < viewTypes.size)
                if (viewTypes[pos] == placeholderViewType)
                    placeholderViewType
                else
                    viewTypes[pos]
            else
                placeholderViewType


    /**
     * 追加数据集
     */
    open fun appendItems(items: List<T>?) {
        items?.let {
            this.mList.addAll(it)
        }
        refreshViewTypes()
    }

    fun getDataCount() = items?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        refreshViewTypes()
    }

    final override fun onCreateViewHolder(p: ViewGroup, type: Int): RecyclerView.ViewHolder {
        if (type == headerViewType)
            // The !! needs headerView set whenever headerViewType was reported, which
            // refreshViewTypes does only while a header exists.
            return ViewHolder(headerView!!)
        else if (type == footerViewType)
            return ViewHolder(footerView!!)
        else
            return super.onCreateViewHolder(p, type)!!
    }

    /**
     * 刷新视图类型
     */
    fun refreshViewTypes() {
        val hd = if (headerView == null) 0 else 1
        val ft = if (footerView == null) 0 else 1
        val itemCount = getDataCount()
        if (hd > 0) {
            viewTypes[0] = headerViewType
            viewTypes[1] = placeholderViewType
            viewTypes[2] = placeholderViewType
        } else {
            viewTypes[0] = placeholderViewType
            viewTypes[1] = placeholderViewType
            viewTypes[2] = placeholderViewType
        }
        headerCount = hd
        this.itemCount = hd + itemCount + ft
    }

    /**
     * Maps an adapter position to a data index, e.g. position 3 with one header gives item 2.
     */
    override fun getAdjustedPosition(position: Int): Int {
        return position - headerCount
    }

    /**
     * 是否控制[replaceItems] 是否自动更新UI
     */
    open fun shouldNotifyOnUpdate() = false

    /**
     * 替换数据集
     */
    open fun replaceItems(items: List<T>?) {
        this.items.clear()
        items?.let {
            this.mList.addAll(it)
        }
        refreshViewTypes()
        if (shouldNotifyOnUpdate()) {
            notifyDataSetChanged()
        }
    }

}
