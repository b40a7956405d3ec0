package router

import android.content.Context
import app.margin.RouteNavigator

/**
 * The router entry that the fund, IPO and brand views name. Each call hands the page path or link
 * to RouteNavigator, whose route pretreatment resolves app paths, yystock:// links and web
 * addresses alike.
 */
object Router {

    fun navigate(path: String, context: Context? = null): Any? = RouteNavigator.navigate(path, context)

    fun open(path: String, context: Context? = null): Any? = RouteNavigator.navigate(path, context)

    fun route(link: String, context: Context? = null): Any? = RouteNavigator.navigate(link, context)
}
