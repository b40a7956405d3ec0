/*
 * Builds the FeaturedNewsListActivity postcard, passing the type parameter on as
 * news_featured_type, or an empty string when it is absent.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class FeaturedNewsRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_news/FeaturedNewsListActivity")
            .withString("news_featured_type", paramMap["type"] ?: "")
    }
}
