/*
 * Opens TradeOrderDetailsActivity with four order fields, each sent as an empty string when
 * missing.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class TradeOrderDetailsRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // Input keys must match exactly, including "orderID" with a capital ID and the
        // all-lowercase "hsaccount"; any other spelling yields an empty extra.
        return ArouterManager.router().build("/belnorex_trade/TradeOrderDetailsActivity")
            .withString("key_market_code", paramMap["marketCode"] ?: "")
            .withString("key_order_id", paramMap["orderID"] ?: "")
            .withString("key_order_date", paramMap["orderDate"] ?: "")
            .withString("key_hs_account", paramMap["hsaccount"] ?: "")
    }
}
