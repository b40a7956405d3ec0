/*
 * Gates IPO screens behind account checks and routes to IPO pages. checkTradeAccount runs its
 * callback only after the AccountGuard chain passes. routeTo picks how much checking a URL needs
 * from two "1"-or-not flags and then navigates with RouteManager.
 */
package cn.belnorex.stock.helper

import account.AccountGuard
import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.helper.TransactionAuthHelper
import cn.belnorex.middleware.model.NewStockConfigModel
import cn.belnorex.middleware.router.internal.RouteManager

/**
 *@ClassName: StockIpoHelper
 *@Description: 打新相关的helper
 */
internal object StockIpoHelper {

    /**
     * The checks are chained in order (account, then HS account, then trade access) and resolved
     * by one check call. next runs only on success; any failure just logs and calls nothing.
     */
    fun checkTradeAccount(context: Context, model: NewStockConfigModel?, next: () -> Unit) {
        AccountGuard.instance()
            .requireAccount(context)
            .requireHsAccount(context)
            .requireTradeAccess(context)
            .check(
                { runNext(next) },
                { logIpoTradeUnavailable() }
            )
    }

    fun routeTo(context: Context, stockTrade: String, login: String, url: String) {
        // A stockTrade of "1" needs the most checks: login, then an opened HS account, then
        // TransactionAuthHelper, and only then navigation. Any other value falls through to the
        // login flag.
        when (stockTrade) {
            "1" -> {
                LoginAgent.checkLogin(onLogin = {
                    AccountGuard.instance().requireHsAccount(context).check(
                        { TransactionAuthHelper.checkAuth(context) { RouteManager.navigate(url) } },
                        { Logs.d("the user hs account is not opened, can't go to ipo subscription record page") }
                    )
                })
            }
            else -> {
                // Only the exact string "1" asks for login first. Anything else, including an
                // empty string, navigates at once.
                when (login) {
                    "1" -> {
                        LoginAgent.checkLogin(onLogin = {
                            RouteManager.navigate(url)
                        })
                    }
                    else -> {
                        RouteManager.navigate(url)
                    }
                }
            }
        }
    }

    private fun runNext(next: () -> Unit) {
        next.invoke()
    }

    private fun logIpoTradeUnavailable() {
        Logs.d("the user is not opened hs account, can't go to ipo trade page")
    }
}
