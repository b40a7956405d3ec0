/*
 * Turns a route request into a postcard for AnalystRatingChangeActivity that carries the stock's
 * market, name and code.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class AnalystRatingChangeRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? {
        return ArouterManager.router().build("/belnorex_stock/AnalystRatingChangeActivity").apply {
            fillStockParams(paramMap)
        }
    }

    /**
     * Copies camel-case map keys into snake_case extras, so marketCode becomes market_code; a
     * missing key is sent as an empty string, never null.
     */
    private fun Postcard.fillStockParams(paramMap: Map<String, String>) {
        withString("market_code", paramMap["marketCode"] ?: "")
        withString("stock_name", paramMap["stockName"] ?: "")
        withString("stock_code", paramMap["stockCode"] ?: "")
    }
}
