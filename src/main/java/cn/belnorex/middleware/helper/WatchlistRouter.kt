/*
 * Opens the watchlist group selection screen for a list of portfolios once login is confirmed:
 * openGroupSelector hands navigation to LoginAgent's onLogin callback, which routes to the screen
 * and fills its parameters.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.middleware.agent.LoginAgent
import router.routeTo
import cn.belnorex.data.network.entity.watchlist.Portfolio
import com.alibaba.android.arouter.facade.Postcard

/**
 * 自选路由器。
 */
object WatchlistRouter {

    /***
     * 选择分组入口，外部调用入口。
     */
    @JvmStatic
    fun openGroupSelector(context: Context, portfolios: ArrayList<Portfolio>) {
        LoginAgent.checkLogin(onLogin = { navigateToSelectGroup(context, portfolios) })
    }

    private fun navigateToSelectGroup(
        context: Context,
        portfolios: ArrayList<Portfolio>
    ) {
        // The lambda receives the route's Postcard as this and passes it to fillRouteParams.
        routeTo("/belnorex_watchlist/SelectGroupActivity", context) { fillRouteParams(portfolios, this) }
    }

    /***
     * 填充跳转选择组页面的路由参数。
     */
    private fun fillRouteParams(
        portfolios: ArrayList<Portfolio>,
        postcard: Postcard
    ) {
        // The extras request tab "1" with multiple selection on; withParcelableArrayList requires
        // Portfolio to be Parcelable.
        postcard.withString("watchlist_tab", "1")
        postcard.withBoolean("watchlist_multiple_select", true)
        postcard.withParcelableArrayList("watchlist_portfolio_list", portfolios)
    }

}
