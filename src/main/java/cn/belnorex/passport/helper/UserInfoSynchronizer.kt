/*
 * Copies a freshly fetched user info object onto the current UserEntity, saves it and announces a
 * login. updateAccountFromUserInfo writes the profile fields first, then the account status
 * fields. It then replaces the client list with a newly built tree: one client holding one account
 * entity with its fund, securities and VA sub-accounts. UserManager.persistUserData runs only
 * after every field is set, and the LoginEvent is posted last.
 */
package cn.belnorex.passport.helper

import account.LoginEvent
import livebus.LiveBus
import app.resources3.StringResourceIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.response.ZeroUserInfoVo
import cn.belnorex.user.account.entity.AccountEntity
import cn.belnorex.user.account.entity.ClientEntity
import cn.belnorex.user.account.entity.FnzAccountEntity
import cn.belnorex.user.account.entity.HsAccountEntity
import cn.belnorex.user.account.entity.HsSubAccountEntity
import cn.belnorex.user.account.entity.UserEntity
import cn.belnorex.user.service.UserManager

/**
 * 获取用户信息后，同步到当前账户
 */
object UserInfoSynchronizer {

    /**
     * 用用户信息更新当前账户的资料和资金账户，保存后发出登录事件
     */
    fun updateAccountFromUserInfo(
        currentAccount: UserEntity,
        userInfoVo: ZeroUserInfoVo?
    ) {
        // Copying into a local val lets the compiler smart-cast it to non-null inside the if. A
        // null userInfoVo leaves the account untouched, skips the save and posts no event.
        val userData = userInfoVo
        if (userData != null) {
            //基础信息部分
            val userProfileOld = currentAccount.getCurrentUserProfile(0)
            userProfileOld.nickName = userData.nickname ?: ""
            userProfileOld.avatarUrl = userData.userIcon ?: ""
            userProfileOld.phoneNum = userData.phoneNum ?: ""
            userProfileOld.email = userData.email ?: ""
            userProfileOld.gender = userData.gender
            userProfileOld.signature = userData.signature ?: ""
            userProfileOld.privacy = userData.privacy ?: ""
            userProfileOld.areaCode = userData.areaCode ?: ""
            userProfileOld.hasLoginPass = userData.isHasLoginPass
            userProfileOld.openPhoneNum = userData.openPhoneNum ?: ""
            userProfileOld.openAreaCode = userData.openAreaCode ?: ""
            userProfileOld.openCustEmail = userData.openCustEmail ?: ""
            userProfileOld.riskLevel = userData.riskType
            userProfileOld.esopStatus = userData.esopStatus
            userProfileOld.isOutStock = userData.isOutStock
            userProfileOld.canOpenVAAccount = userData.canOpenVAAccount
            userProfileOld.pi = userData.pi
            userProfileOld.dvKnowledge = userData.dvKnowledge
            userProfileOld.isKocUser = userData.isKocUser
            // The HK stock level (3: standard account) that isOpenAccount reads is the user's account level.
            userProfileOld.hkStockLev = userData.accountLevel

            //账户部分
            currentAccount.accountStatus.openAcctStatus = userData.openStatus
            currentAccount.accountStatus.accountLevel = userData.accountLevel
            currentAccount.accountStatus.hideA = userData.isHideA
            currentAccount.accountStatus.bcan = userData.bcan
            currentAccount.accountStatus.bcanStatus = userData.bstatus
            currentAccount.accountStatus.accountType = userData.acctType
            currentAccount.accountStatus.isWealthOnlyFlag = userData.isWealthOnlyFlag
            currentAccount.accountStatus.wealthCanOpen = userData.isWealthCanOpen
            val clients = ArrayList<ClientEntity>()
            // No Context is passed in, so the client name is read through the application context.
            val containerAccountName: String = BaseApp.getAppContext().getString(StringResourceIds.containerAccountName)
            // This is true only when the flag is exactly "1"; null or any other value gives false.
            val agreeGreyJoinTrade = userData.isAgreeGreyTradeProtocol == "1"
            val items = ArrayList<AccountEntity>()
            val hsAccts = ArrayList<HsSubAccountEntity>()
            // Takes the first capital account whose fundaccType is 0; if there is none, both its
            // account and its type become empty strings.
            hsAccts.add(
                HsSubAccountEntity(
                    userData.trdAccount ?: "",
                    userData.capitalAccounts.find { it.fundaccType == 0 }?.capitalAccount ?: "",
                    userData.capitalAccounts.find { it.fundaccType == 0 }?.accountType ?: "",
                    1
                )
            )
            val hsAccount = HsAccountEntity("hsAccount", hsAccts)
            val fnz = FnzAccountEntity(userData.fundAccount ?: "", "")
            val vaAccts = java.util.ArrayList<HsSubAccountEntity>()
            // Same lookup as above but for fundaccType 3, using the same trade account.
            vaAccts.add(
                HsSubAccountEntity(
                    userData.trdAccount ?: "",
                    userData.capitalAccounts.find { it.fundaccType == 3 }?.capitalAccount ?: "",
                    userData.capitalAccounts.find { it.fundaccType == 3 }?.accountType ?: "",
                    1
                )
            )
            val vaAccount = HsAccountEntity("vaAccount", vaAccts)
            items.add(
                AccountEntity(
                    0,
                    0x0100000000000000L,
                    1,
                    fnz,
                    hsAccount,
                    vaAccount
                )
            )
            clients.add(
                ClientEntity(
                    0,
                    containerAccountName,
                    "",
                    "",
                    0,
                    1,
                    -1,
                    -1L,
                    items,
                    0,
                    agreeGreyJoinTrade,
                    ""
                )
            )
            // The previous client list is replaced as a whole, not merged, so none of its entries
            // remain on the account.
            currentAccount.clientList = clients
            // Saving comes before the event, so listeners are notified only after persistUserData
            // has returned.
            UserManager.persistUserData()
            LiveBus.channel(LoginEvent::class.java).liveEvent.post(true)
        }
    }
}
