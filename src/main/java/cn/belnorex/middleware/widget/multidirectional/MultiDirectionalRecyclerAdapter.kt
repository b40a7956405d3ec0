/*
 * Adapter for lists whose rows have a fixed content part and a horizontally scrolling part that
 * moves with a shared header. onCreatePlaceholderHolder builds each row from itemLayoutRes,
 * contentLayoutRes and scrollLayoutRes, and wraps the scrolling part in a new
 * LinkageHorizontalScrollView. Holders register that scroll view with linkage when attached and
 * unregister it when detached, and replaceItems clears the registry first. Clicks on the scrolling
 * part go to the same onItemClick and onItemLongClick callbacks as clicks on the whole row.
 */
package cn.belnorex.middleware.widget.multidirectional

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.adapter.BaseListAdapter
import cn.belnorex.middleware.widget.adapter.HeaderFooterAdapter
import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds

/**
 * 多方向列表数据Adapter
 */
abstract class MultiDirectionalRecyclerAdapter<T>(
    val context: Context
) : HeaderFooterAdapter<T>() {

    /**
     * 判断内容布局是否在ScrollView之中
     */
    var nested: Boolean = false

    /**
     *  多方向列表内容背景色
     */
    private var backgroundColor: Int? = null

    /**
     * 联动Controller
     */
    val linkage: LinkageScrollController = LinkageScrollController.createController()

    /**
     * 是否显示联动区域的背景布局, 默认是true
     */
    var syncScroll: Boolean = true

    /**
     * 创建水平展示的布局
     */
    fun createScrollView(context: Context): LinkageHorizontalScrollView =
        LinkageHorizontalScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isHorizontalScrollBarEnabled = false
        }

    /**
     * The nested variant is used when the row sits inside a scroll view. The chosen layout is
     * looked up for itemContainer, and in the nested case also for nestedContainer.
     */
    open val itemLayoutRes: Int
        get() = if (nested) {
            LayoutIds.nestedItem
        } else {
            LayoutIds.item
        }

    /**
     * Zero means no extra layout. A non-zero value is inflated only in the nested case.
     */
    open val extraLayoutRes: Int
        get() = 0

    override fun onCreatePlaceholderHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = inflateItemView(parent, itemLayoutRes)
        val frameLayout = itemView?.findViewById<LinearLayout>(ViewIds.itemContainer)
        // Nested rows put the content and the scroll view side by side inside nestedContainer and
        // append the extra layout to itemContainer. They hand itemContainer, not the inflated
        // root, to createViewHolder.
        if (nested) {
            val scrollBox = itemView?.findViewById<LinearLayout>(ViewIds.nestedContainer)
            LayoutInflater.from(context).inflate(
                contentLayoutRes, scrollBox, true
            )
            val scrollView = createScrollView(context = context)
            // Inflating with attach set to true makes the scroll layout the scroll view's first
            // child, which the click listeners later fetch with getChildAt(0).
            LayoutInflater.from(context)
                .inflate(scrollLayoutRes, scrollView, true)
            scrollBox?.addView(scrollView)
            if (extraLayoutRes != 0) {
                LayoutInflater.from(context)
                    .inflate(extraLayoutRes, frameLayout, true)
            }
            return createViewHolder(frameLayout, viewType, scrollView)
        } else {
            // Without itemContainer, neither the content nor the scroll view is placed in the row,
            // though the holder still receives the scroll view.
            if (frameLayout != null) {
                val subItemView = LayoutInflater.from(context)
                    .inflate(contentLayoutRes, frameLayout, false)
                frameLayout.addView(subItemView)
            }
            val scrollView = createScrollView(context = context).apply {
                addView(
                    LayoutInflater.from(context)
                        .inflate(scrollLayoutRes, this, false)
                )
            }
            frameLayout?.addView(scrollView)
            return createViewHolder(itemView, viewType, scrollView)
        }
    }

    abstract fun createViewHolder(
        v: View?, viewType: Int, linkageHorizontalScrollView: LinkageHorizontalScrollView
    ): MultiDirectionalViewHolder<T>

    /**
     * Reads the positions when the click happens rather than when the row is bound, so inserts or
     * removals above the row are reflected. The data index comes from getAdjustedPosition of the
     * binding position.
     */
    class ClickListener<T>(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: MultiDirectionalRecyclerAdapter<T>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val holder = holder as MultiDirectionalRecyclerAdapter<*>.MultiDirectionalViewHolder<*>
            val absolutePosition = holder.absoluteAdapterPosition
            val listPosition = holder.bindingAdapterPosition
            val dataPosition = adapter.getAdjustedPosition(listPosition)
            val data = adapter.getItem(dataPosition)
            adapter.onItemClick(absolutePosition, listPosition, dataPosition, data, holder.itemView)
        }
    }

    /**
     * Sets the listener on the scrolling part's root, so taps there produce the same onItemClick
     * call as taps elsewhere in the row.
     */
    override fun bindClickListener(viewHolder: RecyclerView.ViewHolder) {
        super.bindClickListener(viewHolder)
        (viewHolder as MultiDirectionalRecyclerAdapter<*>.MultiDirectionalViewHolder<*>).linkageHorizontalScrollView.getChildAt(0).setOnClickListener(
            ClickListener(viewHolder, adapter = this)
        )
    }

    override fun bindLongClickListener(viewHolder: RecyclerView.ViewHolder) {
        super.bindLongClickListener(viewHolder)
        (viewHolder as MultiDirectionalRecyclerAdapter<*>.MultiDirectionalViewHolder<*>).linkageHorizontalScrollView.getChildAt(0).setOnLongClickListener { view ->
            val holder = viewHolder as MultiDirectionalRecyclerAdapter<*>.MultiDirectionalViewHolder<*>
            val absolutePosition = holder.absoluteAdapterPosition
            val listPosition = holder.bindingAdapterPosition
            val dataPosition = getAdjustedPosition(listPosition)
            val data = getItem(dataPosition)
            onItemLongClick(absolutePosition, listPosition, dataPosition, data, holder.itemView)
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * Clears the registered rows before the data changes. Holders attached afterwards register
     * again through onAttach.
     */
    override fun replaceItems(items: List<T>?) {
        linkage.clearScrollViews()
        super.replaceItems(items)
    }

    /**
     * Each holder ties its scroll view's registration to its attach and detach callbacks, so the
     * controller holds only rows that are currently attached.
     */
    inner abstract class MultiDirectionalViewHolder<T>(
        itemView: View?,
        val linkageHorizontalScrollView: LinkageHorizontalScrollView,
        needClick: Boolean,
        needLongClick: Boolean
    ) : BaseListAdapter.ListItemViewHolder<T>(itemView!!, needClick, needLongClick),
        BaseListAdapter.ViewHolderLifecycle {

        @CallSuper
        override fun onAttach() {
            linkage.addScrollView(linkageHorizontalScrollView)
        }

        @CallSuper
        override fun bind(item: T?, index: Int) {
            // A null item skips styling and all bind callbacks. The background uses
            // backgroundColor when it is set, otherwise the scrollBackground color resource. The
            // callbacks run in order: item, content, then extra only for nested rows. Each
            // receives bindingAdapterPosition rather than index.
            item?.apply {
                val syncBox = itemView.findViewById<View>(ViewIds.scrollBackground)
                if (syncScroll) {
                    itemView.findViewById<View>(ViewIds.scrollBackground)
                        .setBackgroundColor(
                            backgroundColor
                                ?: ContextCompat.getColor(context, ColorIds.scrollBackground)
                        )
                    syncBox.visibility = View.VISIBLE
                } else {
                    syncBox.visibility = View.GONE
                }
                onBindItem(this, bindingAdapterPosition)
                onBindContent(this, bindingAdapterPosition)
                if (nested) {
                    onBindExtra(this, bindingAdapterPosition)
                }
            }
        }

        @CallSuper
        override fun onDetach() {
            linkage.removeScrollView(linkageHorizontalScrollView)
        }

        abstract fun onBindItem(data: T, position: Int)
        abstract fun onBindContent(data: T, position: Int)
        open fun onBindExtra(data: T, position: Int) {}

    }

    abstract val contentLayoutRes: Int

    abstract val scrollLayoutRes: Int

    fun bindLinkage(target: LinkageHorizontalScrollView) {
        linkage.bindHeader(target)
    }

}
