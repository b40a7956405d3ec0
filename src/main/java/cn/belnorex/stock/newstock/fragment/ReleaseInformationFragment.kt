/*
 * Shows an IPO stock's issue information as one vertical list of four row kinds: a timeline with
 * financing status, the prospectus base info, cornerstone investors, and an action section that
 * opens a notice dialog. onViewCreated reads the arguments written by newInstance, sets up the
 * status layout and the adapter's binders, and observes a ViewModel scoped to the activity.
 * Showing the fragment, pulling to refresh and tapping reload all call loadData. Issue details
 * then arrive in handleData, which rebuilds the shared list and redraws it, while status updates
 * drive the loading, failure and refresh indicators in handleStatus.
 */
package cn.belnorex.stock.newstock.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarginStatusHelper
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.TimeProgressView
import cn.belnorex.stock.databinding.StockFragmentReleaseInformationBinding
import cn.belnorex.stock.helper.StockDetailHelper
import cn.belnorex.stock.newstock.business.ReleaseInformationViewModel
import cn.belnorex.stock.newstock.viewbinder.InvestorBinder
import cn.belnorex.stock.newstock.viewbinder.ReleaseBaseBinder
import cn.belnorex.stock.newstock.viewbinder.ReleaseBaseInfoBinder
import cn.belnorex.stock.newstock.viewbinder.StockIpoBinder
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.ActionSection
import app.model.apply.InvestorPlanList
import app.model.apply.IssueDetail
import app.model.apply.KeyValue
import app.model.apply.ProspectusInfo
import app.res.ColorIds
import res.ResourceIds
import app.res.ViewIds
import app.stock.data.TimeAmountState

/**
 * 发行信息
 */
class ReleaseInformationFragment : BaseViewBindingFragment<StockFragmentReleaseInformationBinding>() {
    companion object {

        /**
         * Stores each value under a fixed key string that onViewCreated reads back, so the keys on
         * both sides must stay identical.
         */
        fun newInstance(stockCode: String, marketCode: String, currentDate: String, greyMarketDate: String, threshold: String, financingAmountModel: FinancingAmountModel): ReleaseInformationFragment {
            val fragment = ReleaseInformationFragment()
            val bundle = Bundle()
            bundle.putString("stock_code", stockCode)
            bundle.putString("market_code", marketCode)
            bundle.putString("curr_date", currentDate)
            bundle.putString("greyMarketDate", greyMarketDate)
            bundle.putString("threshold", threshold)
            bundle.putParcelable("financingAmountModel", financingAmountModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 股票代码
     */
    private lateinit var stockCode: String
    private lateinit var marketCode: String
    private lateinit var currentDate: String
    private lateinit var greyMarketDate: String

    private lateinit var threshold: String
    private lateinit var financingAmountModel: FinancingAmountModel
    private lateinit var multiTypeAdapter: MultiTypeAdapter

    private var pendingRefresh = false

    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance,
     * and it outlives this fragment's view.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[ReleaseInformationViewModel::class.java]
    }
    /**
     * Backing list handed to the adapter; handleData clears and refills it, and handleStatus uses
     * its emptiness to decide whether full-page loading or failure views should cover the screen.
     */
    private val list = ArrayList<Any>()


    /**
     * Full-page loading and failure views appear only while no rows are shown, so a failed refresh
     * keeps the old content and only reports the error; Failed and Success stop the
     * pull-to-refresh spinner, but Loading leaves it running.
     */
    private fun handleStatus(status: Status){
        when(status){
            is Status.Loading ->{
                if (list.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }
            is Status.Failed ->{
                if (list.isEmpty()){
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                }
                ErrorHelper.handleError(requireContext(), status.error)
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is Status.Success ->{
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {}
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing string arguments fall back to empty strings, but a missing financingAmountModel
        // throws at the non-null assertion because it has no default.
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""
        currentDate = arguments?.getString("curr_date") ?: ""
        greyMarketDate = arguments?.getString("greyMarketDate") ?: ""
        threshold = arguments?.getString("threshold") ?: ""
        financingAmountModel = arguments?.getParcelable<FinancingAmountModel>("financingAmountModel")!!

        //加载失败的视图元素
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildFailedView(requireContext())

            loadingView = StatusViewBuilder.buildLoadingView(requireContext())
            emptyView = StatusViewBuilder.buildEmptyView(
                requireContext(), textRes = ResourceIds.emptyHint
            )
            bindReloadButton(ViewIds.reloadButton) { retryRequest() }
        }


        // Rows are matched to binders by their runtime class, so every object handleData puts in
        // list needs a registered class; ReleaseBaseInfoBinder keeps the currentDate string it
        // gets here, so later reassignments of the field do not reach it.
        multiTypeAdapter = MultiTypeAdapter(list)
        multiTypeAdapter.register(TimeAmountState::class.java, StockIpoBinder())
        //发行信息
        multiTypeAdapter.register(
            ProspectusInfo::class.java,
            ReleaseBaseInfoBinder(currentDate, greyMarketDate)
        )
        //打开更多的
        multiTypeAdapter.register(ActionSection::class.java, ReleaseBaseBinder())
        //投资者
        multiTypeAdapter.register(InvestorPlanList::class.java, InvestorBinder())
        UiHelper.applyRefreshColors(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        binding.rvReleaseInformation.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
            // 6 dp is converted to pixels for the divider spacing between rows.
            val spaceSize = ScreenUtils.dpToPx(6f)
            val decorationColor = ContextCompat.getColor(context, ColorIds.dividerColor)
            addItemDecoration(
                LineDividerItemDecoration(
                    spaceSize,
                    decorationColor,
                    0,
                    0,
                    true,
                    false
                )
            )
        }

        // Both observers are bound to viewLifecycleOwner, not the activity's lifecycle.
        viewModel.observeIssueInfo(viewLifecycleOwner) { data: IssueDetail ->
            handleData(data)
        }
        viewModel.observeStatus(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The query uses only the stock code, and results come back through the observers
        // registered in onViewCreated rather than as a return value.
        viewModel.queryIssueInfo(requireContext(), stockCode)
        if (pendingRefresh) {
            pendingRefresh = !pendingRefresh
        }
    }


    /**
     * Rebuilds the whole list each time: the timeline row only when issueList is non-empty, then
     * base info, investors and the action section in every case, followed by a full redraw.
     */
    private fun handleData(data: IssueDetail) {
        list.clear()//清除数据，要不然会重复。
        // The date from the response replaces the argument date for the timeline row built below.
        this.currentDate = data.currDate
        //交易信息
        val issueList = data.issueList
        val issueEntryList = mutableListOf<TimeProgressView.Entry2>()
        val size = issueList.size
        if (size > 0) {
            val timeList = mutableListOf<TimeProgressView.Entry2>()
            for (index in 0 until size) {
                val issueItem = issueList[index]
                // Entries whose value is "--" are skipped, so the timeline can hold fewer points
                // than issueList.
                if ("--" == issueItem.value) continue
                // Fallback third field is the value from its first space onward, space included,
                // or a single space when there is none; for example value "A B" gives " B". A
                // non-null result from formatGreyTradeTime(extra) takes precedence over it.
                val paddingString = when (val firstIndex = issueItem.value.indexOf(" ")) {
                    -1 -> " "
                    else -> issueItem.value.substring(firstIndex)
                }
                timeList.add(
                    TimeProgressView.Entry2(
                        issueItem.value,
                        issueItem.title,
                        StockDetailHelper.formatGreyTradeTime(issueItem.extra) ?: paddingString
                    )
                )
            }
            issueEntryList.clear()
            issueEntryList.addAll(timeList)

            // A model in the response takes precedence, and the argument model is used only when
            // it is null; this local shadows the field.
            val financingAmountModel = data.financingAmountModel ?: financingAmountModel
            val financingStatus = MarginStatusHelper.getFinancingStatus(
                threshold,
                financingAmountModel
            )

            list.add(TimeAmountState(currentDate, issueEntryList, financingStatus))
        } else {
            // With no issue entries the timeline row is left out, and the other three rows are
            // still added.
            Logs.d("get stock ipo info failed, model size is less than zero")
        }

        //详情模块
        list.add(data.baseInfo)

        //投资者模块
        list.add(InvestorPlanList(data.cornerstoneInvestor))

        val title = getString(ResourceIds.actionSectionTitle)
        val subTitle = getString(ResourceIds.actionSectionSubtitle)
        // Each guarantor name is paired with the same guarantorType.
        val guarantorList = data.guarantor.map { t ->
            KeyValue(t, data.guarantorType)
        }
        // The trailing lambda runs showNoticeDialog when the action row triggers it.
        val actionSection = ActionSection(title, subTitle, guarantorList) {
            showNoticeDialog()
        }
        list.add(actionSection)
        // A full redraw, because the list was replaced as a whole rather than edited item by item.
        multiTypeAdapter.notifyDataSetChanged()

        //取消加载空布局的页面
        binding.failedLoadingEmptyLayout.hideEmptyView()
    }

    /**
     * 显示提示弹框
     */
    private fun showNoticeDialog() {
        // Only the message, the button labels and a start-aligned gravity are passed; no click
        // callbacks are given here.
        val dialog = DialogManager.createTwoButtonDialog(
            context = requireContext(),
            alertMsg = getString(ResourceIds.noticeDialogMessage),
            rightButton = getString(ResourceIds.noticeDialogPositive),
            leftButton = getString(ResourceIds.noticeDialogNegative),
            alertMsgGravity = Gravity.START,
        )
        dialog.show()

    }


    private fun retryRequest() {
        Logs.wtf("on click button retry for request")
        loadData()
    }

    private fun onRefresh() {
        loadData()
    }


    /**
     * onViewCreated issues no query itself, so loading starts here, from pull-to-refresh or from
     * the reload button, and it repeats each time the fragment becomes visible again.
     */
    override fun onVisible() {
        super.onVisible()
        loadData()
    }


}
