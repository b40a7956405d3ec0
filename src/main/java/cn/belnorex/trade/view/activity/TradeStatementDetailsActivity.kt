/*
 * Shows a paged list of daily or monthly trade statements, grouped by symbol under pinned headers,
 * with an optional date-range filter. Picking a range in the date dialog stores it in
 * TradeTimeFilterViewModel. Its timeRange observer then updates the filter label and starts an
 * initial load. loadStatementData formats the range for the statement type and asks
 * TradeStatementDetailViewModel for a page. The statementList observer then shows the empty,
 * content or failed state. statementType must be injected before any other step, because most
 * helpers read it through getStatementType, which throws when it is null.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.recyclerview.PinnedStickerDecoration
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.R
import cn.belnorex.trade.business.TradeStatementDetailViewModel
import cn.belnorex.trade.business.TradeTimeFilterViewModel
import cn.belnorex.trade.databinding.TradeActivityStatementDetailBinding
import cn.belnorex.trade.viewbinder.TradeStatementDetailsListItemViewBinder
import cn.belnorex.trade.viewbinder.TradeStatementDetailsTipsViewBinder
import cn.belnorex.ui.core.wheel.TimeWheel
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.ViewUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import router.ArouterManager
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.asset.model.OrderDetail
import app.asset.model.StatementTips
import app.util.DateUtils
import dialog.DateDialog
import ui.items.BoldTextItem
import java.util.Date

/**
 * 交易--交割单详情列表页面
 * */
@Route(path = "/belnorex_trade/TradeStatementDetailsActivity")
@Skinable
class TradeStatementDetailsActivity : BaseViewBindingTranslucentActivity<TradeActivityStatementDetailBinding>() {

    /**
     * Filled by router injection in onCreate. "daily" and "monthly" are handled. Any other value
     * gets an empty title and query type 1, but uses the monthly date formats.
     */
    @Autowired(name = "type")
    @JvmField
    var statementType: String? = null

    /**
     * Assigned in bindViewModels. loadStatementData reads it, so loads must not start before that
     * call.
     */
    private lateinit var timeFilterViewModel: TradeTimeFilterViewModel
    private lateinit var viewModel: TradeStatementDetailViewModel
    /**
     * Created in initContentList. The statementList and downloadState observers and the grouping
     * callbacks all read its items.
     */
    private lateinit var multiTypeAdapter: MultiTypeAdapter
    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter
    /**
     * Set only by updateTimeFilterText. It picks which empty-list message is shown.
     */
    private var hasTimeFilter = false

    /**
     * Injection must run first, because initToolbar and initContentList call getStatementType. The
     * adapters must exist before bindViewModels registers observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArouterManager.getInstance().inject(this)
        initToolbar()
        initContentList()
        bindViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
    }

    override fun onResume() {
        super.onResume()
        // Loads only when nothing has arrived yet or the last result was a failed initial load. A
        // success or a failed page load is left as it is on resume.
        viewModel.statementList.value.let {
            if (it == null || (it is Result.Failed && it.action is Action.InitLoading)) {
                loadStatementData(Action.InitLoading())
            }
        }
    }

    /**
     * Throws when the "type" extra was absent, so every caller depends on the route supplying it.
     */
    fun getStatementType() = statementType ?: throw UninitializedPropertyAccessException("statementType")

    /**
     * Query format: "daily" gives year, month and day digits; any other type gives year and month
     * only. The !! throws if formatDate returns null.
     */
    fun formatQueryDate(date: Date): String {
        return if (getStatementType() == "daily") {
            DateUtils.formatDate(date, "yyyyMMdd")!!    //指定查询日结单时，查询日期格式：yyyyMMdd
        } else {
            DateUtils.formatDate(date, "yyyyMM")!!      //指定查询月结单时，查询日期格式：yyyyMM
        }
    }

    /**
     * Invalid when the list is empty, pos is at or past the end, or the item is not an
     * OrderDetail, such as the trailing StatementTips row.
     */
    fun isInvalidPosition(pos: Int): Boolean {
        val items = multiTypeAdapter.items
        return items.isEmpty() || pos >= items.size || items[pos] !is OrderDetail
    }

    /**
     * A single dialog is built and reused for the life of the activity. The daily type uses the
     * default DateDialog; other types use a year-month wheel with no bounds.
     */
    fun initTimeFilterDialog() {
        val isDaily = getStatementType() == "daily"
        val dateDialog = if (isDaily) {
            DateDialog(context = this)
        } else {
            DateDialog(context = this, type = TimeWheel.Type.YEAR_MONTH, from = null, to = null)
        }

        binding.clTimeFilterLayout.setOnClickListener {
            Logs.wtf("click time filter")
            // A second tap while the dialog is open closes it instead of reopening it.
            if (dateDialog.isShowing) {
                dateDialog.dismiss()
                return@setOnClickListener
            }

            // The chevron stays checked while the popup is open. The dismiss listener below clears
            // it again.
            binding.rbChevronIcon.isChecked = true
            val anchorView = binding.clTimeFilterLayout
            ViewUtil.showPopupBelowAnchor(dateDialog, anchorView, 0, 0, Gravity.TOP)
        }

        dateDialog.setOnDismissListener { binding.rbChevronIcon.isChecked = false }
        // Only stores the range. The timeRange observer does the relabel and the reload.
        dateDialog.setOnDateRangeSelectedListener { from, to ->
            timeFilterViewModel.setTimeRange(from, to)
        }
    }

    private fun bindViewModels() {
        timeFilterViewModel = ViewModelProvider(this)[TradeTimeFilterViewModel::class.java]
        // LiveData also redelivers the latest range when this observer becomes active. So a stored
        // range triggers a fresh initial load after the activity is recreated.
        timeFilterViewModel.timeRange.observe(this) {
            updateTimeFilterText(it.first, it.second)
            loadStatementData(Action.InitLoading())
        }

        viewModel = ViewModelProvider(this)[TradeStatementDetailViewModel::class.java]
        viewModel.statementList.observe(this) {
            when (it) {
                is Result.Success -> {
                    // Null data is treated as an empty list, so it shows the empty view.
                    val items = it.data?.toMutableList() ?: mutableListOf()
                    Logs.wtf("receive trade statement data, data size = ${items.size}")
                    if (items.isEmpty()) {
                        // The message differs depending on whether the empty result came from a
                        // filtered query.
                        val errorViewBean = if (hasTimeFilter) {
                            StatusViewBuilder.buildFullView(this, desc = R.string.trade_statement_filter_list_is_empty, descTip = R.string.trade_statement_no_more)
                        } else {
                            StatusViewBuilder.buildFullView(this, desc = R.string.trade_statement_list_is_empty, descTip = R.string.trade_statement_no_more)
                        }
                        binding.flelStatementContentList.setEmptyView(errorViewBean)
                        binding.flelStatementContentList.showEmpty()
                    } else {
                        //显示内容列表
                        binding.flelStatementContentList.hideEmptyView()
                        binding.flelStatementContentList.hideLoading()
                        binding.flelStatementContentList.scheduleHideFailed()

                        //显示加载更多内容
                        loadMoreAdapter.setLoading(false)

                        //视觉规范中最后一条显示到底部，不能再上拉加载更多
                        if (it.action.noMore == true) {
                            val tips = getString(R.string.trade_statement_no_more)
                            items.add(StatementTips(tips))
                        }
                        multiTypeAdapter.items = items

                        //判断是否可显示加载更多
                        loadMoreAdapter.finishLoad(it.action.noMore == false)
                    }
                }
                is Result.Failed -> {
                    Logs.wtf("receive trade statement data, result is failed")
                    ErrorHelper.handleError(this, it.error)
                    // A failed initial load replaces the list with the failed view. A failed page
                    // load only marks the footer, whose retry requests the same page type again.
                    when (it.action) {
                        is Action.InitLoading -> {
                            //显示错误状态
                            binding.flelStatementContentList.scheduleShowFailed()
                        }
                        is Action.PullLoading -> {
                            //显示加载更多失败状态
                            loadMoreAdapter.showError()
                        }
                        else -> {}
                    }
                }
            }
        }

        // The pair holds the item index (converted with toInt) and the value stored into
        // direction. An index out of range or pointing at a non-OrderDetail is ignored.
        viewModel.downloadState.observe(this) {
            //打开或下载文件成功，需要刷新对应的条目UI，更新下载状态
            (multiTypeAdapter.items.getOrNull(it.first.toInt()) as? OrderDetail)?.let { item ->
                item.direction = it.second
                //multi-type绑定了items变量，刷新内部items变量
                loadMoreAdapter.notifyItemChanged(multiTypeAdapter.items.indexOf(item))
            }
        }
    }

    private fun initToolbar() {
        binding.ctTradeStatementDetails.let {
            // Unknown types get an empty title.
            val titleText = when (getStatementType()) {
                "daily" -> getString(R.string.trade_statement_day)
                "monthly" -> getString(R.string.trade_statement_month)
                else -> ""
            }
            it.addItem(
                BoldTextItem(this)
                    .setText(titleText)
            )
            // The back icon closes the activity.
            it.addItem(ToolbarButtonBuilder(this, 0).buildWithIcon(R.drawable.ui_ir_back_24))
                .setOnClickListener { finish() }
        }
    }

    private fun initContentList() {
        initTimeFilterDialog()

        //初始化内容列表
        binding.flelStatementContentList.let {
            // The failed view's reload button restarts from an initial load, which shows the full
            // loading view again.
            it.setFailedView(StatusViewBuilder.buildErrorView(context = this))
            it.setLoadingView(StatusViewBuilder.buildBackgroundView(context = this))
            it.bindReloadButton(R.id.btn_reload) {
                Logs.wtf("click failed reload button, to query statement list")
                loadStatementData(Action.InitLoading())
            }
        }

        //创建适配器
        multiTypeAdapter = MultiTypeAdapter().also {
            // A row tap hands the statement to the view model. The outcome comes back through the
            // downloadState observer.
            it.register(OrderDetail::class.java, TradeStatementDetailsListItemViewBinder { statement -> viewModel.openOrDownloadStatement(this, statement) })
            it.register(StatementTips::class.java, TradeStatementDetailsTipsViewBinder())
        }
        // The RecyclerView uses this wrapper, not multiTypeAdapter. Both the retry tap and
        // reaching the end request the next page with PullLoading.
        loadMoreAdapter = CommonLoadMoreAdapter(multiTypeAdapter).also {
            it.setReloadClickListener(R.id.tv_load_more_retry) { loadStatementData(Action.PullLoading()) }     //点击重试按钮事件
            it.setOnLoadMoreListener { loadStatementData(Action.PullLoading()) }              //上拉加载更多事件
        }

        //创建滚动列表
        binding.rvStatementContentList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The decoration draws symbol headers using the grouping callbacks defined below.
            it.addItemDecoration(createStickerDecoration())
            it.adapter = loadMoreAdapter
        }
    }

    fun loadStatementData(actionType: Action) {
        //如果是初始化加载才播放loading视图
        if (actionType is Action.InitLoading) {
            binding.flelStatementContentList.showLoading()
        }

        //转换查询日期
        val queryBeginDate = timeFilterViewModel.timeRange.value?.first?.let { formatQueryDate(it) }
        val queryEndDate = timeFilterViewModel.timeRange.value?.second?.let { formatQueryDate(it) }

        //转换结单类型
        val statementType = getStatementType()
        // The statement type is mapped to the query code, with 1 as the fallback for unknown
        // values.
        val type = when (statementType) {
            "daily" -> 1
            "monthly" -> 2
            else -> 1
        }

        viewModel.requestStatementList(this, actionType, type, queryBeginDate, queryEndDate)
    }

    /**
     * A label is shown only when both ends are set. Otherwise the prompt returns and hasTimeFilter
     * is cleared. Both ends use the display format from formatBeginDate.
     */
    fun updateTimeFilterText(beginDate: Date?, endDate: Date?) {
        if (beginDate != null && endDate != null) {
            binding.tvTimeFilter.text = String.format("%s ~ %s", formatBeginDate(beginDate), formatBeginDate(endDate))
            binding.tvTimeFilter.setTextAppearance(this, R.style.Skin_TextAppearance_Explain_2)
            binding.rbChevronIcon.setBackgroundResource(R.drawable.ui_selector_ic_chevron_24)
            hasTimeFilter = true
        } else {
            binding.tvTimeFilter.setText(R.string.trade_statement_filter_by_time)
            binding.tvTimeFilter.setTextAppearance(this, R.style.Skin_TextAppearance_Body_1)
            binding.rbChevronIcon.setBackgroundResource(R.drawable.ui_selector_ic_chevron)
            hasTimeFilter = false
        }
    }

    /**
     * The decoration receives these callbacks as function references, so it always reads the
     * adapter's current items.
     */
    fun createStickerDecoration() = PinnedStickerDecoration(
        this,
        ::isGroupStart,
        ::isGroupEnd,
        ::isValidPosition,
        ::getGroupName,
        showDrawLine = false,
        hasGroupsInterval = false,
        groupTextSize = ScreenUtils.spToPx(13f),
        textColorInt = SkinColorHelper.getTextColor(this),
        bgdColorInt = SkinColorHelper.getDownColor(this)
    )

    /**
     * Display format: "daily" shows a dashed year-month-day; any other type shows a dashed
     * year-month. The !! throws if formatDate returns null.
     */
    fun formatBeginDate(beginDate: Date) =
        if (getStatementType() == "daily") {
            DateUtils.formatDate(beginDate, "yyyy-MM-dd")!!
        } else {
            DateUtils.formatDate(beginDate, "yyyy-MM")!!
        }

    /**
     * A group starts at index 0 or wherever the symbol differs from the previous item. For
     * example, symbols A, A, B start groups at 0 and 2.
     */
    fun isGroupStart(pos: Int) = when {
        isInvalidPosition(pos) -> false
        pos == 0 -> true
        else -> (multiTypeAdapter.items[pos] as? OrderDetail)?.symbol != (multiTypeAdapter.items[pos - 1] as? OrderDetail)?.symbol
    }

    /**
     * Lets the decoration skip positions with no OrderDetail, such as the tips row.
     */
    fun isValidPosition(pos: Int) = !isInvalidPosition(pos)

    /**
     * The header text is the item's symbol. It is empty for invalid positions or a null symbol.
     */
    fun getGroupName(pos: Int) = when {
        isInvalidPosition(pos) -> ""
        else -> (multiTypeAdapter.items[pos] as? OrderDetail)?.symbol ?: ""
    }

    /**
     * A group ends where the next item has a different symbol, or where no OrderDetail follows.
     * For example, A, A, B, tips ends groups at 1 and 2.
     */
    fun isGroupEnd(pos: Int) = when {
        isInvalidPosition(pos) -> false
        else -> (multiTypeAdapter.items[pos] as? OrderDetail)?.symbol != (multiTypeAdapter.items.getOrNull(pos + 1) as? OrderDetail)?.symbol
    }

}
