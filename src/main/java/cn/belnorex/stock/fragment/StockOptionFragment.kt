/*
 * Shows or hides an option header row built from the empty-state data. When
 * StockDetailHelper2.buildOptionHeader returns header info, the row shows the instrument name and
 * its coloured price, and a tap opens that instrument's stock info page. A null result collapses
 * the row instead.
 */
package cn.belnorex.stock.fragment

import android.view.View
import app.stock.data.StockEmptyData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.stock.databinding.StockFragmentStockOptionLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper2

class StockOptionFragment : StockDetailBaseChildFragment<StockFragmentStockOptionLayoutBinding>() {

    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        val quoteInfo = StockDetailHelper2.buildOptionHeader(requireContext(), stockEmptyData)
        if (quoteInfo != null) {
            Logs.warn("update stock option, price = ${quoteInfo.stockPrice}")
            binding.llOptionLayout.visibility = View.VISIBLE
            binding.tvStockName.text = quoteInfo.stockName
            binding.tvStockPrice.text = quoteInfo.stockPrice
            binding.tvStockPrice.setTextColor(quoteInfo.stockPriceColor)
            // The listener captures this call's quoteInfo, so each update replaces the tap target
            // with the latest instrument's market, code, type and name.
            binding.llOptionLayout.setOnClickListener {
                Navigator.openStockInfo(
                    requireContext(),
                    quoteInfo.marketCode,
                    quoteInfo.stockCode,
                    quoteInfo.stockType,
                    quoteInfo.stockName
                )
            }
        } else {
            // GONE removes the row from layout rather than leaving blank space; the log line below
            // records the resulting visibility.
            binding.llOptionLayout.visibility = View.GONE
            Logs.warn("update stock option layout, isVisible = ${binding.llOptionLayout.visibility == View.VISIBLE}")
        }
    }
}
