/*
 * Shows a quoted summary block only for restricted stock types. It reads the current stock type
 * from stockViewModel. If that type is restricted and the plateBeforeLate entry has non-empty
 * text, it maps the entry into a PlateSummaryModel. The model fills a name label,
 * description/value pairs for count and amount, and a price coloured by comparing it with the
 * previous close. Any other case collapses the block.
 */
package cn.belnorex.stock.fragment

import android.view.View
import app.res.ColorIds
import app.stock.data.PlateSummaryModel
import app.stock.data.StockEmptyData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.stock.databinding.StockFragmentQuotedLayoutBinding
import cn.belnorex.stock.helper.BrokerQueueHelper

class StockQuotedFragment : StockDetailBaseChildFragment<StockFragmentQuotedLayoutBinding>() {

    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        // A missing stock info or stock type falls back to an empty string before the
        // restricted-type check.
        val isShowQuoted =
            StockUtils.isRestrictedStockType(stockViewModel.getStockInfo().value?.stockType ?: "")
        Logs.warn("update stock quoted live data, isStarType = $isShowQuoted")
        // takeIf yields null when the text is null or empty or the type is not restricted, so the
        // let is skipped and quoteSummary stays null.
        val quoteSummary = stockEmptyData.plateBeforeLate?.takeIf {
            !it.text.isNullOrEmpty() && isShowQuoted
        }?.let {
            PlateSummaryModel(
                plateText = (it.text ?: ""),
                countDescription = (it.countStr ?: ""),
                countValue = (it.countValue ?: ""),
                amountDescription = (it.amountStr ?: ""),
                amountValue = (it.amountValue ?: ""),
                priceDescription = (it.lastPriceString ?: ""),
                price = (it.lastPrice ?: ""),
                priceColor = StockColorHelper.getChangeColorInt(
                    requireContext(),
                    BrokerQueueHelper.compareByPrice(
                        it.lastPrice,
                        stockEmptyData.prevClosePrice
                    )
                )
            )
        }

        if (quoteSummary != null) {
            Logs.warn("update stock quoted price, price = ${quoteSummary.price}")
            binding.llQuotedLayout.visibility = View.VISIBLE
            binding.tvQuotedName.text = quoteSummary.plateText
            // Both text pairs use the label text colour and the skin background colour, which are
            // read from the context again on every update.
            binding.tnvQuotedCount.setTexts(
                quoteSummary.countDescription,
                quoteSummary.countValue,
                requireContext().getColor(ColorIds.labelText),
                SkinColorHelper.getBackgroundColor(requireContext())
            )
            binding.tnvQuotedAmount.setTexts(
                quoteSummary.amountDescription,
                quoteSummary.amountValue,
                requireContext().getColor(ColorIds.labelText),
                SkinColorHelper.getBackgroundColor(requireContext())
            )
            binding.tvPriceDescription.text = quoteSummary.priceDescription
            binding.tvPrice.text = quoteSummary.price
            binding.tvPrice.setTextColor(quoteSummary.priceColor)
        } else {
            binding.llQuotedLayout.visibility = View.GONE
            Logs.warn("update stock quoted layout, isVisible = ${binding.llQuotedLayout.visibility == View.VISIBLE}")
        }
    }
}
