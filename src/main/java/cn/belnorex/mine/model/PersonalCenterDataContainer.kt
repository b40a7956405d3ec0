/*
 * Builds the ordered list of section models for a personal center screen, reading login, account
 * and unread state from the middleware user protocol on each build. buildModels clears and refills
 * one shared list. It puts a company account header or a user info header first, then entrance
 * shortcuts, banners, option lists and a closing divider. Click lambdas look up the current
 * activity or view only when tapped. The user info and banner models live across builds and are
 * updated rather than recreated.
 */
package cn.belnorex.mine.model

import android.view.View
import cn.belnorex.base.manager.AppActivityManager
import cn.belnorex.base.utils.JsonUtil
import config.TradeSettings
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.R as MiddlewareR
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountMaskHelper
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.RoutePathHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.mine.R

class PersonalCenterDataContainer {

    /**
     * buildModels clears and refills this same list and returns it, so a caller holding an earlier
     * result sees it change on the next build.
     */
    private val models = mutableListOf<Any>()

    /**
     * Created once with the login state at construction; buildModels refreshes its login flag and
     * profile fields instead of making a new instance.
     */
    private var userInfoModel = UserInfoModel(MiddlewareManager.userProtocol.isLoggedIn())

    /**
     * Added to the output only while its banners list is non-empty.
     */
    var bannerModel = BannerModel()
        private set

    /**
     * Returns a new model on each call with five shortcuts; each click handler reads the current
     * activity when tapped and does nothing if there is none.
     */
    fun getEntranceCenterModel(): EntranceCenterModel = EntranceCenterModel(
        items = listOf(
            EntranceItemModel(R.string.mine_quote_level, R.drawable.mine_ic_quote_level, null) {

                Logs.info("click to enter my quote level page")

                AppActivityManager.instance.currentActivity?.let {
                    Navigator.openQuoteLevelPage(it)
                }
            },
            EntranceItemModel(MiddlewareR.string.middleware_base_data, R.drawable.mine_ic_base_data, null) {

                Logs.info("click to enter personal info page")

                AppActivityManager.instance.currentActivity?.let {
                    Navigator.openWebPage(
                        it,
                        RoutePathHelper.buildPath("/common/brokerage/"),
                        it.getString(R.string.mine_base_data),
                        showTitleBar = true,
                        fullScreen = false,
                        hideStatusBar = false
                    )
                }
            },
            EntranceItemModel(MiddlewareR.string.middleware_trade_statement, R.drawable.mine_ic_trade_statement, null) {

                Logs.info("click to enter personal info page")

                AppActivityManager.instance.currentActivity?.let {
                    Navigator.openWebPage(
                        it,
                        RoutePathHelper.buildPath("/common/fund-trade/report/"),
                        it.getString(MiddlewareR.string.middleware_trade_statement),
                        showTitleBar = true,
                        fullScreen = false,
                        hideStatusBar = false
                    )
                }
            },
            EntranceItemModel(MiddlewareR.string.middleware_deposit, R.drawable.mine_ic_deposit, null) {

                Logs.info("click to enter personal info page")

                AppActivityManager.instance.currentActivity?.let {
                    Navigator.openWebPage(
                        it,
                        RoutePathHelper.buildPath("/security/#/deposit/bank-area?fromPage=securities"),
                        it.getString(MiddlewareR.string.middleware_deposit),
                        showTitleBar = true,
                        fullScreen = false,
                        hideStatusBar = false
                    )
                }
            },
            EntranceItemModel(R.string.mine_more_service, R.drawable.mine_ic_more_service, null) {

                // While the notification popup is enabled, this shortcut shows an alert with the
                // popup message, or a fallback retry text when that message is null, and routes
                // nowhere.
                if (NotificationPopupHelper.isEnabled) {

                    AppActivityManager.instance.currentActivity?.let {
                        DialogManager.createAlertDialog(
                            context = it,
                            text = NotificationPopupHelper.getMessage(it) ?: it.getString(
                                R.string.middleware_upgrading_retry_later
                            ),
                            confirmBtnTxt = it.getString(R.string.middleware_confirm)
                        ).show()
                    }

                } else {

                    Logs.info("click to enter more service page")

                    AppActivityManager.instance.currentActivity?.let {
                        RouteManager.routeTo("/belnorex_trade/TradeAllServiceActivity", it) {
                            withInt("key_function_service_type", 1)
                        }
                    }
                }
            }
        )
    )

    /**
     * Returns a fresh mutable list so buildModels can append an extra item without affecting lists
     * from other builds.
     */
    fun createOptionItems(): MutableList<OptionItemModel> =
        mutableListOf(
            OptionItemModel.createOptionItem(
                4,
            ),
            OptionItemModel.createOptionItem(
                5,
            ),
            OptionItemModel.createOptionItem(
                6,
            )
        )

    /**
     * accts replaces the account list parsed from storage and decides hasMoreAccount; the null
     * default counts as zero accounts.
     */
    fun buildModels(accts: List<LoginResponse.acct>? = null): List<Any> {

        models.clear()

        // The company header needs both stored JSON entries to parse; if either yields null, the
        // personal user info header is used instead.
        if (MiddlewareManager.userProtocol.hasCompanyAccount()
            && MiddlewareManager.userProtocol.isLoggedIn()
        ) {
            val reader = TradeSettings

            val data = JsonUtil.fromJson<LoginResponse.Data>(
                reader.read("company_account_list"),
                LoginResponse.Data::class.java
            )

            val acct = JsonUtil.fromJson(
                reader.read("current_company_account"),
                LoginResponse.acct::class.java
            )

            if (data != null && acct != null) {
                data.acctList = accts
                // hasMoreAccount is true only for two or more accounts: null or one account gives
                // false, two gives true.
                models.add(
                    CompanyAccountModel(
                        accountNum = acct.tradeAccount,
                        companyName = acct.companyName,
                        custId = data.custId,
                        onAccountClick = {
                            onCompanyAccountClick(data, acct, it)
                        },
                        hasMoreAccount = (accts?.size ?: 0) > 1
                    )
                )
            }
        }

        // At this point the list can hold only the company header, so emptiness means that header
        // was not added.
        if (models.isEmpty()) {

            userInfoModel.isLoggedIn = MiddlewareManager.userProtocol.isLoggedIn()

            // Profile fields are filled only when the model reports itself shown; otherwise it is
            // still added, keeping whatever values it held before.
            if (userInfoModel.isShown) {
                userInfoModel.avatar = MiddlewareManager.userProtocol.getAvatarUrl()

                var nickName: String = MiddlewareManager.userProtocol.getNickName()

                // An empty nickname falls back to the masked account string, so the header does
                // not show a blank name.
                if (nickName.isEmpty()) {

                    Logs.info("user nickName is empty, user profile's account")

                    nickName =
                        AccountMaskHelper.mask(MiddlewareManager.userProtocol.getAccount())
                }
                userInfoModel.nickName = nickName

                val isCompanyClient = MiddlewareManager.userProtocol.isCompanyClient(
                    MiddlewareManager.currentClientType
                )

                val isESOPClient =
                    MiddlewareManager.userProtocol.isEsopClient(MiddlewareManager.currentClientType)

                // Points are shown only for clients that are neither company nor ESOP; a company
                // client gets false even when it is not ESOP.
                val isShowPoint = !isCompanyClient && !isESOPClient

                userInfoModel.setIsShowPoint(isShowPoint)

                Logs.info(
                    "isShowPoint = ${userInfoModel.getIsShowPoint()}, " +
                            "isCompanyClient = $isCompanyClient, " +
                            "isESOPClient = $isESOPClient"
                )

                userInfoModel.point =
                    MiddlewareManager.userProtocol.getPointBalance()
            }

            models.add(userInfoModel)
        }

        Logs.info("banner models isEmpty = ${bannerModel.banners.isEmpty()}")

        // After the header the order is fixed: shortcuts unless hidden, banners when present, an
        // unread entry, then the main options and a divider.
        if (!MiddlewareManager.userProtocol.isEntranceHidden()) {
            models.add(getEntranceCenterModel())
        }

        if (!bannerModel.banners.isEmpty()) {
            models.add(bannerModel)
        }

        // An unread item gets its own option list ahead of the main options, but only when a
        // current activity exists to build it from.
        if(MiddlewareManager.userProtocol.getUnreadCount() > 0) {
            AppActivityManager.instance.currentActivity?.let {
                models.add(
                    OptionListModel(listOf(OptionItemModel.createUnreadItem(it)))
                )
            }
        }

        val options = createOptionItems()

        // The unread count is read again, so a positive count also appends one more item to the
        // main options, besides the separate unread list above.
        if (MiddlewareManager.userProtocol.getUnreadCount() > 0) {
            options.add(OptionItemModel.createOptionItem(7))
        }

        models.add(
            OptionListModel(options)
        )
        models.add(DividerModel())

        return models
    }

    companion object {
        /**
         * Switches to the given company account through the passport protocol, using the tapped
         * view's context.
         */
        fun onCompanyAccountClick(
            data: LoginResponse.Data,
            acct: LoginResponse.acct,
            it: View
        ) {
            MiddlewareManager.passportProtocol.switchCompanyAccount(
                it.context,
                data,
                acct
            )
        }
    }
}
