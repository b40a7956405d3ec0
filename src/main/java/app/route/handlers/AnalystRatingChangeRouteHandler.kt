package app.route.handlers

import android.content.Context
import app.margin.RouteNavigator
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard

class AnalystRatingChangeRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? {
        return RouteNavigator.routeTo("/belnorex_stock/AnalystRatingChangeActivity", context) {
            fillStockParams(paramMap)
        } as? Postcard
    }

    private fun Postcard.fillStockParams(paramMap: Map<String, String>) {
        withString("market_code", paramMap["marketCode"] ?: "")
        withString("stock_name", paramMap["stockName"] ?: "")
        withString("stock_code", paramMap["stockCode"] ?: "")
    }
}
