/*
 * Builds the CryptoDetailActivity postcard, mapping assetId to asset_id and stockType to
 * stock_type; each missing value is sent as an empty string.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class CryptoDetailRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_va/CryptoDetailActivity")
            .withString("asset_id", paramMap["assetId"] ?: "")
            .withString("stock_type", paramMap["stockType"] ?: "")
    }
}
