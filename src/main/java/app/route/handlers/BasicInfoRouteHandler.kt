/*
 * Builds the BasicInfoActivity postcard, adding a client id extra only when clientId resolves to a
 * usable integer.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import app.util.NumberParser
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager

/** 基本信息 */
class BasicInfoRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        // A blank clientId such as "  " becomes 0. An absent one is not blank, so it goes to the
        // parser like any other value.
        val paramRnId: Int = if (paramMap["clientId"]?.isBlank() == true) 0
        else NumberParser.parseIntValueOrDefault(paramMap["clientId"], Int.MAX_VALUE)

        return ArouterManager.router().build("/belnorex_mine/BasicInfoActivity").apply {
            // Int.MAX_VALUE acts as "no value", so that result leaves KEY_CLIENT_ID out instead of
            // sending it.
            if (paramRnId != Int.MAX_VALUE) { withInt("KEY_CLIENT_ID", paramRnId) }
        }
    }
}
