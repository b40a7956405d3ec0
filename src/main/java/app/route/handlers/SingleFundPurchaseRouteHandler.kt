/*
 * Builds the SingleFundPurchaseActivity postcard for one fund identified by productId.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class SingleFundPurchaseRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? {
        val productId = paramMap["productId"]
        // A null or empty productId returns null instead of a postcard; after this check productId
        // is a non-null String.
        if (productId.isNullOrEmpty()) return null

        return ArouterManager.router().build("/belnorex_fund/SingleFundPurchaseActivity")
            .withString("KEY_PRODUCT_ID", productId)
    }
}
