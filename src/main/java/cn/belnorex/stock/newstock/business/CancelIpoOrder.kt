/*
 * Builds an IPO apply trade model from one NewStockInfo row and opens the order confirmation
 * dialog for it. When the dialog's first callback fires, the subscription list is queried again
 * through the view model, and errors from the dialog go to ErrorHelper.
 */
package cn.belnorex.stock.newstock.business

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.stock.newstock.widget.IPOOrderConfirmDialog
import app.model.apply.NewStockInfo
import trade.dialog.TradeDialogFactory

fun cancelIpoOrder(
    data: NewStockInfo,
    context: Context,
    action: Int,
    childFragmentManager: FragmentManager,
    viewModel: SubscriptionViewModel
) {
    val assetSuffix = AssetUtils.getAssetSuffix(data.assetId)
    val stockCode = data.assetId
    val stockChineseName = data.chineseName
    val market = AssetUtils.getCurrencyCode(AssetUtils.getAssetSuffix(data.assetId))
    val paymentMethod = SubscriptionMethod.CashSubscription
    // Values that are not numbers fall back to zero instead of throwing, so an empty
    // enableApplyCount gives 0L and an empty applyAmount gives 0.0.
    val quantityApply = data.enableApplyCount.toLongOrNull() ?: 0L
    val applyAmount = data.applyAmount.toDoubleOrNull() ?: 0.0
    val baseDisplayInfo = TradeDialogFactory.createBaseDisplayInfo(context)
    val model = IPOApplyTradeModel(
        assetSuffix, stockCode, stockChineseName, "", market, 0.0, 0.0, paymentMethod,
        quantityApply, applyAmount, action, "", 0.0, null, null, "0", true,
        baseDisplayInfo, null
    )

    // Only the first and third callbacks do anything. The first re-queries with no start argument,
    // so the refreshed list is published as a fresh load, not as a load-more.
    IPOOrderConfirmDialog.showOrderConfirm(childFragmentManager, model, 0,
        {
            viewModel.queryStockCalendarPurchasing()
        }, {}, { error ->
            ErrorHelper.handleError(context, error)
        })

}
