/*
 * Opens the watchlist group selection screen for a list of portfolios, passing the screen its
 * settings as route extras.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.router.internal.RouteManager

object SelectGroupHelper {

    @JvmStatic
    fun toSelectGroupActivity(context: Context, portfolios: ArrayList<Portfolio>) {
        // Routing is wrapped in LoginAgent.checkLogin rather than called directly.
        LoginAgent.checkLogin({
            RouteManager.routeTo("/belnorex_watchlist/SelectGroupActivity", context) {
                // The tab is passed as the string "1", not an int, and multiple selection is
                // switched on; the portfolio list travels as a parcelable list.
                withString("watchlist_tab", "1")
                withBoolean("watchlist_multiple_select", true)
                withParcelableArrayList("watchlist_portfolio_list", portfolios)
            }
        })
    }
}
