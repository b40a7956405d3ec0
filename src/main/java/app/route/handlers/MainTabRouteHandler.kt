/*
 * Opens MainActivity on a tab chosen by name.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class MainTabRouteHandler : RoutePostcardFactory {

    /**
     * Case-sensitive lookup from route name to tab index, for example "news" gives 3 but "News"
     * finds nothing.
     */
    @JvmField
    val tabIndexByName = mapOf(
        "portfolio" to 0,
        "trade" to 1,
        "wealthmanage" to 2,
        "news" to 3,
        "me" to 4
    )

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // An unknown or absent name gives null, so no tab_index extra is added and MainActivity
        // opens with none.
        val tabIndex = tabIndexByName[paramMap["name"]]
        return ArouterManager.router().build("/belnorex_app/MainActivity")
            .apply { tabIndex?.let { withInt("tab_index", it) } }
    }
}
