/*
 * Shows the Hong Kong dollar and US dollar cash balances in a list, with deposit and withdraw
 * entry buttons. At first both rows hold "--" placeholders. Each later non-null value from the
 * shared purchasing-power live data in TradeDataStore is turned into a currency-keyed map and
 * rebuilt into the two rows. The deposit and withdraw buttons check a permission first and open a
 * configured URL only if the check passes. In onCreate, initViews must assign the adapter before
 * bindEvents registers the observer that writes to it.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import analytics.AppEventReporter
import androidx.lifecycle.lifecycleScope
import app.asset.model.AssetValueModel
import app.asset.model.CurrencyBalanceModel
import app.margin.RouteNavigator
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.order.TradeRecordFormatter
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.TradePermissionHelper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.service.TradeDataStore
import cn.belnorex.trade.databinding.TradeActivityFundAssetsDetailBinding
import cn.belnorex.trade.viewbinder.FundAssetsDetailItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ui.items.BoldTextItem

@Route(path = "/belnorex_trade/FundAssetsDetailActivity")
class FundAssetsDetailActivity : BaseViewBindingTranslucentActivity<TradeActivityFundAssetsDetailBinding>() {

    /**
     * Assigned in initViews. The purchasing-power observer in bindEvents writes to it, so
     * initViews must run first or the lateinit access fails.
     */
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindEvents()
        requestPurchasingPower()
    }

    private fun initViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@FundAssetsDetailActivity, 0)
                    .setIcon(DrawableIds.backIcon)
                    .setVisibility(
                        if (isTaskRoot) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                    .setOnClick {
                        this@FundAssetsDetailActivity.onBackPressed()
                    }
            )
            addItem(
                BoldTextItem(this@FundAssetsDetailActivity)
                    .setTextRes(StringIds.fundAssetsDetailTitle)
            )
        }

        // Built from createBalanceItems() with no map, so both rows show "--" in every cell until
        // the first purchasing-power value arrives.
        adapter = MultiTypeAdapter(createBalanceItems()).apply {
            register(CurrencyBalanceModel::class.java, FundAssetsDetailItemViewBinder())
        }

        binding.recyclerView.adapter = adapter
    }

    private fun bindEvents() {
        binding.tvDeposit.setOnClickListener {
            Logs.warn("on click button deposit")
            // RouteNavigator is called only when the check returns true. The hint string resource
            // is passed for the case where permission is missing.
            if (TradePermissionHelper
                    .checkPermissionWithHint(this, 4294967296L, StringIds.noDepositPermissionHint)
            ) {
                AppEventReporter.logInfo(
                    "super_app_trade",
                    "on entrance click, jump to deposit page"
                )
                RouteNavigator.navigate(AppConfig.getInstance().depositUrl, this)
            }
        }

        binding.tvWithdraw.setOnClickListener {
            Logs.warn("on click button withdraw")
            if (TradePermissionHelper
                    .checkPermissionWithHint(this, 8589934592L, StringIds.noWithdrawPermissionHint)
            ) {
                AppEventReporter.logInfo(
                    "super_app_trade",
                    "on entrance click, jump to withdraw page"
                )
                RouteNavigator.navigate(AppConfig.getInstance().withdrawalUrl, this)
            }
        }

        // Tied to this activity's lifecycle. A null value is skipped, so the rows already shown
        // stay in place.
        TradeDataStore.getInstance().purchasingPower.observe(this) {
            it?.run {
                // Replaces the whole list rather than updating single rows, which is why the full
                // notifyDataSetChanged follows.
                adapter.items = createBalanceItems(TradeRecordFormatter.toCashBalanceMap(this))
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun requestPurchasingPower() {
        // An exception thrown in the launched coroutine is logged and passed to ErrorHelper with
        // this activity as context, so it does not reach the default handler.
        val errorHandler = CoroutineExceptionHandler { _, e ->
            Logs.info("query purchasing power failed, error = $e")
            ErrorHelper.handleError(this, e)
        }

        // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(errorHandler) {
        }
    }

    /**
     * Always returns exactly two rows, HKD first and then USD, found by the keys "HKD" and "USD".
     * A null map, a missing key or a null field each give "--" for that cell. For example, a map
     * holding only "USD" gives an HKD row of all "--" and a filled USD row. It calls getString, so
     * it needs the activity's resources.
     */
    fun createBalanceItems(balanceMap: Map<String, AssetValueModel?>? = null): List<CurrencyBalanceModel> {
        val hkBalance = balanceMap?.get("HKD")
        val usBalance = balanceMap?.get("USD")
        return listOf(
            CurrencyBalanceModel(
                currencyIconRes = DrawableIds.hkdIcon,
                currencyTitle = getString(StringIds.hkdBalanceTitle),
                balanceForTrading = hkBalance?.yesterdayIncome ?: "--",
                balanceOfTransition = hkBalance?.totalProfit ?: "--",
                balanceOfFreezing = hkBalance?.holdingCount ?: "--"
            ),
            CurrencyBalanceModel(
                currencyIconRes = DrawableIds.usdIcon,
                currencyTitle = getString(StringIds.usdBalanceTitle),
                balanceForTrading = usBalance?.yesterdayIncome ?: "--",
                balanceOfTransition = usBalance?.totalProfit ?: "--",
                balanceOfFreezing = usBalance?.holdingCount ?: "--"
            )
        )
    }
}
