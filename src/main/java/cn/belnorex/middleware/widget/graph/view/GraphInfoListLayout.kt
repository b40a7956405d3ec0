/*
 * Shows a stock's ten-row order-level list and its deal-detail list in one FrameLayout, switched
 * by two radio buttons, or through a single detail entry when only one list is enabled.
 * ensureDealAdapter and ensureLevelAdapter create each adapter lazily and read marketCode, so
 * setMarketAndStock must run before any data method; stockCode is read when load-more fires. Deal
 * rows arrive as whole lists through setDealListData or replaceDealList, or one by one through
 * pendingQueue, which intervalTask drains into appendDealItem every 250 ms. Load-more and row
 * clicks go out through DealInfoListener, and reverseLayout sets both the deal list direction and
 * the edge the scroll-to-top button sits on.
 */
package cn.belnorex.middleware.widget.graph.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import res.AppStrings
import res.ColorRes2
import res.IdRes
import res.LayoutRes

import cn.belnorex.graph.view.RichFrameLayout
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.graph.extra.GraphInfoViewBinder
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter

import com.drakeet.multitype.MultiTypeAdapter

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import settings.TradeSettings

import listener.ItemClickListener

import model.GraphInfoItem

class GraphInfoListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // ------------------------------
    // 数据和状态
    // ------------------------------
    interface LevelStockListener {
        /**
         * The listener reaches the level row binder through ensureLevelAdapter.
         */
        fun onLevelStockSelected(stockCode: String)
    }

    /**
     * Read when either adapter is created and on every load-more, so reading it before
     * setMarketAndStock throws UninitializedPropertyAccessException.
     */
    private lateinit var marketCode: String
    private lateinit var stockCode: String  // 当前标的代码
    private var levelAdapter: MultiTypeAdapter? = null
    private var dealAdapter: MultiTypeAdapter? = null
    /**
     * Kept so the scroll listener can read the visible position and setReverseOrder can change
     * direction in place.
     */
    private var dealLayoutManager: LinearLayoutManager? = null
    /**
     * Deal notifications go through this wrapper, which is the adapter actually set on
     * dealRecyclerView.
     */
    private var levelLoadMore: CommonLoadMoreAdapter? = null
    private var dealLoadMore: CommonLoadMoreAdapter? = null
    /**
     * Set only in startInterval, so intervalTask is posted at most once by it.
     */
    private var intervalScheduled = false
    private lateinit var intervalTask: Runnable

    /**
     * Builds ten placeholder rows with "--" values: i 0 to 4 give sell labels counting down, such
     * as i=0 giving level_sell + "5", and i 5 to 9 give buy labels counting up, such as i=5 giving
     * level_buy + "1".
     */
    private fun getLevelDefaultList(): MutableList<GraphInfoItem> {
        val defaultData = mutableListOf<GraphInfoItem>()
        val color = ContextCompat.getColor(context, ColorRes2.level_default_text)
        for (i in 0 until 10) {
            if (i < 5) {
                defaultData.add(
                    GraphInfoItem(
                        context.resources.getString(AppStrings.level_sell) + (5 - i),
                        "--",
                        "--",
                        color,
                        color
                    )
                )
            } else {
                defaultData.add(
                    GraphInfoItem(
                        context.resources.getString(AppStrings.level_buy) + (i - 5 + 1),
                        "--",
                        "--",
                        color,
                        color
                    )
                )
            }
        }
        return defaultData
    }

    // 事件回调开放
    interface DealInfoListener {
        fun onItemClick(view: View, item: GraphInfoItem)

        // 成交详情加载更多，回调最后一项的标识
        fun onDealLoadMore(marketCode: String, stockCode: String, lastItemType: Int)

        // 五档行情加载更多，回调最后一项的标识
        fun onLevelLoadMore(marketCode: String, stockCode: String, lastItemType: Int)

        /**
         * Fired by a click on detailLayout, which is visible only when the two tabs are not both
         * visible.
         */
        fun onDetailBack()
    }

    private var dealInfoListener: DealInfoListener? = null
    private var levelStockListener: LevelStockListener? = null

    private lateinit var levelRecyclerView: RecyclerView
    private lateinit var levelButton: RadioButton
    private lateinit var dealRecyclerView: RecyclerView
    private lateinit var dealButton: RadioButton
    /**
     * Both nullable lookups are reached only through safe calls.
     */
    private var arrowIcon: AppCompatImageView? = null
    private lateinit var dealDetailContainer: RichFrameLayout
    private lateinit var radioGroup: RadioGroup
    private lateinit var detailLayout: View
    private var scrollTopLayout: RelativeLayout? = null
    /**
     * True only when the stored setting is 0; the default of 1 gives normal order. setReverseOrder
     * can change it later.
     */
    private var reverseLayout: Boolean =
        TradeSettings.getInt("TRADE_ORDER_SEQUENCE", defaultValue = 1) == 0

    private val emptyTextSize = 14

    // 待展示的成交数据队列
    private val pendingQueue: Queue<GraphInfoItem> = ConcurrentLinkedQueue()

    /**
     * Serves both as the load-more threshold (a page of 100 or more means more may exist) and as
     * the cap on rows kept by appendDealItem.
     */
    private val PAGE_SIZE = 100

    /**
     * Runs after the field initializers above, so reverseLayout and pendingQueue are already set
     * when initViews uses them.
     */
    init {
        initViews()
    }

    // ------------------------------
    // 视图初始化
    // ------------------------------
    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        // Attaches the layout to this view; every findViewById below depends on it.
        inflate(context, LayoutRes.graph_info_layout, this)
        levelRecyclerView = findViewById(IdRes.rv_level)
        levelButton = findViewById(IdRes.rb_five_level)
        dealRecyclerView = findViewById(IdRes.rv_deal)
        dealButton = findViewById(IdRes.rb_order_detail)
        dealDetailContainer = findViewById(IdRes.rfl_deal_detail)
        radioGroup = findViewById(IdRes.rg_bottom_button)
        detailLayout = findViewById(IdRes.ll_detail)
        scrollTopLayout = findViewById(IdRes.rl_scroll_top)
        arrowIcon = findViewById(IdRes.iv_arrow)
        setupTouchListeners()
        // The two button listeners are the tab switch: each shows its own list and hides the
        // other.
        this.dealButton.setOnClickListener { view: View? ->
            this.dealDetailContainer.visibility = VISIBLE
            this.levelRecyclerView.visibility = GONE
        }

        this.levelButton.setOnClickListener { view: View? ->
            this.dealDetailContainer.visibility = GONE
            this.levelRecyclerView.visibility = VISIBLE
        }

        this.detailLayout.setOnClickListener { view: View? ->
            if (this.dealInfoListener != null) {
                this.dealInfoListener!!.onDetailBack()
            }
        }
        // Each run polls one item; poll returns null on an empty queue and appendDealItem ignores
        // null, so the task keeps rescheduling even when idle. Eight queued items take about two
        // seconds to appear. Rescheduling stops once handler is null, as it is when the view is
        // detached.
        intervalTask = object : Runnable {
            override fun run() {
                appendDealItem(pendingQueue.poll())
                this@GraphInfoListLayout.handler?.postDelayed(this, 250)
            }
        }
        // Places the scroll-to-top button for the initial order before wiring its click.
        bindScrollTopClick(reverseLayout)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners() {
    }

    /**
     * Scans from the end for the last GraphInfoItem and returns its item type, or -1 if the list
     * is empty or holds none. For items of types 7 then 9 the result is 9.
     */
    fun findLastRowIndex(list: List<Any>): Int {
        return list.findLast { it is GraphInfoItem }?.let { (it as GraphInfoItem).getItemType() }
            ?: -1
    }

    /**
     * 惰性创建 dealAdapter，仅建立 Adapter，不主动加载数据；有数据后由调用方显式调用设置。
     */
    fun ensureDealAdapter() {
        // Guard makes repeated calls harmless; the first call needs marketCode to be set.
        if (dealAdapter != null) return
        dealAdapter = MultiTypeAdapter()
        dealAdapter!!.register(
            GraphInfoItem::class.java, GraphInfoViewBinder(
                marketCode, false, null, object : ItemClickListener {
                    override fun onItemClick(view: View, item: GraphInfoItem) {
                        dealInfoListener?.onItemClick(view, item)
                    }
                })
        )
        dealLoadMore = CommonLoadMoreAdapter(dealAdapter!!)
        dealRecyclerView.adapter = dealLoadMore
        // 创建并设置 LayoutManager（支持倒序与堆叠）
        dealLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
        // stackFromEnd follows reverseLayout so both flags change together here and in
        // setReverseOrder.
        dealLayoutManager!!.stackFromEnd = reverseLayout
        dealRecyclerView.layoutManager = dealLayoutManager
        // 添加滚动监听器，控制scrollTopLayout的显示和隐藏
        dealRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstCompletelyVisibleItemPosition =
                    dealLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                Logs.Companion.d("the first visible item  position is " + firstCompletelyVisibleItemPosition)
                // findFirstCompletelyVisibleItemPosition returns -1 when nothing is fully visible,
                // which hides the button; it shows from position 3 on.
                if (firstCompletelyVisibleItemPosition > 2) {
                    scrollTopLayout?.visibility = VISIBLE
                } else {
                    scrollTopLayout?.visibility = GONE
                }
            }
        })
        // Load-more starts enabled before any data; setDealListData and appendToAdapters then
        // adjust it from page size.
        dealLoadMore!!.setLoadMoreEnable(true)
        // Passes the last row's item type so the listener can page on from it.
        dealLoadMore!!.setOnLoadMoreListener {
            dealInfoListener?.onDealLoadMore(
                marketCode, stockCode, findLastRowIndex(dealAdapter!!.items)
            )
        }
        // Makes the deal tab visible, then updateTabVisibility picks between the radio group and
        // the detail entry.
        this@GraphInfoListLayout.visibility = VISIBLE
        dealButton.visibility = VISIBLE
        // 初始化空布局
        dealDetailContainer.visibility = VISIBLE
        var noDataText = context.resources.getString(AppStrings.middleware_text_no_data)
        dealDetailContainer.showEmpty(noDataText, emptyTextSize, Color.WHITE)
        updateTabVisibility()
    }

    /**
     * Returns early once created, so a listener passed on a later call is ignored.
     */
    fun ensureLevelAdapter(listener: LevelStockListener?) {
        if (levelAdapter != null) return
        // 先初始化数据
        val list = getLevelDefaultList()
        // Starts with the ten default rows until setLevelListData replaces them.
        levelAdapter = MultiTypeAdapter(list)
        levelAdapter!!.register(
            GraphInfoItem::class.java, GraphInfoViewBinder(
                marketCode, true, listener
            )
        )
        levelLoadMore = CommonLoadMoreAdapter(levelAdapter!!)
        levelRecyclerView.adapter = levelLoadMore
        // 五档默认无“加载更多”
        levelLoadMore!!.setLoadMoreEnable(false)
        // Re-enables load-more when it fires, then forwards with the last level row's type.
        levelLoadMore!!.setOnLoadMoreListener {
            levelLoadMore?.setLoadMoreEnable(true)
            dealInfoListener?.onLevelLoadMore(
                marketCode, stockCode, findLastRowIndex(levelAdapter!!.items)
            )
        }
        this@GraphInfoListLayout.visibility = VISIBLE
        levelRecyclerView.visibility = VISIBLE
        levelButton.visibility = VISIBLE
        updateTabVisibility()
    }

    /** 设置成交详情数据（替换列表）。传入空列表且当前无数据时显示暂无数据占位。 */
    fun setDealListData(list: MutableList<GraphInfoItem>) {
        ensureDealAdapter()
        // An empty list shows the placeholder only when nothing is shown yet; with rows present it
        // falls through, clears them and shows empty content without the placeholder, leaving
        // load-more as it was.
        if (list.isEmpty() && dealAdapter!!.items.size == 0) {
            var text = context.resources.getString(AppStrings.middleware_text_no_data)
            dealDetailContainer.showEmpty(text, emptyTextSize, Color.WHITE)
            return
        }

        dealDetailContainer.showContent()
        dealAdapter!!.items = list
        dealLoadMore!!.notifyDataSetChanged()
        if (list.isNotEmpty()) {
            // For example, 100 rows enable load-more and 40 rows disable it.
            val hasMore = list.size >= PAGE_SIZE
            dealLoadMore!!.setLoadMoreEnable(hasMore)
        }
    }

    /** 重置成交详情的加载更多状态。 */
    fun resetDealLoadMore() {
        ensureDealAdapter()
        dealLoadMore?.resetLoadMore()
    }

    /** 重置五档的加载更多状态。 */
    fun resetLevelLoadMore() {
        // Does nothing before the level adapter exists, since it does not create one.
        levelLoadMore?.resetLoadMore()
    }

    /** 根据两个 Tab 是否都可见，切换底部按钮组与详情入口的显示及可点击状态。 */
    fun updateTabVisibility() {
        // VISIBLE is 0, INVISIBLE is 4 and GONE is 8, so the sum is 0 only when both buttons are
        // VISIBLE; deal VISIBLE plus level GONE gives 8 and false.
        var bothVisible = dealButton.visibility + levelButton.visibility == 0
        if (bothVisible) {
            // Selects the level tab and runs its click listener, which shows the level list and
            // hides the deal container.
            levelButton.performClick()
            dealButton.setText(AppStrings.deal_detail)
            radioGroup.visibility = VISIBLE
            detailLayout.visibility = GONE
        } else {
            radioGroup.visibility = GONE
            detailLayout.visibility = VISIBLE
        }
        // With a single tab the buttons cannot be clicked, so only detailLayout reacts.
        dealButton.isClickable = bothVisible
        levelButton.isClickable = bothVisible
    }


    /** 立即追加一条成交数据到明细末尾，并维持最多 PAGE_SIZE 条，滚动尽量保留用户浏览位置。 */
    fun appendDealItem(data: GraphInfoItem?) {
        // Null comes from polling an empty queue.
        if (data == null) return
        ensureDealAdapter()
        dealDetailContainer.showContent()
        dealAdapter?.let { adapter ->
            val list = adapter.items?.toMutableList()
            list?.add(data)
            adapter.items = list ?: emptyList()
        }
        val newCount = dealAdapter?.items?.size ?: 0
        // newCount - 1 is the position of the row just added.
        dealLoadMore?.notifyItemInserted(newCount - 1)
        // 未处于顶部时保持滚动位置
        if (!dealRecyclerView.canScrollVertically(-1)) {
            // canScrollVertically(-1) is false only at the top edge, so the list follows new rows
            // only when already there; newCount is one past the last data position.
            dealRecyclerView.scrollToPosition(newCount)
        }
        // Trimming keeps the last PAGE_SIZE items. For example, 101 items gives delCount 1:
        // indices 1 to 100 stay and position 0 is reported removed.
        val delCount: Int =
            if (dealAdapter?.items != null) (dealAdapter!!.items.size - PAGE_SIZE) else -1
        if (delCount > 0) {
            dealAdapter?.let { adapter ->
                val list =
                    adapter.items?.toMutableList()?.let { it.subList(delCount, it.size) } ?: emptyList()
                adapter.items = list
            }
            // Reported after the list is replaced, so positions 0 to delCount - 1 match the rows
            // that were dropped.
            dealLoadMore?.notifyItemRangeRemoved(0, delCount)
        }
    }

    /**
     * Passing false does nothing; no shown method removes intervalTask.
     */
    fun startInterval(start: Boolean) {
        if (start) {
            if (!intervalScheduled) {
                intervalScheduled = true
                // Posts to the UI thread; from then on the task posts itself.
                this@GraphInfoListLayout.post(intervalTask)
            }
        }
    }

    /** 从成交明细中移除第一条标识为 itemType 的数据。 */
    fun removeDealItem(itemType: Int) {
        if (dealAdapter?.items.isNullOrEmpty()) return
        val list = dealAdapter?.items?.toMutableList() ?: ArrayList()
        // Only the first match is removed: for types 3, 5, 5, removing 5 drops index 1.
        for (i in 0 until list.size) {
            val item = list[i] as? GraphInfoItem
            if (item != null && item.getItemType() == itemType) {
                list.removeAt(i)
                dealAdapter?.items = list
                dealLoadMore?.notifyItemRemoved(i)
                return
            }
        }
    }

    /** 入队一条数据，并在 start 为 true 时启动间隔展示。 */
    fun enqueueItem(data: GraphInfoItem, start: Boolean) {
        // ConcurrentLinkedQueue accepts offers from any thread; intervalTask drains it on the UI
        // thread.
        pendingQueue.offer(data)
        startInterval(start)
    }

    /** 仅更新五档列表数据，并刷新适配器。 */
    fun setLevelListData(list: List<GraphInfoItem>) {
        // The level adapter is built with whatever levelStockListener holds at its first creation.
        ensureLevelAdapter(levelStockListener)
        levelAdapter!!.items = list
        levelAdapter!!.notifyDataSetChanged()
    }

    /** 向五档列表末尾追加加载更多数据，并更新加载更多状态。 */
    fun setLevelAdapterMoreData(list: List<GraphInfoItem>) {
        ensureLevelAdapter(levelStockListener)
        appendToAdapters(levelAdapter, levelLoadMore, list)
    }

    /** 设置当前市场与标的代码 */
    fun setMarketAndStock(marketCode: String, stockCode: String) {
        // Must run before the first ensure call; binders already created keep the earlier
        // marketCode.
        this.marketCode = marketCode
        this.stockCode = stockCode
    }


    /** 注册成交明细项点击与“加载更多”事件回调。 */
    fun setOnDealInfoLayoutListener(listener: DealInfoListener?) {
        this.dealInfoListener = listener
    }

    fun setLevelStockTrade(listener: LevelStockListener?) {
        // Takes effect only if set before the level adapter is first created.
        this.levelStockListener = listener
    }

    /** 停止成交明细的加载更多。 */
    fun stopDealLoadMore() {
        dealLoadMore?.showLoading(false)
    }

    /** 切换明细排序方向，并更新列表的堆叠方式与回到顶部按钮的位置。 */
    fun setReverseOrder(reverse: Boolean) {
        // If the deal adapter does not exist yet, the stored value is used when it is created.
        reverseLayout = reverse
        // 更新现有的 LinearLayoutManager 属性，而不是重新设置 LayoutManager
        dealLayoutManager?.let { layoutManager ->
            layoutManager.reverseLayout = reverse
            layoutManager.stackFromEnd = reverse
        }
        updateScrollTopLayout(reverse)
    }

    /** 通用方法：将新数据追加到适配器，并更新“加载更多”状态 */
    fun appendToAdapters(
        adapter: MultiTypeAdapter?,
        loadMoreAdapter: CommonLoadMoreAdapter?,
        list: List<GraphInfoItem>
    ) {
        // Judged from the incoming page: 100 items give true, 0 give false.
        val hasMore = list.size >= PAGE_SIZE
        adapter?.let { target ->
            val old = target.items?.toMutableList()
            old?.addAll(list)
            target.items = old ?: emptyList()
        }
        loadMoreAdapter?.notifyDataSetChanged()
        loadMoreAdapter?.setHasMore(hasMore)
        loadMoreAdapter?.setLoadMoreEnable(hasMore)
        // Runs for level appends too, so it also reveals deal content.
        dealDetailContainer.showContent()
    }

    /** 更新滚动到顶部按钮的位置，根据排序状态动态调整 */
    fun updateScrollTopLayout(reverse: Boolean) {
        // Each branch removes the opposite rule so the button is pinned to only one edge of
        // rfl_deal_detail: top in normal order, bottom in reverse.
        if (!reverse) {
            val layoutParams = scrollTopLayout?.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.let {
                it.addRule(RelativeLayout.ALIGN_TOP, IdRes.rfl_deal_detail)
                it.removeRule(RelativeLayout.ALIGN_BOTTOM)
                // Reassigning layoutParams makes the view lay out again with the changed rules.
                scrollTopLayout?.layoutParams = it
            }
        } else {
            val layoutParams = scrollTopLayout?.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.let {
                it.addRule(RelativeLayout.ALIGN_BOTTOM, IdRes.rfl_deal_detail)
                it.removeRule(RelativeLayout.ALIGN_TOP)
                scrollTopLayout?.layoutParams = it
            }
        }
    }

    /** 绑定滚动到顶部按钮的点击事件：点击后滚动到成交列表顶部 */
    fun bindScrollTopClick(reverse: Boolean) {
        updateScrollTopLayout(reverse)
        // Position 0 is the first data row; in reverse layout it is drawn at the bottom, where the
        // button then sits.
        scrollTopLayout?.setOnClickListener { dealRecyclerView.scrollToPosition(0) }
    }

    /** 根据参数控制滚动到 RecyclerView 的顶部 */
    fun scrollToTopIfRequested(scrollAllToStart: Boolean) {
        if (scrollAllToStart) {
            dealRecyclerView.scrollToPosition(0)
        }
    }

    /** 追加 List 数据处理（scrollToTop 为 true 时先清空并滚动到顶部），并更新“加载更多”状态。 */
    fun replaceDealList(list: List<GraphInfoItem>, scrollToTop: Boolean) {
        ensureDealAdapter()
        // Clearing first turns the append into a replacement: with 50 rows and 20 incoming, true
        // leaves 20 and false leaves 70.
        if (scrollToTop) dealAdapter?.items = emptyList()
        // Checked before appending; appendToAdapters shows content in either case.
        if ((dealAdapter?.items?.size ?: 0) > 0) {
            dealDetailContainer.showContent()
        }
        appendToAdapters(dealAdapter, dealLoadMore, list)
        // Scrolls only after the new rows are in the adapter.
        scrollToTopIfRequested(scrollToTop)
    }
}
