/*
 * Shows an account's asset summary in a pull-to-refresh list, with deposit and withdraw buttons
 * under it. onCreate builds the toolbar and the list first, then subscribes to the view model.
 * Purchasing-power data from the view model is passed back into loadAssets. assetList drives the
 * adapter's items, and assetDetailResult ends the refresh spinner and reports failures. mAdapter
 * must be assigned before observeViewModel runs, because onAssetsChanged writes to it.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.model.AssetsSummary
import app.asset.model.MenuEntry
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeAssetsDetailsViewModel
import cn.belnorex.trade.databinding.TradeActivityAssetsDetailsBinding
import cn.belnorex.trade.viewbinder.TradeAssetsDetailsItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

@Skinable
@Route(path = "/belnorex_trade/TradeAssetsDetailActivity")
class TradeAssetsDetailActivity : BaseViewBindingTranslucentActivity<TradeActivityAssetsDetailsBinding>() {

    /**
     * Assigned once in initRecyclerView. After that, every assetList emission replaces its items.
     */
    lateinit var mAdapter : MultiTypeAdapter
    lateinit var viewModel: TradeAssetsDetailsViewModel

    private fun initToolbar() {
        val toolbar = binding.ctTradeAssetsDetailTab
        toolbar.addItem(BoldTextItem(this).setTextRes(StringIds.tradeAssetsDetailTitle))
        toolbar.addItem(ToolbarButtonBuilder(this, 0).setIconRes(DrawableIds.iconBack))
                .setOnClickListener { onBackClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter().apply {
            // Only these two item classes have binders, so every element that assetList delivers
            // must be an AssetsSummary or a CommonTipModel.
            register(AssetsSummary::class.java, TradeAssetsDetailsItemViewBinder())
            register(CommonTipModel::class.java, CommonTipViewBinder())
        }
        binding.rvTradeAssetDetails.apply {
            layoutManager = LinearLayoutManager(this@TradeAssetsDetailActivity)
            adapter = mAdapter
        }
        binding.srlTradeAssetDetails.apply {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener { onRefresh() }
        }
        // Both menu entries are built once during setup and captured by their click lambdas. Later
        // taps reuse the same entry objects.
        val depositEntryItem = MenuEntry.createEntryByType(this, 102)
        binding.btnTradeDeposit.setOnClickListener { onDepositClick(depositEntryItem) }
        val withdrawEntryItem = MenuEntry.createEntryByType(this, 106)
        binding.btnTradeWithdrawFunds.setOnClickListener { onWithdrawClick(withdrawEntryItem) }
    }

    private fun onRefresh() {
    }

    private fun onDepositClick(entryItem: MenuEntry) {
        // clickAction is nullable, so a tap on an entry without an action does nothing. The
        // withdraw handler below follows the same rule.
        entryItem.clickAction?.invoke(this)
    }

    private fun onWithdrawClick(entryItem: MenuEntry) {
        entryItem.clickAction?.invoke(this)
    }

    private fun observeViewModel(){
        // The view model is scoped to this activity. Its three LiveData sources are observed with
        // the activity as lifecycle owner, so callbacks only arrive while the activity is active.
        viewModel = ViewModelProvider(this).get(TradeAssetsDetailsViewModel::class.java).apply {
            assetList.observe(this@TradeAssetsDetailActivity) { onAssetsChanged(it) }
            assetDetailResult.observe(this@TradeAssetsDetailActivity) { onResultChanged(it)}
            // getPurchasingPowerData() is called once here. Each value it emits is handed straight
            // back to the view model through onPurchasingPowerChanged.
            getPurchasingPowerData().observe(this@TradeAssetsDetailActivity) { onPurchasingPowerChanged(it) }
        }
    }

    private fun onPurchasingPowerChanged(data: PurchasingPowerResponse.Data) {
        // Re-enters the view model. Every purchasing-power update triggers a fresh loadAssets with
        // that data.
        viewModel.loadAssets(data)
    }

    private fun onAssetsChanged(list: List<Any>) {
        // Replaces the whole list and redraws every row. No per-item diffing is done.
        mAdapter.items = list
        mAdapter.notifyDataSetChanged()
    }

    private fun onResultChanged(result: Result<*>) {
        // The spinner is stopped for every result, success or failure. Only a Result.Failed is
        // passed to ErrorHelper.
        binding.srlTradeAssetDetails.isRefreshing = false
        if (result is Result.Failed) {
            ErrorHelper.handleError(this, result.error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        initToolbar()
        initRecyclerView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
    }
}
