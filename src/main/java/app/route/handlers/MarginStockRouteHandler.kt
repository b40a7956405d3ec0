/*
 * Builds the margin-stock postcard, choosing between two activities according to the debug switch.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import singleton.DebugSwitch

class MarginStockRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // The debug switch also changes the extra's spelling. In debug the RN activity gets
        // "marketCode", otherwise MarginStockActivity gets "market_code"; both take their value
        // from the marketCode parameter.
        val useRn = DebugSwitch.isDebugMode()
        val path = if (useRn) "/belnorex_market/MarginStockRnActivity" else "/belnorex_market/MarginStockActivity"
        val marketCodeKey = if (useRn) "marketCode" else "market_code"

        return ArouterManager.router().build(path)
            .withString(marketCodeKey, paramMap["marketCode"] ?: "")
    }
}
