/*
 * Shows a stock's company brief: the profile, shareholders, dividends, repurchases, splits,
 * executives and business review. onViewCreated reads the arguments written by create, inflates
 * only the sections that suit the market, type and new-stock flag, and observes the view model's
 * LiveData. Loads run on resume, on refresh while visible, and on reload requests from the
 * sections. Each result passes through bindResult, which fills the sections or puts them into a
 * reset or error state. Sections that were never inflated stay null and are skipped through safe
 * calls.
 */
package cn.belnorex.stock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.quote.RefreshListener
import app.stock.listener.ReloadListener
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.zeropocket.response.stock.BriefInfoResponse
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Result
import cn.belnorex.stock.databinding.StockFragmentBriefInfoBinding
import cn.belnorex.stock.view.StockInfoActivity
import cn.belnorex.stock.viewmodel.BriefInfoViewModel
import cn.belnorex.stock.widget.BusinessCommentView
import cn.belnorex.stock.widget.CompanyProfileView
import cn.belnorex.stock.widget.DividendView
import cn.belnorex.stock.widget.ExecutivesView
import cn.belnorex.stock.widget.RepurchaseView
import cn.belnorex.stock.widget.ShareholderActivityView
import cn.belnorex.stock.widget.ShareholdersView
import cn.belnorex.stock.widget.SplitMergeView

class BriefInfoFragment : BaseViewBindingFragment<StockFragmentBriefInfoBinding>(), RefreshListener, ReloadListener {

    companion object {

        /**
         * The keys written here must match those read in onViewCreated. The companion can read the
         * private NEW_STOCK_KEY through the new instance.
         */
        fun create(
            marketCode: String, stockCode: String,
            stockType: String, isNewStock: Boolean = false
        ): BriefInfoFragment {
            val fragment = BriefInfoFragment()
            val bundle = Bundle()
            bundle.putString("market_code", marketCode)
            bundle.putString("stock_code", stockCode)
            bundle.putString("stock_type", stockType)
            bundle.putBoolean(fragment.NEW_STOCK_KEY, isNewStock)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Kept in the companion, so it takes the fragment explicitly. It stops the host's refresh
         * indicator first, for both outcomes, but only when the host is a StockInfoActivity.
         */
        private fun bindResult(fragment: BriefInfoFragment, result: Result<*>) {
            val activity: FragmentActivity? = fragment.activity
            if (activity is StockInfoActivity) {
                activity.hideRefreshing()
            }
            when (result) {
                is Result.Success<*> -> {
                    // The nullable cast lets a success with no data reach every section as null.
                    val data: BriefInfoResponse? = (result.data as BriefInfoResponse?)
                    // The profile gets corp for special types, type 81 or new stocks, and fundCorp
                    // otherwise. stockType must parse as an Int here, or toInt throws.
                    fragment.binding.viewCompanyProfile.bind(
                        fragment.marketCode,
                        fragment.stockType.toInt(),
                        if (StockUtils.isSpecialType(fragment.stockType.toInt())
                            || StockUtils.isType81(fragment.stockType.toInt())
                            || fragment.newStock
                        ) data?.corp else data?.fundCorp
                    )
                    //前十大股东
                    fragment.shareholdersView?.setData(data?.directShareholderList?.toMutableList())
                    //股东动态
                    fragment.shareholderActivityView?.setData(data?.shareChangeList)
                    //分红
                    fragment.dividendView?.setData(data?.dividendList)
                    //股票回购
                    fragment.repurchaseView?.setData(data?.shareRepoList)
                    //拆合股
                    fragment.splitMergeView?.setData(data?.splitCombination)
                    //管理团队
                    fragment.executivesView?.setData(data?.corpLeaderList)
                    //经营业务
                    fragment.businessCommentView?.setData(data?.operateReview)
                }
                is Result.Failed<*> -> {
                    //前十大股东
                    fragment.shareholdersView?.resetState()
                    //股东动态
                    fragment.shareholderActivityView?.reset()
                    //分红
                    fragment.dividendView?.reset()
                    //股票回购
                    fragment.repurchaseView?.reset()
                    //管理团队
                    fragment.executivesView?.showError()
                    //拆合股
                    fragment.splitMergeView?.resetState()
                    //经营业务
                    fragment.businessCommentView?.reset()

                }
            }
        }

    }

    //前十大股东
    private var shareholdersView: ShareholdersView? = null

    //股东动态
    private var shareholderActivityView: ShareholderActivityView? = null

    //分红
    private var dividendView: DividendView? = null

    //股票回购
    private var repurchaseView: RepurchaseView? = null

    //拆合股
    private var splitMergeView: SplitMergeView? = null

    //管理团队
    private var executivesView: ExecutivesView? = null

    //经营业务
    private var businessCommentView: BusinessCommentView? = null

    /**
     * Read from the arguments. It decides the IPO path in inflateOptionalViews and the corp choice
     * in bindResult.
     */
    private var newStock = false

    // region Argument Data

    private val NEW_STOCK_KEY = "IS_NEW_STOCK"

    /**
     * The empty defaults remain only when an argument is missing. An empty stockType would make
     * every toInt call throw.
     */
    private var marketCode = ""
    private var stockCode = ""
    private var stockType = ""

    // endregion

    // region ViewModel

    private val viewModel by viewModels<BriefInfoViewModel>()

    // endregion

    // region Live Data
    private fun observeData() {
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, and a
        // recreated view receives the latest stored result again.
        viewModel.briefInfoLiveData.observe(viewLifecycleOwner) {
            bindResult(this, it)
        }
    }

    // endregion

    // region Load Data
    @SuppressLint("WrongConstant")
    private fun inflateOptionalViews() {
        // a share shares
        if (StockUtils.isAShareMarket(marketCode)
            && null == shareholdersView
        ) {
            // inflate removes the stub from the layout, so a second call would throw. The null
            // check keeps each section to one inflation.
            shareholdersView = binding.shareholdersView.inflate() as ShareholdersView
            shareholdersView?.setAssetId(stockCode)?.setReloadListener(this)
        }

        // hk share
        if (StockUtils.isHKMarket(marketCode) && !newStock) {
            if (null == dividendView) {
                dividendView = binding.dividendView.inflate() as DividendView
                dividendView?.setAssetId(stockCode)?.setReloadListener(this)
            }
            if (StockUtils.isSpecialType(stockType.toInt())
                || StockUtils.isType81(stockType.toInt())
            ) {
                // hk share
                // 前十大股东
                if (null == shareholdersView) {
                    shareholdersView = binding.shareholdersView.inflate() as ShareholdersView
                    shareholdersView?.setAssetId(stockCode)?.setReloadListener(this)
                }

                //拆合股
                if (null == splitMergeView) {
                    splitMergeView = binding.splitMergeView.inflate() as SplitMergeView
                    splitMergeView?.setAssetId(stockCode)?.setReloadListener(this)
                }

                //股东动态
                if (null == shareholderActivityView) {
                    shareholderActivityView = binding.shareChangeView.inflate() as ShareholderActivityView
                    shareholderActivityView?.setAssetId(stockCode)?.setReloadListener(this)
                }

                //股票回购
                if (null == repurchaseView) {
                    repurchaseView = binding.repurchaseView.inflate() as RepurchaseView
                    repurchaseView?.setAssetId(stockCode)?.setReloadListener(this)
                }

                //管理团队
                if (null == executivesView) {
                    executivesView = binding.executivesView.inflate() as ExecutivesView
                    executivesView?.setAssetId(stockCode)?.setReloadListener(this)
                }

                //公司业务
                if (null == businessCommentView) {
                    businessCommentView = binding.businessCommentView.inflate() as BusinessCommentView
                    businessCommentView?.setAssetId(stockCode)?.setReloadListener(this)
                }

            }
        }

        // IPO
        if (newStock && null == executivesView) {
            executivesView = binding.executivesView.inflate() as ExecutivesView
            executivesView?.setAssetId(stockCode)?.setReloadListener(this)
        }

    }

    private fun refresh() {
        // Loads by stock code alone, and the result arrives through briefInfoLiveData.
        viewModel.loadBriefInfo(stockCode)
    }
    // endregion

    // region Reload and Refresh Listener
    override fun onReload() {
        refresh()
    }

    override fun onRefresh() {
        // A refresh is ignored while this fragment is hidden, so hidden tabs do not start loads.
        if (isVisible) {
            refresh()
        }
    }
    // endregion

    override fun onResume() {
        super.onResume()
        // Each resume reloads, so coming back to the screen shows fresh data.
        refresh()
    }

    // region View Life Cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean returns false for a missing key, so a fragment built without create is
        // treated as not new.
        marketCode = arguments?.getString("market_code") ?: marketCode
        stockCode = arguments?.getString("stock_code") ?: stockCode
        stockType = arguments?.getString("stock_type") ?: stockType
        newStock = arguments?.getBoolean(NEW_STOCK_KEY) ?: newStock
        // Binding with null data first sets the profile for its market and type before any result
        // arrives.
        binding.viewCompanyProfile.bind(
            marketCode, stockType.toInt(), null
        )
        // The sections are inflated before observing, so a result that is already stored finds its
        // views.
        inflateOptionalViews()
        observeData()
    }
    // endregion
}
