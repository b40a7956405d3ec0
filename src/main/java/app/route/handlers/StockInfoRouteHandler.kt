/*
 * Opens StockInfoActivity for an asset, deriving the market from the asset id.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import cn.belnorex.middleware.helper.StockUtils
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import java.util.Locale

class StockInfoRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // Uppercasing with Locale.ROOT keeps the result independent of the device language; a
        // missing assetId becomes an empty string before uppercasing.
        val assetId = (paramMap["assetId"] ?: "").uppercase(Locale.ROOT)

        // The market code comes from the uppercased id, and the whole uppercased id is also sent
        // as stock_code.
        return ArouterManager.router().build("/belnorex_stock/StockInfoActivity")
            .withString("market_code", StockUtils.getMarketFromAssetId(assetId))
            .withString("stock_code", assetId)
            .withString("stock_type", paramMap["stockType"] ?: "")
    }
}
