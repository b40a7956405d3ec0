/*
 * Assembles the mixed row list for the mine page from state fields that are set beforehand and
 * read at build time. buildItems clears the shared items list and refills it in a fixed order:
 * either a company account header or pointsState, then personalNum, the entrances, the banner if
 * it has models, the option list and a placeholder. Set pointCount and banner before calling
 * buildItems, because later changes are not reflected until the next build. resetBanner only
 * removes banner rows from the current list and does not rebuild anything.
 */
package cn.belnorex.mine.model

import app.activity.ActivityStackManager
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import app.prefs.PreferenceFacade
import app.res3.ColorResources
import app.res3.StringIds
import app.margin.RouteNavigator
import cn.belnorex.user.service.UserManager

internal class MinePageViewModel() {
    /**
     * Starts from the login state at construction. When the generic header is used, buildItems
     * updates this same instance in place and adds it to items.
     */
    var pointsState: MineUiState =
        MineUiState(MiddlewareManager.userProtocol.isLoggedIn())
    var banner = BannerItemModel()

    /**
     * Added to every built list whatever its values.
     */
    var personalNum = PersonalNumModel(0, 0)
    /**
     * buildItems clears and refills this list and returns this very instance, so a reference
     * obtained earlier sees later rebuilds.
     */
    val items = mutableListOf<Any>()
    /**
     * Null leaves the price alert entrance's content as an empty string.
     */
    var pointCount: Int? = null
    /**
     * 初始化轮播图数据源
     */
    fun resetBanner() {
        // Rows of other types keep their order. A banner row returns only on a later buildItems
        // call, and only if banner.models is not empty.
        banner = BannerItemModel()
        items.removeAll { it is BannerItemModel }
    }

    /**
     * 构建主要入口列表
     */
    fun buildEntrances(): MineEntranceList {
        // Leaves needLogin at its default true and extraInfo null.
        val firstEntrance = EntranceModel(
            entranceTextRes = StringIds.myQuotesEntranceTitle,
            entranceIconRes = ColorResources.myQuotesEntranceIcon,
            entranceTipsRes = StringIds.myQuotesEntranceTips,
            entranceContentRes = getStringValue(StringIds.myQuotesEntranceContent),
            entranceBgRes = ColorResources.myQuotesEntranceBg,
            clickListener = { openSettings() }
        )

        // Caps the shown count: 1000 is passed as "999+", while 999 or 42 is passed as the number
        // itself.
        val countPoint = pointCount?.run {
            getFormattedString(
                StringIds.priceAlertEntranceCount,
                if (this > 999) "999+" else this
            )
        } ?: ""

        val secondEntrance = EntranceModel(
            entranceTextRes = StringIds.priceAlertEntranceTitle,
            entranceIconRes = ColorResources.priceAlertEntranceIcon,
            entranceTipsRes = StringIds.priceAlertEntranceTips,
            entranceContentRes = countPoint,
            entranceBgRes = ColorResources.priceAlertEntranceBg,
            clickListener = {
                openStockPriceAlert()
            }
        )
        // Always exactly two entrances, in this order.
        return MineEntranceList(listOf(firstEntrance, secondEntrance))
    }

    private fun buildOptionItems(): MutableList<OptionItemModel> {
        return mutableListOf<OptionItemModel>().apply {
            // The add order sets the display order. buildItems later inserts the invite option at
            // index 1, right after this first item.
            add(OptionItemModel.createItemByType(12))
            add(OptionItemModel.createItemByType(11))
            add(OptionItemModel.createItemByType(6))
            add(OptionItemModel.createItemByType(9))
            add(OptionItemModel.createItemByType(10))
        }
    }

    /**
     * 构建完整列表数据
     */
    fun buildItems(accts: List<LoginResponse.acct>? = null): MutableList<Any> {
        // Clearing first means items.isEmpty() below is true exactly when no company header was
        // added.
        items.clear()

        if (UserManager.isCompanyAccount() && MiddlewareManager.userProtocol.isLoggedIn()) {
            val companyAccountListJson =
                PreferenceFacade.getString("company_account_list")
            // Both values come from preferences. If either parsed result is null, no company
            // header is added and the generic header is built instead.
            val companyAccountList =
                JsonUtils.fromJson<LoginResponse.Data?>(companyAccountListJson, LoginResponse.Data::class.java)
            val currentAccountJson =
                PreferenceFacade.getString("current_company_account")
            val currentAccount =
                JsonUtils.fromJson<LoginResponse.acct?>(currentAccountJson, LoginResponse.acct::class.java)
            // acctList is replaced with the accts argument, which may be null, on this parsed copy
            // only. showSwitch is true only for more than one account, e.g. 2 gives true while 1
            // or null gives false.
            if (companyAccountList != null && currentAccount != null) {
                //公司账号列表全量
                companyAccountList.acctList = accts
                //当前登录账户
                val accountHeaderModel = AccountHeaderModel(
                    tradeAccount = currentAccount.tradeAccount,
                    nickName = currentAccount.companyName,
                    uid = companyAccountList.custId,
                    onClickAction = { view ->
                        companyAccountList.run {
                            // Clicking the header re-runs onLoginSuccess with the parsed account
                            // list and the current account.
                            MiddlewareManager.passportProtocol.onLoginSuccess(
                                view.context,
                                this,
                                currentAccount
                            )
                        }
                    },
                    showSwitch = (accts?.size ?: 0) > 1
                )
                items.add(accountHeaderModel)
            }
        }

        //头部模块
        if (items.isEmpty()) {
            // Login state is re-read on each build for non-company users, logged-out users or
            // unparsable company data.
            pointsState.isLoggedIn = MiddlewareManager.userProtocol.isLoggedIn()
            if (pointsState.isLoggedIn) {
                // These fields change only when logged in; when logged out they keep whatever
                // values they last held.
                pointsState.userAgreement = MiddlewareManager.userProtocol.isSignedAgreement()

                // 如果nickName为空的情况
                var nickName = MiddlewareManager.userProtocol.getUserNickName()
                if (nickName.isEmpty()) {
                    //兜底策略-显示脱敏账号
                    Logs.d("user nickName is empty, user profile's account")
                    // An empty nick name falls back to the masked account string.
                    nickName = AccountUtils.maskConnection(MiddlewareManager.userProtocol.getAccount())
                }
                pointsState.privacyPolicy = nickName
                val isCompanyClient =
                    UserManager.isCompanyAccount()
                val isESOPClient =
                    UserManager.isEsopUser()
                // False for company or ESOP users, true for everyone else.
                pointsState.privacyAgreed = !(isCompanyClient || isESOPClient)
                pointsState.marketingEnabled = MiddlewareManager.userProtocol.isPushEnabled()
                Logs.d("isShowPoint = ${pointsState.privacyAgreed}, isCompanyClient = $isCompanyClient, isESOPClient = $isESOPClient")
            }
            items.add(pointsState)
        }

        //个人数据模块
        items.add(personalNum)

        //入口模块
        if (!MiddlewareManager.userProtocol.isEntranceHidden()) {
            // The entrance row is skipped entirely when the protocol reports entrances hidden.
            items.add(buildEntrances())
        }

        //轮播图模块
        if (banner.models.isNotEmpty()) {
            items.add(banner)
        }

        //选项列表模块
        val optionItems = buildOptionItems()

        if (!MiddlewareManager.userProtocol.isInviteHidden()) {
            // Index 1 is valid because buildOptionItems always returns five items, so the invite
            // option becomes the second option.
            optionItems.add(1, OptionItemModel.createItemByType(13))
        }

        OptionListModel(optionItems).let {
            items.add(it)
        }

        //占位view
        items.add(PlaceholderItem())

        // Returns the shared list rather than a copy.
        return items
    }

    companion object {
        fun openSettings() {
            // Does nothing when no activity is current; otherwise it passes that activity to
            // Navigator.openMyQuotes.
            ActivityStackManager.instance.currentActivity?.apply { Navigator.openMyQuotes(this) }
        }

        fun openStockPriceAlert() {
            // The route is requested with isNeedLogin set to true.
            RouteNavigator.navigate(
                "/belnorex_mine/StockPriceAlertActivity",
                isNeedLogin = true
            )
        }
    }
}
