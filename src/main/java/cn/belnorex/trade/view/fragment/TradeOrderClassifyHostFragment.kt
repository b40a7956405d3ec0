/*
 * Shows a stock/crypto toggle above a container holding one order-list child per asset type, each
 * found by its own tag. The starting type comes from the arguments, defaulting to "stock", and the
 * toggle is shown only when the user protocol reports a new user. Checking a tab swaps the
 * matching child into the container, except that choosing stock during maintenance forces crypto
 * and shows a dialog. Quotes from the activity-scoped view model flip the tab when the quoted
 * stock code changes.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.databinding.TradeFragmentOrderClassifyBinding
import app.asset.model.StockQuote
import app.resources2.StringIds
import app.resources2.ViewIds

class TradeOrderClassifyHostFragment : BaseViewBindingFragment<TradeFragmentOrderClassifyBinding>() {

    private val viewModel: TradeOrderQuotesViewModel by activityViewModels()

    private var transactionAssetType: String = "stock"
    /**
     * Last quote that caused a tab switch; only its stock code is compared, so repeated quotes for
     * the same code never re-check the tab.
     */
    private var lastData: StockQuote? = null
    /**
     * Read once per view creation; it gates both the toggle's visibility and quote-driven
     * switching.
     */
    private var classifyVisible: Boolean = false

    /**
     * 刷新子页面的委托列表
     */
    fun refreshOrders() {
        // Reaches every order-list child, hidden ones included, so both asset types reload.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is TradeUserOrdersHostFragment) {
                fragment.requestInitialLoad()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or null value keeps the "stock" default.
        arguments?.apply { transactionAssetType = getString(KEY_TRANSACTION_ASSET_TYPE) ?: transactionAssetType }
        classifyVisible = MiddlewareManager.userProtocol.isNewUser()
        binding.classifyGroup.isVisible = classifyVisible
        binding.classifyGroup.setOnCheckedChangeListener { _, id ->
            if (id == ViewIds.stockTab) {
                // 股票维护规则
                val helper = NotificationPopupHelper
                if (helper.isMaintenanceActive()) {
                    // 维护期间强制切回 crypto，不切换 tab
                    binding.classifyGroup.check(ViewIds.cryptoTab)
                    transactionAssetType = "crypto"
                    val message = helper.getMaintenanceTimeText(requireContext())
                        ?: getString(StringIds.maintenanceDefaultMessage)
                    DialogManager.createSingleButtonDialog(
                        context = requireContext(),
                        alertMsg = message,
                        button = getString(StringIds.confirm),
                        alertMsgGravity = Gravity.START).show()
                    return@setOnCheckedChangeListener
                }
            }
            // 非维护期间，正常切换 tab
            val isStock = id == ViewIds.stockTab
            val assetType = if (isStock) "stock" else "crypto"
            // These tags identify each child; the initial commit further down must use the same
            // strings or a duplicate child is added.
            val classifyTag = if (isStock) "StockOrderClassifyFragment" else "CryptoOrderClassifyFragment"
            val fragmentContainerId = ViewIds.orderContainer
            val fragmentManager = childFragmentManager
            fragmentManager.commitNow(allowStateLoss = true) {
                val existing = fragmentManager.findFragmentByTag(classifyTag)
                if (existing != null) {
                    // A child restored detached or hidden is brought back instead of creating a
                    // second one.
                    if (existing.isDetached) attach(existing)
                    if (existing.isHidden) show(existing)
                } else {
                    val ordersFragment = TradeUserOrdersHostFragment().apply {
                        arguments = Bundle().apply {
                            // Passes the fixed market type 3 to every order-list child.
                            putInt("TRADE_HOST_MARKET_TYPE", "3".toInt())
                            putString("USER_ASSETS_TYPE", assetType)
                        }
                    }
                    add(fragmentContainerId, ordersFragment, classifyTag)
                }
                // Other children in the container are removed, not hidden, so switching back later
                // builds a new child.
                fragmentManager.fragments.forEach { fragment ->
                    if (fragment.id == fragmentContainerId
                        && fragment.tag != classifyTag
                        && !fragment.isDetached
                    ) {
                        remove(fragment)
                    }
                }
            }
        }

        // The listener is already attached, so this check can itself run the swap; the commit
        // below then finds the tagged child and only shows it.
        when (transactionAssetType) {
            "crypto" -> binding.classifyGroup.check(ViewIds.cryptoTab)
            else -> binding.classifyGroup.check(ViewIds.stockTab)
        }
        // Any value other than "crypto" maps to stock, matching the when above.
        val initAssetType = if (transactionAssetType == "crypto") "crypto" else "stock"
        val initQuotesTag = if (transactionAssetType == "crypto") "CryptoOrderClassifyFragment" else "StockOrderClassifyFragment"
        val fragContainerId = ViewIds.orderContainer
        val fm = childFragmentManager
        fm.commitNow(allowStateLoss = true) {
            val existing = fm.findFragmentByTag(initQuotesTag)
            if (existing != null) {
                show(existing)
            } else {
                val ordersFragment = TradeUserOrdersHostFragment().apply {
                    arguments = Bundle().apply {
                        putInt("TRADE_HOST_MARKET_TYPE", "3".toInt())
                        putString("USER_ASSETS_TYPE", initAssetType)
                    }
                }
                add(fragContainerId, ordersFragment, initQuotesTag)
                show(ordersFragment)
            }
            // Unlike the listener, initial setup hides the other children rather than removing
            // them.
            fm.fragments.forEach { fragment ->
                if (fragment.id == fragContainerId && fragment.tag != initQuotesTag && !fragment.isDetached) {
                    hide(fragment)
                }
            }
        }
        viewModel.getQuoteInfoLiveData().observe(viewLifecycleOwner) { stockQuote ->
            // 委托委托页面股票类型切换
            if (classifyVisible && stockQuote?.baseStockInfo != null &&
                (lastData == null || lastData?.baseStockInfo?.stockCode != stockQuote.baseStockInfo?.stockCode)
            ) {
                lastData = stockQuote
                // A null stock type is parsed as an empty string, and a null result from isType201
                // falls through to the stock tab.
                if (AssetUtils.isType201(AssetUtils.parseStockType(stockQuote.baseStockInfo?.stockType ?: "")) == true) {
                    binding.classifyGroup.check(ViewIds.cryptoTab)
                } else {
                    binding.classifyGroup.check(ViewIds.stockTab)
                }
            }
        }
    }

    companion object Factory {
        private const val KEY_TRANSACTION_ASSET_TYPE = "key_transaction_asset_type"

        /**
         * The asset type is stored under the key that onViewCreated reads; pass "crypto" to start
         * on the crypto tab.
         */
        fun newInstance(assetType: String) =
            TradeOrderClassifyHostFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TRANSACTION_ASSET_TYPE, assetType)
                }
            }
    }
}
