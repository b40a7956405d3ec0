/*
 * Opens market and quote screens by ARouter path and passes each screen's arguments to it as
 * Postcard extras under fixed string keys. Each public open method pairs one path with a private
 * Postcard extension that writes that screen's extras. The target screen has to read the same keys
 * with the same types.
 */
package cn.belnorex.market.view

import android.content.Context
import app.margin.RouteNavigator.routeTo
import cn.belnorex.data.commonentity.StockBasicEntity
import com.alibaba.android.arouter.facade.Postcard

object MarketRouter {
    fun openMarketAHRank(context: Context) {
        routeTo("/belnorex_quote/MarketAHRankActivity", context)
    }

    fun openHeatMap(context: Context, tabIndex: Int) {
        // The block's receiver is the Postcard being built, which is why the private extensions
        // below can be called without a qualifier.
        routeTo("/belnorex_market/HeatMapActivity", context) {
            putTabIndex(tabIndex)
        }
    }

    fun openHotIndustryRank(
        context: Context,
        title: String,
        marketCode: String,
        stockType: String,
        reverse: Int,
        listType: String
    ) {
        routeTo("/belnorex_market/HotIndustryRankActivity", context) {
            // The arguments are positional and their order differs from the public signature. With
            // four String parameters, reordering either list without the other silently swaps
            // extras.
            putIndustryRankParams(title, marketCode, listType, reverse, stockType)
        }
    }

    /**
     * 跳转到龙头榜页面
     * @param context 上下文
     * @param title 页面标题
     * @param marketCode 市场代码
     * @param stockType 股票类型
     * @param sector 热点板块
     */
    fun openLeaderBoard(
        context: Context,
        title: String,
        marketCode: String,
        stockType: String,
        sortField: String,
        reverse: Int,
        sector: String
    ) {
        routeTo("/belnorex_market/LeaderBoardActivity", context) {
            // Five of the six parameters are Strings and sector comes before sortField here, so
            // both lists must be edited together to keep each value under its own key.
            putLeaderBoardParams(title, marketCode, stockType,sector,sortField,reverse)
        }
    }

    fun openWarrants(context: Context, stockInfo: StockBasicEntity?, warrantsType: String = "") {
        routeTo("/belnorex_market/WarrantsActivity", context) {
            // stockInfo may be null and is handed to withSerializable as it is, so the receiving
            // screen must allow a missing or null stock.
            putWarrantsParams(stockInfo, warrantsType)
        }
    }

    fun openWarrantsSearch(context: Context, stockName: String) {
        routeTo("/belnorex_market/WarrantsSearchActivity", context) {
            putStockName(stockName)
        }
    }

    private fun Postcard.putTabIndex(tabIndex: Int) {
        withInt("tab_index", tabIndex)
    }

    private fun Postcard.putIndustryRankParams(
        title: String,
        marketCode: String,
        listType: String,
        reverse: Int,
        stockType: String
    ) {
        withString("title", title)
        withString("key_market_code", marketCode)
        withString("key_list_type", listType)
        // reverse travels as an Int extra, so the receiver must read it as an Int, not as a
        // String.
        withInt("key_reverse", reverse)
        withString("key_stock_type", stockType)
    }

    private fun Postcard.putLeaderBoardParams(
        title: String,
        marketCode: String,
        stockType: String,
        sector: String,
        sortField: String,
        reverse: Int
    ) {
        withString("title", title)
        withString("key_market_code", marketCode)
        withString("key_stock_type", stockType)
        // The receiving screen must read these two extras under exactly the key strings written
        // here.
        withString("ket_sector", sector)
        withString("ket_sort_field", sortField)
        withInt("key_reverse", reverse)
    }

    private fun Postcard.putWarrantsParams(stockInfo: StockBasicEntity?, warrantsType: String) {
        withSerializable("key_stock_param", stockInfo)
        withString("key_warrants_type", warrantsType)
    }

    private fun Postcard.putStockName(stockName: String) {
        withString("stock_name", stockName)
    }
}
