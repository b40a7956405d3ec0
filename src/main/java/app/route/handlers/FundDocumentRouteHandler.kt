/*
 * Builds the FundDocumentActivity postcard, forwarding productId and productCode as KEY_PRODUCT_ID
 * and KEY_PRODUCT_CODE; each absent value becomes an empty string.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

/** 公募基金相关单据 */
class FundDocumentRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_fund/FundDocumentActivity")
            .withString("KEY_PRODUCT_ID", paramMap["productId"] ?: "")
            .withString("KEY_PRODUCT_CODE", paramMap["productCode"] ?: "")
    }
}
