/*
 * Routes to the research tab screen, passing the tab parameter as KEY_CATEGORY, or an empty string
 * when it is absent.
 */
package app.route.handlers

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import app.route.RoutePostcardFactory

/**
 * 投研广场
 */
class ResearchTabRouteHandler : RoutePostcardFactory {
    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.getInstance()
            .build("/belnorex_fund/ResearchTabActivity")
            .withString("KEY_CATEGORY", paramMap["tab"] ?: "")
    }
}
