/*
 * Opens TransactionOrderActivity for an asset, with the market derived from its id.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import cn.belnorex.middleware.helper.StockUtils
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import java.util.Locale

class TransactionOrderRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // The id is uppercased with Locale.ROOT before the market lookup, so "abc" and "ABC"
        // resolve the same way; a missing id becomes an empty string.
        val assetId = (paramMap["assetId"] ?: "").uppercase(Locale.ROOT)
        val stockType = paramMap["stockType"] ?: ""

        // Unlike JockeyRouteHandler, the transaction type here is fixed at "0" and both login and
        // trade-account checks are always requested, whatever the parameters.
        return ArouterManager.router().build("/belnorex_trade/TransactionOrderActivity")
            .withString("market_code", StockUtils.getMarketFromAssetId(assetId))
            .withString("stock_code", assetId)
            .withString("stock_type", stockType)
            .withString("key_transaction_type", "0")
            .withBoolean("need_to_login", true)
            .withBoolean("need_check_trade_account", true)
    }
}
