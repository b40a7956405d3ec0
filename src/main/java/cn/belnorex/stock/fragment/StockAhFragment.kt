/*
 * Shows or hides the AH row of a stock detail page each time the parent's empty-state data
 * changes. The header is built from stockEmptyData.ah. When it exists the row shows its title,
 * colored price and premium, and a tap opens that stock's info page. When it is null the row is
 * hidden.
 */
package cn.belnorex.stock.fragment

import android.view.View
import androidx.core.view.isVisible
import app.stock.data.StockEmptyData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.databinding.StockFragmentStockAhLayoutBinding

class StockAhFragment : StockDetailBaseChildFragment<StockFragmentStockAhLayoutBinding>() {

    override fun onEmptyStateChanged(
            selectedGreyMarketType: Int,
            stockEmptyData: StockEmptyData) {
        val context = requireContext()
        // A null header means no AH data, which the else branch handles.
        val ahHeaderData = StockDetailHelper2.buildStockHeader(context, stockEmptyData.ah);
        Logs.warn("update stock ah live data, data = $ahHeaderData")
        if (ahHeaderData != null) {
            Logs.warn("update ah price, price = ${ahHeaderData.ahPrice}")
            binding.apply {
                llAhLayout.visibility = View.VISIBLE
                tvAhTitle.text = ahHeaderData.ahTitle
                tvAhPrice.text = ahHeaderData.ahPrice
                tvAhPrice.setTextColor(ahHeaderData.ahPriceColor)
                tvAhPremium.text = ahHeaderData.ahPremium
                // The listener is replaced on every update, so a tap always opens the stock from
                // the latest header.
                llAhLayout.setOnClickListener {
                    Logs.warn("on ah layout click, route to stock page")
                    Navigator.openStockInfo(
                            requireContext(),
                            ahHeaderData.marketCode,
                            ahHeaderData.stockCode,
                            ahHeaderData.stockType,
                            ahHeaderData.stockName)

                }
            }
        } else {
            // GONE also frees the row's space in the layout.
            binding.llAhLayout.visibility = View.GONE
            Logs.warn("update ah layout, isVisible = ${binding.llAhLayout.isVisible}")
        }

    }

}
