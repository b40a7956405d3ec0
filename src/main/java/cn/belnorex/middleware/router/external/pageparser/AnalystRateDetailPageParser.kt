/*
 * Builds a route to the analyst rating change screen, copying marketCode, stockName and stockCode
 * from the parameter map into the extras market_code, stock_name and stock_code.
 */
package cn.belnorex.middleware.router.external.pageparser

import android.content.Context
import cn.belnorex.middleware.router.internal.RouteManager
import com.alibaba.android.arouter.facade.Postcard
import routing.PageParser

class AnalystRateDetailPageParser : PageParser {

    override fun parse(context: Context?, paramMap: Map<String, String>): Postcard? {
        // Missing keys become empty strings, and a routeTo result that is not a Postcard makes
        // parse return null.
        return RouteManager.routeTo("/belnorex_stock/AnalystRatingChangeActivity", context) {
            this.withString(
                "market_code",
                paramMap["marketCode"] ?: ""
            )
            this.withString(
                "stock_name",
                paramMap["stockName"] ?: ""
            )
            this.withString(
                "stock_code",
                paramMap["stockCode"] ?: ""
            )
        } as? Postcard
    }
}
