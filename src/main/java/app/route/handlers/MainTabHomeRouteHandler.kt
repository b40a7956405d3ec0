/*
 * Opens MainActivity on tab index 4, the same index MainTabRouteHandler gives to "me".
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class MainTabHomeRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_app/MainActivity")
            .withInt("tab_index", 4)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
