/*
 * Shows a sortable list of listed stocks whose right-hand columns scroll sideways under a shared
 * title bar. The view model supplies rows and load status through two observed streams, and the
 * handlers redraw the list, the status layout and the load-more footer. Sort switches,
 * pull-to-load-more and retry all end in a query to the view model that carries the current
 * rankingKey and sortDirection. A touch listener on the list passes horizontal drags that start
 * right of the title's left edge to the title scroll view, and a gesture detector opens the stock
 * detail page for a tapped row.
 */
package cn.belnorex.stock.newstock.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.SortKeySwitchView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.stock.databinding.StockFragmentListedBinding
import cn.belnorex.stock.newstock.business.ListedViewModel
import cn.belnorex.stock.newstock.viewbinder.ListedItemBinder
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.StockHeaderModel
import app.res.ColorIds
import res.StringIds
import app.res.ViewIds

class ListedFragment : BaseTopFragment<StockFragmentListedBinding>() {

    /**
     * 标题栏，在屏幕中的最左侧x坐标
     */
    private var titleLeft = -1

    private lateinit var adapter: MultiTypeAdapter

    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    private lateinit var mOnItemTouchListener: RecyclerView.OnItemTouchListener

    /**
     * Null means no column is selected; otherwise it holds the key string of the active sort
     * switch.
     */
    private var rankingKey: String? = null

    /**
     * 排序方向
     */
    private var sortDirection = 1

    /**
     * 列表末尾是否追加了延时提示
     */
    private var showDelayTip = true

    /**
     * 缓存右侧可排序标题栏的控件，为某些控件的状态作重置使用
     */
    private val sortSwitches = mutableListOf<SortKeySwitchView>()

    /**
     * 排序选项
     */
    private val sortOptions: List<Pair<Any, Int>> = listOf(
            0 to StringIds.stock_listed,
            "16" to StringIds.stock_daily_raise_fall_ratio,
            "17" to StringIds.stock_new_high,
            14 to StringIds.stock_sort_seal_available_amount,
            15 to StringIds.stock_sort_latest_board_count
    )

    private val scrollChangedListener =
            ViewTreeObserver.OnScrollChangedListener { updateScrollArrow() }

    /**
     * Keeps at most one switch showing a direction: the switch whose key equals rankingKey takes
     * the new state, and every other switch is reset.
     */
    private fun updateSortSwitches(sortDirection: Int, rankingKey: String?) {
        sortSwitches.forEach {
            if (it.key == rankingKey) {
                it.setStatus(sortDirection)
            } else {
                it.resetStatus()
            }
        }
    }

    val viewModel: ListedViewModel by lazy {
        ViewModelProvider(this).get(ListedViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.listedStock.observe(viewLifecycleOwner) { onListChanged(it) }
        viewModel.status.observe(viewLifecycleOwner) { onStatusChanged(it) }
    }

    /**
     * hasMore goes only to the load-more footer; the rows list itself decides between the empty
     * view and the list.
     */
    private fun onListChanged(pair: Pair<Boolean, List<Any>>) {
        val (hasMore, data) = pair
        // 数据为空时显示空白页
        if (data.isEmpty()) {
            binding.failedLoadingEmptyLayout.showEmpty()
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
        }
        val mutableData = mutableListOf<Any>()
        mutableData.addAll(data)

        // Every incoming item is read as a StockHeaderModel, and one delayed quote anywhere in the
        // list is enough to append the tip row.
        val firstDelay = data.firstOrNull { (it as StockHeaderModel).isDelay }
        this.showDelayTip = firstDelay != null
        if (this.showDelayTip) {
            mutableData.add(
                    CommonTipModel(StringIds.stock_delay_quote_tip, 10f, textColorStyleRes = ColorIds.stock_tip_text_color)
            )
        }
        // The tip row is added to a copy, so the list passed in by the view model is not changed.
        adapter.items = mutableData

        // 更新加载更多
        loadMoreWrapper.finishLoad(hasMore)
    }

    private fun onStatusChanged(status: Status) {
        if (status is Status.Success) {
            binding.failedLoadingEmptyLayout.scheduleHideFailed()
        } else if (status is Status.Failed) {
            // A failure with no rows shows the full-page error, while a failure after rows exist
            // only marks the footer, so the loaded rows stay on screen.
            if (adapter.items.isEmpty()) {
                binding.failedLoadingEmptyLayout.scheduleShowFailed()
            } else {
                loadMoreWrapper.showError()
            }
            // The error is reported to the user only while the fragment is visible, though the
            // layout state is updated either way.
            if (isFragmentVisible) {
                ErrorHelper.handleError(requireContext(), status.error)
            }
        }
    }

    private fun initSortSwitches() {
        binding.slhsvRightTitleScrollView.setCanScroll(true)
        // Each switch is given a fixed 100 dp width, converted to pixels once before the loop.
        val sortSwitch2Width = ScreenUtils.dpToPx(100f)
        sortOptions.forEach {
            val context = requireContext()
            SortKeySwitchView(context, null).apply {
                bind(getString(it.second), it.first.toString())
                layoutParams = LinearLayout.LayoutParams(sortSwitch2Width, LinearLayout.LayoutParams.MATCH_PARENT)
                setOnSortViewClickListener(object : SortKeySwitchView.OnSortViewClickListener {
                    override fun onSortViewClick(sortDirection: Int, rankingKey: String?) {
                        updateSortSwitches(sortDirection, rankingKey)
                        // For example, a switch reporting 2 sets rankingKey to its key and
                        // sortDirection to 0, and a switch reporting 0 clears rankingKey and sets
                        // sortDirection back to 1.
                        when (sortDirection) {
                            1 -> {
                                this@ListedFragment.rankingKey = rankingKey
                                this@ListedFragment.sortDirection = 1
                            }
                            2 -> {
                                this@ListedFragment.rankingKey = rankingKey
                                this@ListedFragment.sortDirection = 0
                            }
                            else -> {
                                this@ListedFragment.rankingKey = null
                                this@ListedFragment.sortDirection = 1
                            }
                        }
                        // Any sort change reloads from scratch with the new key and direction, not
                        // as a load-more.
                        loadData(null)
                    }
                })
                sortSwitches.add(this)
                binding.llRightTitleContainer.addView(this)
            }
        }
    }

    /**
     * 控件初始化
     */
    private fun initView() {
        binding.failedLoadingEmptyLayout.apply {
            setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            setEmptyView(StatusViewBuilder.buildFullView(requireContext(), desc = StringIds.stock_listed_empty))
            bindReloadButton(ViewIds.btn_retry) {
                onRetryClick()
            }
        }
        adapter = MultiTypeAdapter().apply {
            register(StockHeaderModel::class.java, ListedItemBinder(binding.slhsvRightTitleScrollView))
            register(CommonTipModel::class.java, CommonTipViewBinder())
        }
        // The RecyclerView is bound to this wrapper rather than to the MultiTypeAdapter, so it can
        // add a footer position after the real items.
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
        loadMoreWrapper.setOnLoadMoreListener { onLoadMoreRequested() }
        loadMoreWrapper.setReloadClickListener(ViewIds.load_more_retry) { onLoadMoreButtonClick(it) }
        loadMoreWrapper.setLoadMoreEnabled(true)
        binding.listedRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = loadMoreWrapper
            mOnItemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
                /**
                 * 手势监听器
                 */
                val detector = GestureDetector(this@ListedFragment.context,
                        object : GestureDetector.SimpleOnGestureListener() {
                            override fun onSingleTapUp(e: MotionEvent): Boolean {
                                val expandableChild = binding.listedRecyclerView.findChildViewUnder(e.x, e.y)
                                if (expandableChild != null) {
                                    val expandablePosition = binding.listedRecyclerView.getChildLayoutPosition(expandableChild)
                                    val listAdapter = this@ListedFragment.adapter
                                    // With 20 stock rows plus the tip row, itemCount is 21 and
                                    // maxPosition is 20, so a tap on position 20 (the tip) returns
                                    // false. Without the tip, position 20 is the wrapper's footer,
                                    // which is excluded the same way.
                                    val maxPosition = if (showDelayTip) listAdapter.itemCount - 1 else listAdapter.itemCount
                                    if (expandablePosition >= maxPosition) return false
                                    val item = listAdapter.items[expandablePosition]
                                    if (item is StockHeaderModel) {
                                        Navigator.openStockInfo(requireContext(),
                                                item.marketCode,
                                                item.stockCode,
                                                item.stockType,
                                                item.stockName)
                                    }
                                }
                                // Returning true from the detector makes onInterceptTouchEvent
                                // claim the gesture, so the tapped row's own views don't receive
                                // it.
                                return true
                            }
                        })

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return detector.onTouchEvent(e)
                }

            }
            addOnItemTouchListener(mOnItemTouchListener)
            // This runs alongside the item touch listener; it never consumes events and only
            // mirrors them to the title scroll view.
            setOnTouchListener(TitleScrollTouchListener())
        }
    }

    private fun onRetryClick() {
        Logs.debug("on click button retry for request")
        loadData(null)
    }

    private fun onLoadMoreRequested() {
        loadMore()
    }

    private fun onLoadMoreButtonClick(view: View) {
        loadMore()
    }

    /**
     * This is the only call that passes true as the first argument; full reloads in loadData pass
     * false.
     */
    private fun loadMore() {
        viewModel.queryListedStock(true, sortDirection, rankingKey)
    }

    /**
     * Its state lasts for one gesture: ACTION_DOWN resets all three fields, and later events only
     * update isHorizontal.
     */
    private inner class TitleScrollTouchListener : View.OnTouchListener {
        var downX = 0f
        var isHit = false
        var isHorizontal = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                // A raw screen x of 300 with titleLeft at 120 counts as a hit, so only drags that
                // start over the scrollable columns move the title.
                isHit = event.rawX.toInt() > getTitleLeft()
                isHorizontal = true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // x不动，即从上往下滑
                isHorizontal = downX != event.x
            }
            Logs.debug("listed title scroll view, isHit = $isHit, isHorizontal = $isHorizontal")
            if (isHit && isHorizontal) {
                binding.slhsvRightTitleScrollView.onTouchEvent(event)
            }
            // Returning false leaves the RecyclerView's own handling in place, so vertical
            // scrolling keeps working during forwarded drags.
            return false
        }

    }

    /**
     * getter for titleLeft，获取右侧应该拥有的左边框位置
     */
    fun getTitleLeft(): Int {
        // The global left edge is measured only on the first call and then cached.
        if (-1 == titleLeft) {
            val rect = Rect()
            binding.slhsvRightTitleScrollView.getGlobalVisibleRect(rect)
            titleLeft = rect.left
        }
        return titleLeft
    }

    /**
     * 重新请求列表数据
     */
    override fun loadData(action: (() -> Unit)?) {
        // The optional action is passed to the view model unchanged.
        viewModel.queryListedStock(false, sortDirection, rankingKey, action)
    }

    /**
     * 列表尚未创建或已滚动到顶部时返回 true
     */
    override fun isLazyEnabled(): Boolean {
        return if (isViewCreated) !binding.listedRecyclerView.canScrollVertically(-1) else true
    }

    /**
     * 当界面可见时
     */
    override fun onVisible() {
        super.onVisible()
        // This listener is added here and removed in onInvisible, so it is registered only while
        // the fragment is visible.
        binding.slhsvRightTitleScrollView.viewTreeObserver.addOnScrollChangedListener(
                scrollChangedListener
        )
    }

    /**
     * 当界面不可见时
     */
    override fun onInvisible() {
        super.onInvisible()
        binding.slhsvRightTitleScrollView.viewTreeObserver.removeOnScrollChangedListener(
                scrollChangedListener
        )
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates adapter and loadMoreWrapper before the observers can
        // call onListChanged, and the observers are attached before the first loadData so its
        // result is received.
        initView()
        initSortSwitches()
        observeViewModel()
        loadData(null)
    }

    /**
     * 标题栏还能向左滚动时隐藏箭头，否则显示
     */
    private fun updateScrollArrow() {
        binding.ivScrollArrow.visibility =
                if (binding.slhsvRightTitleScrollView.canScrollHorizontally(-1)) View.INVISIBLE else View.VISIBLE
    }
}
