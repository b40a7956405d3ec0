/*
 * Opens other screens through RouteManager, using a fixed path string for each screen and passing
 * the screen's arguments as extras on the route. Each method takes the calling Context and picks
 * one destination path. Where a screen needs arguments, a trailing block chains with-calls that
 * attach them under string keys. The methods share no state and can be called in any order.
 */
package cn.belnorex.market.view

import android.content.Context
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.middleware.router.internal.RouteManager

object MarketNavigator {

    fun toAHRankActivity(context: Context) {
        RouteManager.routeTo("/belnorex_quote/MarketAHRankActivity", context)
    }

    fun toHotIndustryActivity(
            context: Context, title: String, marketCode: String,
            stockType: String, reverse: Int, listType: String) {
        // Extras are attached by key name, so each key string here must match what the destination
        // reads. The reverse flag travels as an Int, and the other arguments travel as strings.
        RouteManager.routeTo("/belnorex_market/HotIndustryRankActivity",
                context) {
            withString("title", title)
                    .withString("key_market_code", marketCode)
                    .withInt("key_reverse", reverse)
                    .withString("key_list_type", listType)
                    .withString("key_stock_type", stockType)
        }
    }

    fun toLeaderBoardActivity(context: Context, title: String, marketCode: String,
                              stockType: String, sortField: String, reverse: Int, sector: String) {
        RouteManager.routeTo("/belnorex_market/LeaderBoardActivity",
                context) {
            // Keep the "ket_" spelling on the sort field and sector keys. RankListRoute and
            // StockListRoute write the same "ket_sector" key.
            withString("title", title)
                    .withString("key_market_code", marketCode)
                    .withString("key_stock_type", stockType)
                    .withString("ket_sort_field", sortField)
                    .withInt("key_reverse", reverse)
                    .withString("ket_sector", sector)
        }
    }

    /**
     * 跳转至窝轮榜
     */
    fun toWarrantsActivity(context: Context, entity: StockBasicEntity?,
                           warrantsType: String = "") {
        // entity may be null, and warrantsType defaults to an empty string. A call with only a
        // context and a null entity still routes to the warrants screen.
        RouteManager.routeTo("/belnorex_market/WarrantsActivity",
                context) {
            withSerializable("key_stock_param", entity)
                    .withString("key_warrants_type", warrantsType)
        }
    }

    /**
     * 跳转至窝轮搜索界面
     */
    fun toWarrantsSearch(context: Context, stockName: String) {
        RouteManager.routeTo("/belnorex_market/WarrantsSearchActivity",
                context) {
            withString("stock_name", stockName)
        }
    }
}
