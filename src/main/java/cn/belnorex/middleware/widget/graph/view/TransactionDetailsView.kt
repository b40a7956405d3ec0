/*
 * Shows a scrolling list of trade rows for one stock, backed by a single dealList that the
 * RecyclerView adapter reads by reference. Rows arrive three ways: full replacement through
 * setDealListData, appends through updateDeals, and live rows that offerDeal queues and a
 * main-thread runnable drains in small batches, prepending them and keeping the list at 100 rows.
 * ensureAdapter builds the adapter chain lazily on first use, so setStockInfo must run before that
 * for the load-more choice to see the stock type. A scroll-to-top button appears after scrolling
 * and is pinned to the top or bottom edge according to the sort order.
 */
package cn.belnorex.middleware.widget.graph.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.prefs.PreferenceFacade
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.ui.item.InfoRow
import cn.belnorex.base.extension.Settings2
import cn.belnorex.graph.view.RichFrameLayout
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.graph.extra.TransactionDetailsViewBinder
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue

class TransactionDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var dealRecyclerView: RecyclerView
    private lateinit var dealDetailContainer: RichFrameLayout
    private var stockType: String? = null
    private var marketCode: String? = null
    private var stockCode: String? = null
    private var multiTypeAdapter: MultiTypeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var loadMoreAdapter: CommonLoadMoreAdapter? = null
    /**
     * True from ACTION_DOWN until ACTION_UP or CANCEL. The scroll listener reads it so that an
     * idle state does not hand touches back to the parent while a finger is still down.
     */
    private var touching = false
    private var dealInfoListener: OnDealInfoLayoutListener? = null
    private var scrollTopLayout: RelativeLayout? = null
    private var arrowIcon: AppCompatImageView? = null
    private var actionText: TextView? = null
    /**
     * Passed as the second argument to showText whenever the no-data message is shown.
     */
    private val pageSize = 14

    // 记录当前成交排列顺序
    private var ascending =
        PreferenceFacade.getInt("TRADE_ORDER_SEQUENCE", defaultValue = 1) == 0

    // 队列累积待插入的成交数据
    private val pendingDeals: Queue<InfoRow> = ConcurrentLinkedQueue()

    // 批处理机制
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Prevents batchRunnable from being posted twice. It is set when scheduleBatch posts the
     * runnable, and cleared when a run finds the queue empty or when the view detaches. The
     * preference above treats a stored 0 as ascending, so the default of 1 starts in descending
     * order.
     */
    private var scheduled = false

    // 批处理集合
    private val batch = ArrayList<InfoRow>()

    /**
     * This is the one list the MultiTypeAdapter holds by reference. Every mutation is seen by the
     * adapter at once, so each change here is followed by a notify call.
     */
    private val dealList = ArrayList<InfoRow>()

    init {
        // Runs during construction, so views are found before any setter is called. The adapter is
        // not created here but on the first ensureAdapter call.
        initViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        inflate(context, LayoutIds.transactionDetailsView, this)
        dealRecyclerView = findViewById(ViewIds.dealRecyclerView)
        dealDetailContainer = findViewById(ViewIds.dealDetailContainer)
        scrollTopLayout = findViewById(ViewIds.scrollTopLayout)
        arrowIcon = findViewById(ViewIds.arrowIcon)
        actionText = findViewById(ViewIds.actionText)
        // Clicks are throttled through shared Settings2 state and reported as onDealItemClick,
        // with the action text as the view.
        actionText?.setOnClickListener(DebouncedClickListener(actionText!!, this))
        bindScrollTop(ascending)
    }

    /**
     * Removes only the first row whose iconType equals id and notifies removal at that row's
     * index. Nothing happens when no row matches or the list is empty.
     */
    fun removeDeal(id: Int) {
        dealList?.let { dealList ->
            if (dealList.isNotEmpty()) {
                val iterator = dealList.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val dealInfo = iterator.next()
                    if (dealInfo.iconType == id) {
                        iterator.remove()
                        loadMoreAdapter?.notifyItemRemoved(index)
                        break
                    }
                    index++
                }
            }
        }
    }

    fun updateScrollTopPosition(ascending: Boolean) {
        // Returns without change when scrollTopLayout is missing or its params are not
        // RelativeLayout params.
        val params = scrollTopLayout?.layoutParams as? RelativeLayout.LayoutParams ?: return
        // Descending order pins the button to the container's top edge and ascending order to its
        // bottom edge. The opposite rule is removed so that both never apply at once.
        if (!ascending) {
            params.addRule(RelativeLayout.ALIGN_TOP, ViewIds.dealDetailContainer)
            params.removeRule(RelativeLayout.ALIGN_BOTTOM)
            scrollTopLayout?.layoutParams = params
        } else {
            params.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.dealDetailContainer)
            params.removeRule(RelativeLayout.ALIGN_TOP)
            scrollTopLayout?.layoutParams = params
        }
    }

    /**
     * Updates the stored order and moves the button, but does not reorder existing rows.
     */
    fun setAscending(ascending: Boolean) {
        this.ascending = ascending
        updateScrollTopPosition(ascending)
    }

    /**
     * On refresh the list is emptied and the adapter told before appending, so new rows start at
     * position 0 and the view scrolls back there. Otherwise rows are added after the existing
     * ones.
     */
    fun updateDeals(data: List<InfoRow>, isRefresh: Boolean) {
        ensureAdapter()
        if (isRefresh) {
            dealList?.clear()
            multiTypeAdapter?.notifyDataSetChanged()
        }
        if (dealList.isNotEmpty()) {
            dealDetailContainer.removeTextView()
        }
        appendDeals(multiTypeAdapter, loadMoreAdapter, data)
        scrollToTopOnRefresh(isRefresh)
    }

    // 追加加载的数据到列表中，并根据是否达到页大小设置是否还有更多数据
    private fun appendDeals(
        adapter: MultiTypeAdapter?, loadMore: CommonLoadMoreAdapter?, more: List<InfoRow>
    ) {
        // Footer and loading state follow this batch alone. For example, 100 rows keep loading
        // enabled and the footer visible, while 40 rows show the no-more state and hide the
        // footer.
        val hasMore = more.size >= 100
        // Start is taken before addAll so the insert covers exactly the new positions. For
        // example, 30 old rows plus 20 new gives positions 30 to 49.
        val start = dealList.size
        dealList.addAll(more)
        loadMore?.notifyItemRangeInserted(start, more.size)
        if (hasMore) loadMore?.setLoading(false) else loadMore?.showNoMore()
        loadMore?.setFooterVisible(hasMore)
        dealDetailContainer.removeTextView()
    }

    // 加载更多数据，使用最后一个条目的ID作为查询起始点
    private fun loadMoreDeals() {
        // Missing codes are sent as empty strings, and the start id is the last InfoRow's
        // iconType, or -1 if there is none. The non-null assertion relies on ensureAdapter, where
        // this callback is registered.
        dealInfoListener?.onRequestDeals(
            marketCode ?: "",
            stockCode ?: "",
            lastDealId(multiTypeAdapter!!.items)
        )
    }

    /**
     * Implemented by the host. Both row clicks and action text clicks arrive at onDealItemClick.
     */
    interface OnDealInfoLayoutListener {
        fun onRequestDeals(marketCode: String, stockCode: String, startId: Int)
        fun onDealItemClick(v: View)
    }

    /**
     * Refills dealList in place instead of swapping the reference, so the adapter keeps pointing
     * at it. Null or empty input clears the rows and shows the no-data message instead.
     */
    fun setDealListData(dealList: List<InfoRow>?) {
        ensureAdapter()
        if (!dealList.isNullOrEmpty()) {
            dealDetailContainer.removeTextView()
            this.dealList?.clear()
            this.dealList?.addAll(dealList)

            multiTypeAdapter?.notifyDataSetChanged()
            loadMoreAdapter?.notifyDataSetChanged()

            if (dealList.isNotEmpty()) {
                // The footer is visible only when the replacement list has at least 100 rows.
                loadMoreAdapter?.setFooterVisible(dealList.size >= 100)
            }
        } else {
            val string = context.resources.getString(StringIds.noDealData)
            dealDetailContainer.showText(string, pageSize, -1)
            this.dealList?.clear()
            multiTypeAdapter?.notifyDataSetChanged()
        }
    }

    // 设置监听器，用于与外部页面交互
    fun setOnDealInfoLayoutListener(listener: OnDealInfoLayoutListener?) {
        this.dealInfoListener = listener
    }

    /**
     * After the first call this only re-points the adapter at dealList if its items reference
     * changed, then returns before any listener is added again.
     */
    fun ensureAdapter() {
        multiTypeAdapter?.let { adapter ->
            // 如果外部替换了 items 列表引用，则同步并刷新
            if (adapter.items !== dealList) {
                adapter.items = dealList
                adapter.notifyDataSetChanged()
            }
            return
        }
        // 首次创建内部 Adapter
        val adapter = MultiTypeAdapter().apply {
            // A row click forwards only the clicked view, not its InfoRow, to the host listener.
            register(
                InfoRow::class.java, TransactionDetailsViewBinder(
                    onItemClickListener = object : ItemClickListener {
                        override fun onItemClick(v: View, data: InfoRow) {
                            dealInfoListener?.onDealItemClick(v)
                        }
                    })
            )
        }
        adapter.items = dealList
        multiTypeAdapter = adapter
        // The RecyclerView displays the load-more wrapper, so per-row notifications go through
        // loadMoreAdapter. multiTypeAdapter is only told about whole-set changes.
        loadMoreAdapter = CommonLoadMoreAdapter(multiTypeAdapter!!).also {
            dealRecyclerView.adapter = it
        }

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).also {
            dealRecyclerView.layoutManager = it
        }


        // A fixed size lets adapter changes skip resizing the RecyclerView itself, and 20
        // off-screen rows stay bound for quick scroll-back.
        dealRecyclerView.setHasFixedSize(true)
        dealRecyclerView.setItemViewCacheSize(20)
        // 添加触摸事件拦截，解决与父控件的滑动冲突
        dealRecyclerView.isNestedScrollingEnabled = false

        // Claims the gesture from the parent through down and move, and releases it on up or
        // cancel. Returning false leaves the events to RecyclerView's own scrolling.
        dealRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        touching = true
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        touching = false
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
        // 添加滚动监听器
        dealRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shows the button once the first fully visible row is at position 3 or later. No
                // layout manager gives 0, which keeps the button hidden.
                val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                Logs.debug("the first visible item  position is $first")
                scrollTopLayout?.visibility = if (first > 2) VISIBLE else GONE
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Once a fling settles the parent may intercept again, but not while touching
                    // is still true.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 只有在用户不再触摸时才恢复父视图拦截
                        if (!touching) {
                            recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户正在拖拽时保持拦截
                        recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // SCROLL_STATE_SETTLING 状态不做处理
                }
            }
        })

        // 设置加载更多监听器
        loadMoreAdapter?.setFooterVisible(true)
        // Decided once, on the first ensureAdapter call. Types for which isType201 is true get
        // load-more turned off, and all others request the next page when the footer triggers.
        if (!StockUtils.isType201(StockUtils.parseStockType(stockType ?: ""))) {
            loadMoreAdapter?.setOnLoadMoreListener {
                loadMoreDeals()
            }
        } else {
            disableLoadMore()
        }
        // A newly built list starts with the no-data message until rows arrive and removeTextView
        // hides it.
        val string = context.resources.getString(StringIds.noDealData)
        dealDetailContainer.showText(string, pageSize, -1)
    }


    private fun scrollToTopOnRefresh(isRefresh: Boolean) {
        if (isRefresh) dealRecyclerView.scrollToPosition(0)
    }

    private fun onScrollTopClick(view: View) {
        dealRecyclerView.scrollToPosition(0)
    }

    /**
     * Called from initViews with the stored order. The button's click jumps straight to the first
     * row.
     */
    fun bindScrollTop(ascending: Boolean) {
        updateScrollTopPosition(ascending)
        scrollTopLayout?.setOnClickListener { onScrollTopClick(it) }
    }

    /**
     * Supplies the codes sent with each page request. It must come before the first ensureAdapter
     * call for stockType to affect load-more.
     */
    fun setStockInfo(marketCode: String, stockCode: String, stockType: String) {
        this.marketCode = marketCode
        this.stockCode = stockCode
        this.stockType = stockType
    }

    /**
     * Triggers the wrapper's load-more only when rows already exist, creating the adapter first if
     * needed.
     */
    fun refreshLoadMore() {
        ensureAdapter()
        if ((multiTypeAdapter?.itemCount ?: 0) > 0) {
            loadMoreAdapter?.notifyLoadMore()
        }
    }

    /**
     * Dropping queued rows and posted runs stops draining after detach. Resetting scheduled lets a
     * later offerDeal restart the loop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理Handler和回调，防止内存泄漏
        mainHandler.removeCallbacksAndMessages(null)
        scheduled = false
        pendingDeals.clear()
    }

    /**
     * New rows go on top with highlight cleared, then the tail is trimmed to 100. For example, 95
     * rows plus 10 new gives 105, so diff is 5: positions 100 to 104 are cleared, and the adapter
     * is told of an insert of 10 at 0 and a removal of 5 at 100.
     */
    fun prependDeals(dataList: List<InfoRow>) {
        if (dataList.isNotEmpty()) {
            ensureAdapter()
            dealDetailContainer.removeTextView()
            for (data in dataList) {
                data.highlight = false
            }
            this.dealList?.addAll(0, dataList)
            val diff = this.dealList?.size?.minus(100) ?: 0
            if (diff > 0) {
                this.dealList?.subList(this.dealList?.size?.minus(diff) ?: 0, this.dealList?.size ?: 0)?.clear()
            }
            loadMoreAdapter?.notifyItemRangeInserted(0, dataList.size)
            if (diff > 0) {
                loadMoreAdapter?.notifyItemRangeRemoved(this.dealList?.size ?: 0, diff)
            }
            // Follows the new rows only when the user is already at or next to the top, so reading
            // further down is not interrupted.
            if ((layoutManager?.findFirstVisibleItemPosition() ?: 0) <= 1) {
                dealRecyclerView.scrollToPosition(0)
            }
        }
    }


    /**
     * Takes up to 20 rows when more than 50 wait, otherwise up to 5, into the reused batch. It
     * reverses them so the last queued row ends up first after prepending, then reposts itself: 50
     * ms while rows remain, 100 ms after a full batch, and 500 ms otherwise. For example, 3 queued
     * gives count 3 and a 500 ms wait. A run that finds nothing clears scheduled and stops.
     */
    private val batchRunnable = object : Runnable {
        override fun run() {
            batch.clear()
            val maxBatch = if (pendingDeals.size > 50) 20 else 5
            var count = 0
            while (count < maxBatch) {
                val next = pendingDeals.poll() ?: break
                batch.add(next)
                count++
            }
            if (batch.isNotEmpty()) {
                batch.reverse()
                prependDeals(batch)
                val nextDelay = when {
                    pendingDeals.isNotEmpty() -> 50L
                    count >= maxBatch -> 100L
                    else -> 500L
                }
                mainHandler.postDelayed(this, nextDelay)
            } else {
                scheduled = false
            }
        }
    }

    /**
     * Every row is queued, but only a call with isNoLimitVip true starts draining. Rows offered
     * with false wait for a later true call or are dropped on detach.
     */
    fun offerDeal(data: InfoRow, isNoLimitVip: Boolean) {
        pendingDeals.offer(data)
        scheduleBatch(isNoLimitVip)
    }


    /**
     * While the runnable is active, further calls do nothing, because it keeps reposting itself
     * until the queue is empty.
     */
    fun scheduleBatch(isNoLimitVip: Boolean) {
        if (!isNoLimitVip) return
        if (!scheduled) {
            scheduled = true
            mainHandler.post(batchRunnable)
        }
    }

    fun disableLoadMore() {
        loadMoreAdapter?.setLoadMoreEnabled(false);
    }

    /**
     * Skips other item types and returns the last InfoRow's iconType, or -1 when the list has
     * none.
     */
    fun lastDealId(list: List<Any>): Int {
        return (list.lastOrNull { it is InfoRow } as? InfoRow)?.iconType ?: -1
    }

    /**
     * State lives in shared Settings2 fields, not per instance. A click whose target hashCode
     * differs from Settings2.count fires at once and is recorded. Repeat clicks on the same target
     * fire only after more than durationMillis have passed since the last recorded one.
     */
    class DebouncedClickListener(private val target: View, private val owner: TransactionDetailsView) :
        View.OnClickListener {
        override fun onClick(view: View) {
            if (target.hashCode() != Settings2.count) {
                Settings2.count = target.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                owner.dealInfoListener?.onDealItemClick(target)
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    owner.dealInfoListener?.onDealItemClick(target)
                }
            }
        }
    }
}
