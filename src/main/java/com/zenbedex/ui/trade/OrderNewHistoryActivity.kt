/*
 * Shows a paged list of historical orders filtered by time range, market and stock, and reloads
 * from the first page whenever any filter changes. Each selector row opens its own UI: a
 * date-range popup, a market popup or a stock search overlay. Choosing a value goes through
 * setTimeRange, setMarket or setStock, which store the filter and call reloadOrders. requestOrders
 * turns the filters into request arguments, disposes any pending request, and then either replaces
 * the adapter data or appends pages. Scrolling to the bottom while hasMore is set fetches the next
 * page from the last group's position mark. Popups opened through togglePopup are tracked so that
 * another selector, the search overlay or a swipe-back edge touch closes them.
 */
package com.zenbedex.ui.trade

import android.content.Intent
import androidx.annotation.StringRes
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.zenbedex.AccountManager
import com.zenbedex.R
import com.zenbedex.common.utils.DateUtils
import com.zenbedex.common.utils.ConditionUtils
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.data.request.OrderHistoryRequester
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.ui.trade.adapter.OrderHistoryAdapter
import com.zenbedex.ui.trade.adapter.AutoCompleteAdapter
import com.zenbedex.ui.trade.adapter.OrderQueryMode
import com.zenbedex.util.ViewUtils
import com.zenbedex.widget.SelectionLayout
import com.zenbedex.widget.LayoutPopupWindow
import com.zenbedex.widget.DateRangePopupWindow
import com.zenbedex.widget.swipeBackLayout.SwipeBackLayout
import com.zenbedex.widget.trade.AutoSearchView
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_order_new_history.*
import kotlinx.android.synthetic.main.frame_info_essence_footer_loading.view.*
import java.io.Serializable
import java.util.Date
import org.jetbrains.anko.m

class OrderNewHistoryActivity : BaseActivity() {

    /**
     * Empty means no date filter; otherwise it holds two yyyyMMdd strings, start then end, and
     * requestOrders reads both indices.
     */
    private var timeRange: Array<String> = arrayOf()
    /**
     * Market code chosen in the market popup ("", "hk", "us" or "nb"); empty sends no market
     * unless a stock is selected.
     */
    private var market: String = ""
    /**
     * Empty, or the chosen stock as market then code; requestOrders reads indices 0 and 1 whenever
     * it is non-empty.
     */
    private var stock: Array<String> = arrayOf()

    private val adapter = OrderHistoryAdapter()
    private val requester = OrderHistoryRequester()
    /**
     * Popups shown through togglePopup; closePopups dismisses whichever of them are still showing.
     */
    private val openPopups = hashSetOf<PopupWindow>()

    /**
     * Taken from each successful response; the scroll listener loads another page only while it is
     * true.
     */
    private var hasMore: Boolean = false
    /**
     * Subscription of the latest request; requestOrders disposes it before starting another, and
     * the scroll listener treats a non-disposed value as a load in progress.
     */
    private var requestDisposable: Disposable? = null

    override fun initView() {
        setContentView(R.layout.activity_order_new_history)
        backwards.setOnClickListener { finish() }
        cash_order_query.visibility = if (AccountManager.getInstance().isMarginAccount) View.VISIBLE else View.GONE
        // Opens the cash-order history with a range from the default from-date to today and no
        // market, passed as a Serializable extra under "ORDERPARAM".
        cash_order_query.setOnClickListener {
            val param = OrderHistoryActivity.OrderParam()
            param.fromDateTime = DateUtils.getDefaultFromDate("yyyyMMdd")
            param.toDateTime = DateUtils.formatDate(Date(), "yyyyMMdd")
            param.marketID = ""
            param.queryType = OrderQueryMode.CASH
            param.isCashForce = true
            val intent = Intent(this@OrderNewHistoryActivity, OrderHistoryActivity::class.java)
            intent.putExtra("ORDERPARAM", param as Serializable)
            startActivity(intent)
        }
        pinned_list_view.adapter = this.adapter
        pinned_list_view.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

            }

            // Fires a next-page load once the last row is on screen, e.g. first 10 + visible 8 ==
            // total 18; totalItemCount also counts the footer once it is attached.
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // A null disposable counts as not requesting.
                val isRequesting = requestDisposable?.isDisposed?.not() ?: false
                if (hasMore && !isRequesting && (firstVisibleItem + visibleItemCount) == totalItemCount ) {
                    requestOrders(false)
                }
            }
        })
        // Retry always restarts from the first page with the current filters.
        stateViewHelper.setOnRetryClickListener { reloadOrders() }
        swipeBackLayout.setOnEdgeTouchListener(object : SwipeBackLayout.SwipeBackListener() {
            override fun onEdgeTouch(edgeFlag: Int) {
                RDLog.d("onEdgeTouch")
                // Dismisses popups and the search overlay so they are not left floating while the
                // page is swiped away.
                closePopups()
            }
        })
        initTimeSelector()
        initMarketSelector()
        initSearchView()
        // Selectors are wired first; this first load runs with all filters empty.
        reloadOrders()
    }

    /**
     * Builds the date-range popup once. A pick with both dates shows them as yyyy-MM-dd on two
     * lines and stores them as yyyyMMdd, which reloads; a pick where either date is null is
     * ignored.
     */
    private fun initTimeSelector() {
        val popup = DateRangePopupWindow(this, true)
        popup.setDateRangeListener(object : DateRangePopupWindow.DateRangeListener {
            override fun onSelected(startDate: Date?, endDate: Date?) {
                if (startDate != null && endDate != null) {
                    val start = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                    val end = DateUtils.formatDate(endDate, "yyyy-MM-dd")
                    RDLog.i("选择的时间为：start = %s，end = %s", start, end)
                    time_selection.setValueText("$start\n$end")
                    val format = "yyyyMMdd"
                    this@OrderNewHistoryActivity.setTimeRange(arrayOf(
                            DateUtils.formatDate(startDate, format),
                            DateUtils.formatDate(endDate, format)))
                }
            }

            override fun onClear() {
                // Clears only the displayed value; the time filter stays set until the selection
                // row's own clear runs.
                time_selection.clearValue()
            }
        })
        popup.setOnDismissListener {
            time_selection.isActivated = false
        }
        time_selection.setOnSelectionListener(object : SelectionLayout.SelectionListener {
            override fun onClear() {
                // Clearing the row empties the filter, which reloads, and closes the popup.
                this@OrderNewHistoryActivity.setTimeRange(arrayOf())
                popup.dismiss()
            }

            override fun onSelect(view: View) {
                RDLog.i("时间选择按钮被点击")
                togglePopup(popup, view)
            }
        })
    }

    /**
     * Each option dismisses the popup, stores its market code (which reloads) and shows its label
     * in the selection row.
     */
    private fun initMarketSelector() {
        val popup = LayoutPopupWindow(this)
        popup.setContentLayout(R.layout.layout_popup_select_market)
        popup.findView(R.id.all).setOnClickListener {
            applyMarket(popup, "", R.string.all)
        }
        popup.findView(R.id.hk_market).setOnClickListener {
            applyMarket(popup, "hk", R.string.hk_stocks)
        }
        popup.findView(R.id.us_market).setOnClickListener {
            applyMarket(popup, "us", R.string.us_stocks)
        }
        popup.findView(R.id.cn_market).setOnClickListener {
            applyMarket(popup, "nb", R.string.Astock)
        }
        popup.setOnDismissListener {
            market_selection.isActivated = false
        }
        market_selection.setOnSelectionListener(object : SelectionLayout.SelectionListener {
            override fun onClear() {
                this@OrderNewHistoryActivity.setMarket("")
                val group = popup.findView(R.id.radio_group) as RadioGroup
                // Resets the radio group to "all" so the popup matches the cleared, empty market
                // filter.
                group.check(R.id.all)
                popup.dismiss()
            }

            override fun onSelect(view: View) {
                RDLog.i("市场选择按钮被点击")
                togglePopup(popup, view)
            }
        })
    }

    /**
     * Wires the stock search overlay. Picking a suggestion stores [market, code], which reloads,
     * shows the upper-cased mark code with the stock code, and hides the overlay.
     */
    private fun initSearchView() {
        val searchLayout = findViewById<View>(R.id.search_layout)
        searchLayout.findViewById<View>(R.id.cancel).setOnClickListener { toggleSearchLayout(false) }
        searchLayout.findViewById<View>(R.id.mask).setOnClickListener { toggleSearchLayout(false) }
        val searchView = searchLayout.findViewById<View>(R.id.search_view) as AutoSearchView
        searchView.let {
            it.setEditInputHint(getString(R.string.stock_auto_search_hint))
            it.setPopMatchMargin(0, m.a(this, 15))
            it.setPopMatchBottomMargin(m.a(this, 50))

            // This local adapter shadows the activity's order adapter; onItemSelected reads the
            // stock from this one.
            val adapter = AutoCompleteAdapter(this)

            it.setAutoCompleteAdapter(adapter)
            it.setSearchViewListener(object : AutoSearchView.SearchViewListener {
                override fun onItemSelected(position: Int) {
                    val model = adapter.getStockAt(position)
                    val param = arrayOf(model.market, model.code)
                    this@OrderNewHistoryActivity.setStock(param)
                    val text = "${ConditionUtils.getMarkCode(model.market).toUpperCase()} ${model.code}"
                    stock_selection.setValueText(text)
                    toggleSearchLayout(false)
                }
            })
        }
        stock_selection.setOnSelectionListener(object : SelectionLayout.SelectionListener {
            override fun onClear() {
                this@OrderNewHistoryActivity.setStock(arrayOf())
                toggleSearchLayout(false)
            }

            // Acts as a toggle: a second tap hides the visible overlay; otherwise any open popups
            // are closed before the overlay is shown and its input opened.
            override fun onSelect(view: View) {
                RDLog.i("股票选择按钮被点击")
                val searchLayout = findViewById<View>(R.id.search_layout)
                if (searchLayout!!.visibility == View.VISIBLE) {
                    toggleSearchLayout(false)
                    return
                }
                closePopups()
                toggleSearchLayout(true)
                searchView.showSearchInput()
            }
        })
    }

    /**
     * Also hides the search overlay, so at most one filter UI is open after a new one is shown.
     */
    private fun closePopups() {
        toggleSearchLayout(false)
        openPopups.filter({ it.isShowing }).forEach { it.dismiss() }
    }

    /**
     * A tap on the row whose popup is already showing just closes it. Otherwise everything else is
     * closed first, the row is highlighted, and the popup is shown anchored to the row and
     * recorded in openPopups.
     */
    private fun togglePopup(window: LayoutPopupWindow, triggerView: View) {
        if (window.isShowing) {
            window.dismiss()
            return
        }
        closePopups()
        triggerView.isActivated = true
        ViewUtils.showPopupWindow(window, triggerView, 0, 0, Gravity.TOP)
        openPopups.add(window)
    }

    /**
     * The popup is dismissed before setMarket triggers the reload, and the label comes from the
     * given string resource.
     */
    private fun applyMarket(window: PopupWindow, market: String, @StringRes resId: Int) {
        window.dismiss()
        this.setMarket(market)
        val text = getString(resId)
        market_selection.setValueText(text)
    }

    private fun reloadOrders() {
        requestOrders(true)
    }

    private fun requestOrders(isNewRequest: Boolean) {

        // 最后一项的标识 pos，用于单向分页式加载
        val posString = getLastPositionMark(isNewRequest)

        RDLog.i("启动历史订单请求，过滤参数为 time = %s,market = %s,stock = %s, isNewRequest = %s, posString =%s", timeRange.joinToString(prefix = "[", postfix = "]"), market, stock.joinToString(prefix = "[", postfix = "]"), isNewRequest, posString)

        // 获取请求格式化参数
        var (market, code, start, end) = arrayOf(this.market, "", "", "")
        if (stock.isNotEmpty()) {
            // A chosen market filter takes precedence over the stock's own market, e.g. market
            // "hk" with stock ["us", "X"] sends hk with code X; with no market filter, the stock's
            // market is used.
            market = if (market.isNotEmpty()) market else stock[0]
            code = stock[1]
        }
        if (timeRange.isNotEmpty()) {
            start = timeRange[0]
            end = timeRange[1]
        }

        // 发起请求并处理结果
        requestDisposable?.dispose()
        requestDisposable = requester.request(market, code, start, end, posString)
                .subscribe({
                    if (isNewRequest) {
                        adapter.setData(it.data)
                    } else {
                        appendPages(it.data)
                    }
                    hasMore = it.hasMore

                    // Checked after merging, so the empty state appears only when no groups exist
                    // at all.
                    if (adapter.groupCount == 0) {
                        // 没有数据显示空空状态
                        showEmptyState()
                    } else {
                        stateViewHelper.hide()
                        setFooterLoading(it.hasMore)
                    }
                }, {
                    // 请求出错，按列表是否已有数据显示错误状态
                    stateViewHelper.showError(pinned_list_view, adapter.groupCount != 0, true)
                })
    }

    /**
     * 追加数据页
     */
    private fun appendPages(pages: MutableList<OrderHistoryAdapter.OrderPage>) {
        // An empty page list changes nothing; the caller still updates hasMore and the footer.
        if (pages.isEmpty()) return
        if (adapter.groupCount == 0) {
            // 第一次加载
            adapter.setData(pages)
            return
        }
        val firstPageTitle = pages.first()
        val latestPage = adapter.getGroup(adapter.groupCount - 1)
        // Example: the last group is date D with 5 orders and the new pages are [D with 3, E with
        // 4]; D grows to 8 orders and takes the new mark, then only E is added as a new group. The
        // caller's list is modified by removeAt.
        if (latestPage.date == firstPageTitle.date){
            // 新数据的第一页与已有的最后一页属于同一分组时，合并到最后一页
            latestPage.orderModelList.addAll(firstPageTitle.orderModelList)
            // The next page request reads this mark, so it must follow the newest merged order.
            latestPage.lastPositionMark = firstPageTitle.lastPositionMark
            pages.removeAt(0)
        }
        adapter.addData(pages)
    }

    /**
     * 显示空空状态
     */
    private fun showEmptyState() {

        // The footer is cached in the list view's tag. Removing it keeps the loading text off the
        // empty state, and setFooterLoading re-adds it because no footer is then attached.
        if (pinned_list_view.tag != null) {
            pinned_list_view.removeFooterView(pinned_list_view.tag as View)
        }

        stateViewHelper.showEmpty(pinned_list_view, getString(R.string.no_record), R.drawable.empty_state_info)
    }

    /**
     * "0" starts from the beginning for a new request or an empty list; otherwise paging continues
     * from the last group's mark.
     */
    private fun getLastPositionMark(isNewRequest: Boolean): String {
        return if (isNewRequest || adapter.groupCount == 0) {
            "0"
        } else {
            adapter.getGroup(adapter.groupCount - 1).lastPositionMark
        }
    }

    /**
     * Inflates the footer once and caches it in the tag, shows a spinner or the no-more-data text
     * based on hasMore, and attaches it only when no footer is present, so repeated calls never
     * stack footers.
     */
    private fun setFooterLoading(hasMore: Boolean) {
        var footer = pinned_list_view.tag
        if (footer == null) {
            footer = layoutInflater.inflate(R.layout.frame_info_essence_footer_loading, pinned_list_view, false)
            pinned_list_view.tag = footer
        }

        val footerView = footer as View
        footerView.progress_bar.visibility = if (hasMore) View.VISIBLE else View.GONE
        footerView.text.setText(if (hasMore) R.string.is_loading else R.string.no_more_data)

        if (pinned_list_view.footerViewsCount < 1) {
            pinned_list_view.addFooterView(footerView)
        }

    }

    /**
     * Enter and exit animations are loaded once and cached in the layout's tags under their
     * resource ids. Each animation plays only when the visibility actually changes, and showing
     * the overlay copies the current selection text into the search box.
     */
    private fun toggleSearchLayout(visible: Boolean) {
        val layout = findViewById<View>(R.id.search_layout)
        if (layout.getTag(R.anim.default_dialog_enter) == null) {
            layout.setTag(R.anim.default_dialog_enter, AnimationUtils.loadAnimation(this, R.anim.default_dialog_enter))
            layout.setTag(R.anim.default_dialog_exit, AnimationUtils.loadAnimation(this, R.anim.default_dialog_exit))
        }
        if (visible) {
            if (layout.visibility == View.GONE) {
                layout.startAnimation(layout.getTag(R.anim.default_dialog_enter) as Animation)
            }
            layout.visibility = View.VISIBLE
            stock_selection.isActivated = true
            val searchView = layout.findViewById<View>(R.id.search_view) as AutoSearchView
            searchView.setSearchText(stock_selection.getValueText(), false)
        } else {
            if (layout.visibility == View.VISIBLE) {
                layout.startAnimation(layout.getTag(R.anim.default_dialog_exit) as Animation)
            }
            layout.visibility = View.GONE
            stock_selection.isActivated = false
        }
    }

    /**
     * Each of these setters replaces one filter and reloads from the first page, dropping the
     * pages loaded so far.
     */
    private fun setStock(stock: Array<String>) {
        this.stock = stock
        reloadOrders()
    }

    private fun setMarket(market: String) {
        this.market = market
        reloadOrders()
    }

    private fun setTimeRange(timeRange: Array<String>) {
        this.timeRange = timeRange
        reloadOrders()
    }
}
