/*
 * Builds the FundTradeOrderDetailActivity postcard keyed by the request's orderId.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

/** 基金交易详情 */
class FundTradeOrderDetailRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? {
        val orderId = paramMap["orderId"]
        // A null or empty orderId returns null with no postcard built; past this check orderId is
        // smart-cast to a non-null String.
        if (orderId.isNullOrEmpty()) return null

        return ArouterManager.router().build("/belnorex_trade/FundTradeOrderDetailActivity")
            .withString("key_order_id", orderId)
    }
}
