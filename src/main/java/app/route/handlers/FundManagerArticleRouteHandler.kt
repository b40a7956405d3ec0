/*
 * Builds the FundManagerArticleListActivity postcard, forwarding managerId under the same extra
 * name, or an empty string when absent.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class FundManagerArticleRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_fund/FundManagerArticleListActivity")
            .withString("managerId", paramMap["managerId"] ?: "")
    }
}
