/*
 * Shows a company brief. On each resume or refresh it requests a BriefCompanyResponse from
 * StockRepository2 until a result whose first flag is false has been shown. Each result rebuilds
 * the content container in a fixed order. The order is a company profile block, then the dividend,
 * buy-back and shareholding-change lists, each in its own RecyclerView with a header that opens a
 * detail screen. A shared FailedLoadingEmptyLayout shows loading during every request, and it
 * shows failure only while nothing has been shown yet.
 */
package cn.belnorex.stock.information.brief.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quote.RefreshListener
import app.stock.analysis.StockRepository2
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.zeropocket.request.stock.MoneyParams
import cn.belnorex.data.network.zeropocket.request.stock.MoneyRequest
import cn.belnorex.data.network.zeropocket.response.stock.BriefCompanyResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.R
import cn.belnorex.stock.information.brief.adapter.AbsInfoFooterLoadingAdapter
import cn.belnorex.stock.information.brief.adapter.CompanyBuyBackAdapter
import cn.belnorex.stock.information.brief.adapter.HKDividendsAdapter
import cn.belnorex.stock.information.brief.adapter.StockOwnerChangeAdapter
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.TextViewUtils
import io.reactivex.rxjava3.disposables.Disposable

class BriefHKCompanyFragment : BaseNormalFragment(), RefreshListener {

    /**
     * Kept from onCreateView for inflating the profile block and dividers later, so those binds
     * must run after onCreateView.
     */
    private lateinit var inflater: LayoutInflater
    private var marketCode: String? = null
    private var stockCode: String? = null
    private var stockType: String? = null
    private var stockName: String? = null
    /**
     * Built as "name(code)", for example stockName "ABC" and stockCode "00700" give "ABC(00700)",
     * and a null part prints as "null"; passed as the subtitle to detail pages.
     */
    private lateinit var stockMixName: String

    private lateinit var scrollView: ScrollView
    private lateinit var contentContainer: LinearLayout

    private lateinit var failedLoadingEmptyLayout: FailedLoadingEmptyLayout

    /**
     * Each adapter holds the list from the latest bind, so a later empty list can hide that
     * section's RecyclerView.
     */
    private var stockOwnerChangeAdapter: StockOwnerChangeAdapter? = null
    private var dividendsAdapter: HKDividendsAdapter? = null
    private var buyBackAdapter: CompanyBuyBackAdapter? = null

    /**
     * Latest request subscription, disposed in onDestroy so a pending result does not reach
     * destroyed views.
     */
    private var requestDisposable: Disposable? = null

    //是否已经拿到数据
    private var dataLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        return inflater.inflate(R.layout.stock_fragment_brief_hk_company, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        requestDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        Logs.warn("on brief hk company fragment resume, request data")
        // Every resume calls requestData, which returns at once after a final result has been
        // shown.
        requestData()
    }

    override fun onRefresh() {
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so a recreated view loads again even if this fragment instance loaded before.
        dataLoaded = false
        initFromArguments(view)
    }

    private fun initFromArguments(view: View) {
        marketCode = arguments?.getString("market_code")
        stockCode = arguments?.getString("stock_code")
        stockType = arguments?.getString("stock_type")
        stockName = arguments?.getString("stock_name")
        Logs.warn("init brief hk company fragment with params: marketCode = $marketCode, stockCode = $stockCode, stockType = $stockType, stockName = $stockName")

        // Composed once here and reused by every header click.
        stockMixName = String.format("%s(%s)", stockName, stockCode)

        scrollView = view.findViewById(R.id.sv_root_scroll_view)
        contentContainer = view.findViewById(R.id.ll_content)
        failedLoadingEmptyLayout = view.findViewById(R.id.layout_failed_or_empty)
        initFailedLoadingEmptyLayout()
    }

    private fun initFailedLoadingEmptyLayout() {
        failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(requireContext()))
        failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildFailedView(requireContext()))

        failedLoadingEmptyLayout.bindReloadButton(R.id.btn_error_reload) {
            Logs.warn("on failed reload, call on resume to request data")
            // Reload reuses the onResume path; after a failure dataLoaded is still false, so the
            // request goes ahead.
            onResume()
        }
    }

    private fun requestData() {
        // Once a result with a false first flag has been shown, later resumes and refreshes do
        // nothing.
        if (dataLoaded) {
            return
        }
        val request = MoneyRequest()
        // A null stockCode is sent as an empty string.
        request.params =
            MoneyParams(stockCode ?: "")

        requestDisposable = StockRepository2.getBriefCompanyInfo(request)
            .doOnSubscribe {
                // Loading is shown on subscribe and hidden in doFinally, so it clears on both
                // success and error.
                failedLoadingEmptyLayout.showLoading()
            }
            .doFinally {
                failedLoadingEmptyLayout.hideLoading()
            }
            .subscribe({
                // A true first flag still shows the data but leaves dataLoaded false, so the next
                // resume or refresh asks again.
                if (!it.first) {
                    dataLoaded = true
                }
                showCompanyData(it.second)
            }, {
                // The failed view appears only when the container is empty, so content already
                // shown stays visible after a failed refresh.
                if (contentContainer.childCount == 0) {
                    failedLoadingEmptyLayout.scheduleShowFailed()
                }
            })
    }

    override fun isLazyEnabled(): Boolean {
        // Before the view exists this returns true; afterwards it returns true only while the
        // scroll view is at its top.
        return if (isViewCreated) {
            !scrollView.canScrollVertically(-1)
        } else true
    }

    private fun showCompanyData(hkCompanyResp: BriefCompanyResponse?) {
        Logs.warn("update hk company data, hkCompanyResp = $hkCompanyResp")
        // The empty view is hidden before the null check, so a null response keeps the current
        // content.
        failedLoadingEmptyLayout.hideEmptyView()
        if (hkCompanyResp == null) {
            return
        }
        try {
            // Any exception in a bind step ends the rebuild silently, and sections added before it
            // stay in place.
            contentContainer.removeAllViews()
            bindCompanyProfile(hkCompanyResp)
            bindDividends(hkCompanyResp)
            bindBuyBack(hkCompanyResp)
            bindStockOwnerChange(hkCompanyResp)
        } catch (ignored: Exception) {
        }
    }

    private fun setClickableText(viewGroup: View, @IdRes id: Int, text: CharSequence?) {
        // Null or empty text leaves the view's current text unchanged. LinkMovementMethod makes
        // link spans tappable, and the transparent highlight hides the tap colour.
        if (!TextUtils.isEmpty(text)) {
            val textView = viewGroup.findViewById<TextView>(id)
            textView.text = text
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    private fun bindCompanyProfile(hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("init company profile with data = ${hkCompanyResp.corp}")

        // corp is read as rows of [name, content] pairs.
        val corp = hkCompanyResp.corp
        // After removeAllViews in showCompanyData this lookup finds nothing, so each rebuild
        // inflates a new profile block.
        var companyProfileNewLayout = contentContainer.findViewById<View>(R.id.layout_company_profile)

        // A null corp hides any existing profile block and skips the section.
        if (corp == null) {
            companyProfileNewLayout?.let {
                it.visibility = View.GONE
            }
            return
        }

        if (companyProfileNewLayout == null) {
            companyProfileNewLayout = inflater.inflate(
                R.layout.stock_view_brief_company_profile_new,
                contentContainer,
                false
            )
            contentContainer.addView(companyProfileNewLayout)
        }
        companyProfileNewLayout.visibility = View.VISIBLE

        TextViewUtils.setBoldTypeface(companyProfileNewLayout.findViewById(R.id.tv_title_stock_brief_section_header))

        // US markets use rows 0 to 2 for seat, leader and industry. Other markets use rows 0 to 4,
        // with row 2 the auditor, row 3 the secretary and row 4 the industry, and they show extra
        // separator lines.
        if (StockUtils.isUSMarket(marketCode)) {
            //seat region
            setClickableText(companyProfileNewLayout, R.id.tv_seat_name, corp[0][0])
            setClickableText(companyProfileNewLayout, R.id.tv_seat_content, corp[0][1])
            companyProfileNewLayout.findViewById<View>(R.id.line_stock_brief_seat_us).visibility =
                View.VISIBLE

            // president region
            setClickableText(companyProfileNewLayout, R.id.tv_leader_name, corp[1][0])
            setClickableText(companyProfileNewLayout, R.id.tv_leader_content, corp[1][1])

            // industry region
            setClickableText(companyProfileNewLayout, R.id.tv_industry_name, corp[2][0])
            setClickableText(companyProfileNewLayout, R.id.tv_industry_content, corp[2][1])
        } else {
            // seat region
            setClickableText(companyProfileNewLayout, R.id.tv_seat_name, corp[0][0])
            setClickableText(companyProfileNewLayout, R.id.tv_seat_content, corp[0][1])
            companyProfileNewLayout.findViewById<View>(R.id.line_stock_brief_seat).visibility =
                View.VISIBLE

            // leader region
            setClickableText(companyProfileNewLayout, R.id.tv_leaders_name, corp[1][0])
            setClickableText(companyProfileNewLayout, R.id.tv_leaders_content, corp[1][1])
            companyProfileNewLayout.findViewById<View>(R.id.line_stock_brief_leaders)
                .visibility = View.VISIBLE

            // secretary
            setClickableText(companyProfileNewLayout, R.id.tv_secretary_name, corp[3][0])
            setClickableText(companyProfileNewLayout, R.id.tv_secretary_content, corp[3][1])
            companyProfileNewLayout.findViewById<View>(R.id.line_stock_brief_secretary)
                .visibility = View.VISIBLE

            // auditor
            setClickableText(companyProfileNewLayout, R.id.tv_auditor_name, corp[2][0])
            setClickableText(companyProfileNewLayout, R.id.tv_auditor_content, corp[2][1])

            // industry region
            setClickableText(companyProfileNewLayout, R.id.tv_industry_name, corp[4][0])
            setClickableText(companyProfileNewLayout, R.id.tv_industry_content, corp[4][1])
        }
    }

    private fun setFooterVisibility(
        adapter: AbsInfoFooterLoadingAdapter<*>?,
        visibility: Int
    ) {
        if (adapter != null) {
            // Hiding the adapter's RecyclerView hides the whole section, header included.
            val recyclerView = adapter.recyclerView
            if (recyclerView != null) {
                recyclerView.visibility = visibility
            }
        }
    }

    private fun bindDividends(hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("init dividends with data, size = ${hkCompanyResp.dividendList.size}")

        val dividendList = hkCompanyResp.dividendList
        // A null or empty list hides the list of the adapter from an earlier bind, if one exists,
        // and adds no section.
        if (dividendList == null || dividendList.isEmpty()) {
            setFooterVisibility(dividendsAdapter, View.GONE)
            return
        }

        // Each bind creates a new RecyclerView and a new adapter.
        val recyclerView = createRecyclerView()

        //adapter
        dividendsAdapter = HKDividendsAdapter(recyclerView, false)
        // Header at position 0 without the arrow shown; its click listener opens
        // StockDividendActivity.
        dividendsAdapter?.insertHeader(
            0,
            createSectionHeader(false, R.string.zx_brief_company_dividends_name) {
                onDividendsHeaderClick(it)
            })
        recyclerView.adapter = dividendsAdapter
        // The section is attached to the container before its items are set.
        addRecyclerSection(recyclerView)
        setFooterVisibility(dividendsAdapter, View.VISIBLE)
        dividendsAdapter?.setItems(dividendList)
    }

    private fun bindStockOwnerChange(hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("init stock owner change with data, size = ${hkCompanyResp.shareholdingChangeList.size}")

        val shareholdingChangeList = hkCompanyResp.shareholdingChangeList
        if (shareholdingChangeList == null || shareholdingChangeList.isEmpty()) {
            setFooterVisibility(stockOwnerChangeAdapter, View.GONE)
            return
        }

        val recyclerView = createRecyclerView()

        // adapter
        stockOwnerChangeAdapter = StockOwnerChangeAdapter(recyclerView, false)
        stockOwnerChangeAdapter?.insertHeader(
            0,
            createSectionHeader(false, R.string.zx_brief_company_stock_owner_change_name) {
                // Opens shareholdingChangeH5Url as a web page, titled with the section name.
                onStockOwnerChangeHeaderClick(it, hkCompanyResp)
            })
        recyclerView.adapter = stockOwnerChangeAdapter
        addRecyclerSection(recyclerView)
        setFooterVisibility(stockOwnerChangeAdapter, View.VISIBLE)
        stockOwnerChangeAdapter?.setItems(shareholdingChangeList)
    }

    private fun bindBuyBack(hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("init buy back with data, size = ${hkCompanyResp.shareRepurchaseList.size}")

        val shareRepurchaseList = hkCompanyResp.shareRepurchaseList
        if (shareRepurchaseList == null || shareRepurchaseList.isEmpty()) {
            setFooterVisibility(buyBackAdapter, View.GONE)
            return
        }

        val recyclerView = createRecyclerView()

        // adapter
        buyBackAdapter = CompanyBuyBackAdapter(recyclerView, false)
        buyBackAdapter?.insertHeader(
            0,
            createSectionHeader(false, R.string.zx_brief_company_share_repurchase) {
                // Opens shareRepurchaseH5Url as a web page, titled with the section name.
                onBuyBackHeaderClick(it, hkCompanyResp)
            })
        recyclerView.adapter = buyBackAdapter
        addRecyclerSection(recyclerView)
        setFooterVisibility(buyBackAdapter, View.VISIBLE)
        buyBackAdapter?.setItems(shareRepurchaseList)
    }

    private fun createRecyclerView(): RecyclerView {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so the outer ScrollView does the scrolling and the list lays
        // out at full height.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        return recyclerView
    }

    private fun addRecyclerSection(recyclerView: RecyclerView) {
        // A RecyclerView that already has a parent is not added again; adding it twice would
        // throw.
        if (recyclerView.parent != null) {
            return
        }
        val sectionView = RelativeLayout(requireContext())
        // Blocks focus from reaching the list inside the scrolling container.
        sectionView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        sectionView.addView(recyclerView)

        contentContainer.addView(sectionView)
        // Each list section is followed by a 6dp divider; the profile block gets none.
        contentContainer.addView(createDivider())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createSectionHeader(
        isMore: Boolean,
        @StringRes strId: Int, listener: View.OnClickListener
    ): View {
        val header = LayoutInflater.from(requireContext())
            .inflate(R.layout.stock_item_stock_brief_section_header, contentContainer, false)
        val tvTitle = header.findViewById<TextView>(R.id.tv_title_stock_brief_section_header)
        tvTitle.setText(strId)
        TextViewUtils.setBoldTypeface(tvTitle)
        val iv = header.findViewById<View>(R.id.iv_next_stock_brief_section_header)
        // With isMore false the arrow stays INVISIBLE, so it still takes its space in the layout.
        if (isMore) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.INVISIBLE
        }
        // The arrow dims to 0.3 on press and returns to 1 on any other action; returning false
        // lets the click listener still fire.
        iv.setOnTouchListener { view, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                view.alpha = 0.3f
            } else {
                view.alpha = 1f
            }
            false
        }
        iv.setOnClickListener(listener)
        return header
    }

    private fun createDivider(): View {
        // Inflated without a parent, so its layout params are set here: full width and 6dp high.
        val divider = inflater.inflate(R.layout.stock_sectionview_stock_brief, null)
        divider.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(6f)
            )
        return divider
    }

    private fun onDividendsHeaderClick(view: View?) {
        Logs.warn("on dividends header name click, route to stock dividend activity")
        // Opens the dividend screen with the market code, stock code and "name(code)" label.
        StockDividendActivity.start(
            context,
            marketCode,
            stockCode,
            stockMixName
        )
    }

    private fun onStockOwnerChangeHeaderClick(view: View?, hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("on stock owner change header name click, route to shares ownership change activity")
        Navigator.openWebPage(
            requireContext(),
            hkCompanyResp.shareholdingChangeH5Url,
            getString(R.string.zx_brief_company_stock_owner_change_name),
            stockMixName
        )
    }

    private fun onBuyBackHeaderClick(view: View?, hkCompanyResp: BriefCompanyResponse) {
        Logs.warn("on buy back header name click, route to company buy back activity")
        Navigator.openWebPage(
            requireContext(),
            hkCompanyResp.shareRepurchaseH5Url,
            getString(R.string.zx_brief_company_share_repurchase),
            stockMixName
        )
    }

    companion object
}
