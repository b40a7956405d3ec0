/*
 * Builds the JockeyActivity postcard from a url and two switch parameters.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

class JockeyRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.router().build("/belnorex_middleware/JockeyActivity")
            .withString("web.url", paramMap["url"] ?: "")
            .withBoolean("need_to_login", paramMap["isLogin"] == "1")
            .withBoolean("need_check_trade_account", paramMap["isOpenAcc"] == "1")
    }
}
