/*
 * Reuses NewsListFragment for a new-stock page and adds a 6dp top margin above its content. The
 * factory packs the stock name, the stock and market codes and a refresh flag into the arguments
 * bundle.
 */
package cn.belnorex.stock.newstock.fragment

import android.os.Bundle
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.utils.android.ScreenUtils

class NewStockNewsListFragment : NewsListFragment() {
    override fun getTopMargin(): Int? {
        // Converts 6 density-independent pixels to pixels for the current screen; at density 3
        // this gives 18 px.
        return ScreenUtils.dpToPx(6f)
    }

    companion object {
        fun newInstance(
            stockName: String,
            stockCode: String,
            marketCode: String,
            isEnableRefresh: Boolean
        ): NewStockNewsListFragment {
            return NewStockNewsListFragment().apply {
                val bundle = Bundle()
                bundle.putString("stock_name", stockName)
                bundle.putString("stock_code", stockCode)
                bundle.putString("market_code", marketCode)
                bundle.putBoolean("is_enable", isEnableRefresh)
                arguments = bundle
            }
        }
    }
}
