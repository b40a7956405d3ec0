/*
 * Opens TradeCapitalFlowActivity on a currency tab chosen from moneyType.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class TradeCapitalFlowRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // The match is exact and case-sensitive: "USD" gives "1" and "CNY" gives "2", while "usd",
        // any other value or a missing key gives "0".
        val index = when (paramMap["moneyType"] ?: "") {
            "USD" -> "1"
            "CNY" -> "2"
            else -> "0"
        }
        return ArouterManager.router().build("/belnorex_trade/TradeCapitalFlowActivity")
            .withString("key_capital_flow_show_index", index)
    }
}
