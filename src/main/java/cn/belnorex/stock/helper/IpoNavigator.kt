/*
 * Sends the user to IPO pages once the login and account checks each route needs have passed. The
 * navigation or callback runs only when those checks succeed, and a failed account chain only
 * logs.
 */
package cn.belnorex.stock.helper

import account.check.AccountCheckChain
import android.content.Context
import app.login.LoginHelper
import app.margin.RouteNavigator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.TransactionAuthHelper
import cn.belnorex.middleware.model.NewStockConfigModel

object IpoNavigator {

    fun navigateIpo(
        context: Context,
        stockTrade: String,
        login: String,
        url: String,
    ) {
        // Flags match only the string "1", and the trade flag wins over the login flag. A trade
        // route needs login, an opened account and a trade-password status check; a login-only
        // route needs just login; otherwise the URL opens at once.
        if (stockTrade == "1") {
            LoginHelper.checkLogin(loginAction = {
                AccountCheckChain.create()
                    .requireOpenAccount(context)
                    .runWithFallback(
                        {
                            TransactionAuthHelper.routeToUrlAfterCheckTradePwdStatus(context) {
                                RouteNavigator.navigate(url)
                            }
                        },
                        { Logs.d("the user hs account is not opened, can't go to ipo subscription record page") }
                    )
            })
        } else if (login == "1") {
            LoginHelper.checkLogin(loginAction = {
                RouteNavigator.navigate(url)
            })
        } else {
            RouteNavigator.navigate(url)
        }
    }

    fun checkHsAccountThen(
        context: Context,
        newStockConfigModel: NewStockConfigModel?,
        next: () -> Unit,
    ) {
        // Checks run in order: verification, opened account, then notification popup. next runs
        // only if the whole chain passes.
        AccountCheckChain.create()
            .requireVerification(context)
            .requireOpenAccount(context)
            .requireNotificationPopup(context)
            .runWithFallback(
                { next.invoke() },
                { Logs.d("the user is not opened hs account, can't go to ipo trade page") }
            )
    }
}
