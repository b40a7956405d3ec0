/*
 * Keeps one shared in-memory user, loaded from AccountStore, and exposes its fields to the rest of
 * the app through getters, setters and permission checks. Profile values are read from the profile
 * of the user's current client id. Account-level values come from AccountLookup, keyed by a client
 * id and the account id that getClientStatus returns for it. Some setters write to the store at
 * once; others only change memory until persistUserData or another persisting setter runs. Network
 * refreshes run on Dispatchers.IO, or in the object's own scope, and write their results back into
 * currentUser before persisting.
 */
package cn.belnorex.user.service

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.belnorex.constant.AccountType
import cn.belnorex.constant.OpenAccountStatus
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.logger.Logs
import cn.belnorex.passport.helper.AccountLookup
import cn.belnorex.passport.helper.UserInfoSynchronizer
import cn.belnorex.passport.service.UserCodeService
import cn.belnorex.user.account.entity.AccountStatusOpenAcctRejectReason
import cn.belnorex.user.account.entity.ClientEntity
import cn.belnorex.user.account.entity.OriginUserEntity
import cn.belnorex.user.account.entity.UserEntity

import app.data.source.TripleSource
import app.messenger.UserInfoUpdateStatusMessenger
import app.prefs.PreferenceFacade
import app.util.NumberParser

import account.AccountStore
import account.openstatus.OpenAccountStatusHelper

import bus.EventBus

import com.google.gson.JsonObject

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserManager {

    /**
     * The scope names no dispatcher, so launch and async here run on Dispatchers.Default. Because
     * of the SupervisorJob, a failed child does not cancel the scope or later work started in it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Loaded once when the object is first touched, and replaced only by reloadUser; every persist
     * and flush call goes to the store held here at that moment.
     */
    private var store = AccountStore.load()

    /**
     * Every getter reads through this reference, so after reloadUser all of them see the newly
     * loaded account.
     */
    private var currentUser: UserEntity = store.getCurrentAccount()

    fun getUser(): UserEntity = currentUser

    /**
     * Reads the stored accounts again (the login persists the user through setAccount2). currentUser
     * is replaced rather than mutated, so anyone holding the previous UserEntity keeps the old object.
     */
    fun reloadUser() {
        store = AccountStore.load()
        currentUser = store.getCurrentAccount()
    }

    /**
     * Returns at once without waiting; the fetch runs in the object's scope, so callers cannot
     * tell when or whether it finished.
     */
    fun refreshMyUserInfoAndPersist() {
        scope.launch { getMyUserInfoAndPersist() }
    }

    /**
     * Sends the session and uin held in memory at call time. A null response leaves the user
     * unchanged and writes nothing.
     */
    suspend fun getMyUserInfoAndPersist() = withContext(Dispatchers.IO) {
        val vo = getLoginRepository().fetchUserInfo(getSession2(), getUin2(), 412351405045L)
        vo?.let {
            UserInfoSynchronizer.updateAccountFromUserInfo(currentUser, it)
        }
    }

    /**
     * Switches to IO, because the update below writes through the store and fetches user info.
     */
    suspend fun persistMyUserInfo(data: LoginResponse.Data) {
        withContext(Dispatchers.IO) {
            updateUserInfoData(currentUser, data)
        }
    }

    /**
     * Always writes to the profile for client id 0, not the current client id. The order is: set
     * nickname and avatar, fetch and apply the server's user info, then persist, so the stored
     * result reflects both steps.
     */
    suspend fun updateUserInfoData(currentAccount: UserEntity, data: LoginResponse.Data) {
        val currentUserProfile = currentAccount.getCurrentUserProfile(0)
        currentUserProfile.nickName = data.nickName
        currentUserProfile.avatarUrl = data.avatar
        getMyUserInfoAndPersist()
        persistUserData()
    }

    /**
     * Clears the store's persisted keys only and does not reassign currentUser, so the getters
     * keep returning the in-memory values until reloadUser runs.
     */
    fun flushUser() {
        store.clearPersistedKeys()
    }

    //访问令牌
    fun getAccessToken2(): String = currentUser.userBaseEntity.accessToken
    /**
     * Persists at once, unlike the uin, session, quote token, refresh token, login id and salt
     * setters below.
     */
    fun setAccessToken2(accessToken: String) {
        currentUser.userBaseEntity.accessToken = accessToken;store.persist()
    }

    //UIN
    fun getUin2(): String = currentUser.userBaseEntity.uin

    /**
     * Memory only; the value survives a restart only if a later call persists the store.
     */
    fun setUin2(uin: String) {
        currentUser.userBaseEntity.uin = uin
    }

    //会话
    fun getSession2(): String = currentUser.userBaseEntity.session

    fun setSession2(session: String) {
        currentUser.userBaseEntity.session = session
    }

    fun getQuotToken2(): String = currentUser.userBaseEntity.quotToken

    fun setQuotToken2(quotToken: String) {
        currentUser.userBaseEntity.quotToken = quotToken
    }

    fun getRefreshToken2(): String = currentUser.userBaseEntity.refreshToken

    fun setRefreshToken2(refreshToken: String) {
        currentUser.userBaseEntity.refreshToken = refreshToken
    }

    fun getLoginId2(): Long = currentUser.userBaseEntity.loginId
    fun setLoginId2(loginId: Long) {
        currentUser.userBaseEntity.loginId = loginId
    }

    fun getLoginSalt2(): String = currentUser.userBaseEntity.loginSalt
    fun setLoginSalt2(loginSalt: String) {
        currentUser.userBaseEntity.loginSalt = loginSalt
    }


    fun getAccountType2() = currentUser.accountStatus.accountType

    fun isPersonalAccount(): Boolean {
        return getAccountType2() == AccountType.PERSONAL_ACCOUNT.type
    }

    fun isCompanyAccount(): Boolean {
        return getAccountType2() == AccountType.COMPANY_ACCOUNT.type
    }

    /**
     * Profile getters from here on resolve the profile through getCurrentClientId, so after
     * setCurrentClientId they read another client's profile.
     */
    fun getAccount2(): String = currentUser.getCurrentUserProfile(getCurrentClientId()).account

    @SuppressLint("WrongConstant")
    fun setAccount2(account: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).account = account
        store.putAccount(account, currentUser)
    }

    fun getNickName2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).nickName

    fun setNickName2(nickName: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).nickName = nickName
        store.persist()
    }

    fun getAvatarUrl2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).avatarUrl

    fun getSignature2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).signature

    fun getGender2(): Int = currentUser.getCurrentUserProfile(getCurrentClientId()).gender

    fun getRiskLevel2(): Int = currentUser.getCurrentUserProfile(getCurrentClientId()).riskLevel

    fun getCustType2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).custType

    /**
     * Not persisted, unlike setNickName2 and setEmail2.
     */
    fun setCustType2(custType: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).custType = custType
    }

    fun getPwdStatus2(): Int = currentUser.customer.pwdStatus

    fun getBioPwdStatus2(): Int = currentUser.customer.bioPwdStatus

    fun getDvKnowledge2(): Int = currentUser.getCurrentUserProfile(getCurrentClientId()).dvKnowledge

    fun getEmail2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).email

    fun setEmail2(email: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).email = email
        persistUserData()
    }

    /**
     * 隐私声明
     */
    fun getPrivacy2(): String = currentUser.getCurrentUserProfile(
        getCurrentClientId()
    ).privacy

    fun getOpenCustEmail2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).openCustEmail

    fun getOpenPhoneNum2(): String?  = currentUser.getCurrentUserProfile(
        getCurrentClientId()
    ).openPhoneNum

    fun getOpenAreaCode2(): String? = currentUser.getCurrentUserProfile(
        getCurrentClientId()
    ).openAreaCode

    /**
     * Sets both fields on the same profile, then persists once; setArea below does the same for
     * the non-open phone fields.
     */
    fun setOpenArea(areaCode: String, phone: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).openAreaCode = areaCode
        currentUser.getCurrentUserProfile(getCurrentClientId()).openPhoneNum = phone
        persistUserData()
    }

    fun getAreaCode2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).areaCode

    fun getPhoneNum2(): String? = currentUser.getCurrentUserProfile(getCurrentClientId()).phoneNum

    fun setArea(areaCode: String, phone: String) {
        currentUser.getCurrentUserProfile(getCurrentClientId()).areaCode = areaCode
        currentUser.getCurrentUserProfile(getCurrentClientId()).phoneNum = phone
        persistUserData()
    }

    fun isHkStockLevel2(): Boolean = currentUser.getCurrentUserProfile(
        getCurrentClientId()
    ).hkStockLev == 2

    /**
     * hkStockLev 2 and 3 are checked separately; any other level makes both methods return false.
     */
    fun isHkStockLevel3(): Boolean = currentUser.getCurrentUserProfile(getCurrentClientId()).hkStockLev == 3

    fun getNasdaqPi(): Int? = currentUser.getCurrentUserProfile(getCurrentClientId()).nasdaqPI

    fun getPi2(): Int? = currentUser.getCurrentUserProfile(getCurrentClientId()).pi

    /**
     * TextUtils.equals treats null safely, so a null custType gives false instead of throwing.
     */
    fun isCustTypeFour(): Boolean {
        return TextUtils.equals(currentUser.getCurrentUserProfile(getCurrentClientId()).custType, "4")
    }

    fun isOutStock2() = currentUser.getCurrentUserProfile(getCurrentClientId()).isOutStock

    fun getOriginData(): OriginUserEntity = currentUser.originData


    fun persistUserData() {
        store.persist()
    }

    /**
     * The value called client status here is the account id from AccountLookup.getAccountId. The
     * default sub-account, capital account and permission lookups take it as their second
     * argument.
     */
    private fun getClientStatus(clientId: Int): Int {
        return AccountLookup.getAccountId(clientId);
    }

    /**
     * Checks only that uin and session are non-empty; the access token plays no part.
     */
    fun hasUinAndSession(): Boolean = currentUser.userBaseEntity.uin.isNotEmpty()
            && currentUser.userBaseEntity.session.isNotEmpty()

    fun getTradeUnlockTime2(): Long = currentUser.customer.tradeUnlockTime

    /**
     * Memory only; isTradePwdRecentlyVerified reads this value, and -1 there means no unlock
     * recorded.
     */
    fun setTradeUnlockTime2(time: Long) {
        currentUser.customer.tradeUnlockTime = time
    }

    fun getCustomerId2(): Int = currentUser.customer.customerId

    /**
     * The cycle is stored in minutes (default 60) and converted to milliseconds. Example: 60 gives
     * 3,600,000 ms; an unlock 10 minutes ago gives 600,000, which is less, so the result is true.
     * An unlock time of -1 always gives false.
     */
    fun isTradePwdRecentlyVerified(): Boolean {
        val verifyingCycleMillis = PreferenceFacade.helper.getInt("SECURITY_SETTINGS_TRADE_PWD_CYCLE", "", 60) * 60000L
        val tradeUnlockTime = getTradeUnlockTime2()
        return if (-1L == tradeUnlockTime) {
            false
        } else {
            val trulyTime = System.currentTimeMillis() - tradeUnlockTime
            trulyTime < verifyingCycleMillis
        }
    }

    fun getKocUserFlag(): Int {
        return currentUser.getCurrentUserProfile(getCurrentClientId()).isKocUser
    }

    fun isOtherFlagOff(): Boolean {
        return false
    }

    /**
     * Level 1 or level 2 being on is enough; the US and CN checks below follow the same rule.
     */
    fun isHkQuotEnabled(): Boolean = currentUser.quotLevelEntity.hk.lv2.onOff ||
            currentUser.quotLevelEntity.hk.lv1.onOff

    fun isUsQuotEnabled(): Boolean = currentUser.quotLevelEntity.us.lv2.onOff ||
            currentUser.quotLevelEntity.us.lv1.onOff

    fun isCnQuotEnabled(): Boolean = currentUser.quotLevelEntity.cn.lv2.onOff ||
            currentUser.quotLevelEntity.cn.lv1.onOff

    /**
     * 按市场代码判断行情是否开启，未知市场按港股处理
     */
    fun isQuotEnabled(marketCode: String): Boolean {
        // The match is case-sensitive: "SZ" and "SH" both use the CN levels, while a lowercase
        // "us" falls through to the HK check.
        return when (marketCode) {
            "US" -> isUsQuotEnabled()
            "SZ" -> isCnQuotEnabled()
            "SH" -> isCnQuotEnabled()
            "HK" -> isHkQuotEnabled()
            else -> isHkQuotEnabled()
        }
    }

    /**
     * The comparison ignores case, so a client key of "m" also counts.
     */
    fun isMarketCodeM() = getClientKey().equals("M", true)

    /**
     * fnz子账号层级ID
     */
    fun getSubAcctHierarchyId(clientId: Int): String =
        AccountLookup.getFirstAccount(clientId)?.fnzAccount?.subAcctHierarchyId
            ?: ""

    /**
     * fnz账户id
     */
    fun getFnzAcctId(clientId: Int): String =
        AccountLookup.getFirstAccount(clientId)?.fnzAccount?.fnzAcctId ?: ""

    /**
     * Falls back to "--" for display, while getFnzAcctId falls back to "". Only the "" form works
     * with the isNotEmpty checks below.
     */
    fun getFnzAcctIdOrDefault(): String =
        AccountLookup.getFirstAccount(getCurrentClientId())?.fnzAccount?.fnzAcctId
            ?: "--"

    fun hasFnzAccount(clientId: Int): Boolean {
        return getFnzAcctId(clientId).isNotEmpty()
    }

    /**
     * Gives the same result as hasFnzAccount(getCurrentClientId()), since both test the first
     * account's fnzAcctId for non-empty.
     */
    fun hasCurrentFnzAccount(): Boolean {
        return AccountLookup.getFirstAccount(
            getCurrentClientId()
        )?.fnzAccount?.fnzAcctId?.isNotEmpty() ?: false
    }

    fun getHsClientId(clientId: Int): String =
        AccountLookup.getFirstAccount(clientId)?.hsAccount?.hsClientId ?: ""

    /**
     * Returns "--" when no client matches the id or its sign status is null.
     */
    fun getDerivativeSignStatus(clientId: Int): String =
        AccountLookup.findClient(clientId)?.derivativeSignStatus ?: "--"

    fun isFlagOff(): Boolean {
        return false
    }

    /**
     * Uses the client id passed in, unlike most profile getters, which use the current client id.
     */
    fun getCompleteRiskFlag(clientId: Int): Int {
        return currentUser.getCurrentUserProfile(clientId).isCompleteRisk
    }

    fun getLoginRepository(): UserLoginRepository {
        return loginRepositoryHolder.value
    }

    /**
     * Created on the first getLoginRepository call. Kotlin's default lazy is synchronized, so
     * concurrent first calls share a single repository.
     */
    val loginRepositoryHolder = lazy {
        createLoginRepository()
    }

    private fun createLoginRepository(): UserLoginRepository {
        return UserLoginRepository()
    }

    /**
     * Refreshes the customer info (the trade password status that the open-account status and the
     * trade password checks read); the profile part stays as it is (null).
     */
    suspend fun getUserAccountInfo(uin: String, loginId: Long, clientId: Int): JsonObject? = withContext(Dispatchers.IO) {
        // The customer's pwdStatus is copied and persisted only when it is non-null; otherwise the
        // stored status stays as it was.
        NetProviderService.userPlainProvider.getCustomerInfo(uin).mapStrictSuccess().customer?.pwdStatus?.let {
            currentUser.customer.pwdStatus = it
            persistUserData()
        }
        null
    }

    fun getSalt2(): String? {
        return currentUser.customer.salt
    }

    /**
     * The stored time is read as epoch milliseconds; with no client or no time, the current time
     * is returned.
     */
    fun getNorthAgreeDate(clientId: Int): Date =
        AccountLookup.findClient(clientId)?.northAgreeTime?.let { Date(it) } ?: Date()

    fun getClientList(): List<ClientEntity> = currentUser.clientList

    /**
     * 资金账号
     */
    fun getCapitalAccount(clientId: Int): String? {
        // Picks the default sub-account by the client id and its account id from getClientStatus;
        // null if there is none.
        return AccountLookup.getDefaultSubAccount(clientId, getClientStatus(clientId))?.capitalAccount
    }

    /**
     * A null or unparseable capital account gives 0.
     */
    fun getCapitalAccountNumber(clientId: Int): Long = NumberParser.parseLongValueOrDefault(getCapitalAccount(clientId), 0)

    /**
     * Always reads the first client's first account and its first HS sub-account, whatever the
     * current client id is; empty string if any step is missing.
     */
    fun getBrokerAccount(): String = currentUser.clientList.firstOrNull()?.accounts?.firstOrNull()?.hsAccount?.subAccounts?.firstOrNull()?.brokerAccount ?: ""

    val capitalAccountOfFirst: String
        get() = currentUser.clientList
            .firstOrNull()
            ?.accounts?.firstOrNull()
            ?.hsAccount?.subAccounts?.firstOrNull()?.capitalAccount ?: ""
    /**
     * Same path as capitalAccountOfFirst, but through the VA account's sub-accounts.
     */
    val vaCapitalAccount: String
        get() = currentUser.clientList
            .firstOrNull()
            ?.accounts?.firstOrNull()
            ?.vaAccount?.subAccounts?.firstOrNull()?.capitalAccount ?: ""

    fun getQuotLevelEntity(): QuotLevelEntity? = currentUser.quotLevelEntity

    /**
     * Assigns, persists, then posts the update message, so listeners that react to it read the new
     * quote levels.
     */
    fun setQuotLevelEntity(quotLevelEntity: QuotLevelEntity) {
        currentUser.quotLevelEntity = quotLevelEntity
        store.persist()
        EventBus.of(TripleSource::class.java).first.post(UserInfoUpdateStatusMessenger(true))
    }

    /**
     * 是否已设置独立登陆密码
     */
    fun hasLoginPass(): Boolean? = currentUser.getCurrentUserProfile(getCurrentClientId()).hasLoginPass

    fun getCurrentClientId(): Int = currentUser.currentClientId

    fun getCurrentClientStatus(): Int = getClientStatus(getCurrentClientId())

    /**
     * A null id is stored as 0, and the change is persisted at once.
     */
    fun setCurrentClientId(clientId: Int?) {
        currentUser.currentClientId = clientId ?: 0
        store.persist()
    }

    /**
     * Passes the first account's id, while checkPermission and checkPermissionFor pass
     * AccountLookup.getAccountId. The two ids can differ for the same client.
     */
    fun checkAccountPermission(flag: Long, clientId: Int): Boolean {
        return AccountLookup.hasPermission(flag, clientId, getFirstAccountId(clientId))
    }

    fun checkPermission(flag: Long): Boolean {
        return AccountLookup.hasPermission(flag, getCurrentClientId(), getCurrentClientStatus())
    }

    fun checkPermissionFor(flag: Long, clientId: Int): Boolean {
        return AccountLookup.hasPermission(flag, clientId, getClientStatus(clientId))
    }

    fun isOpenAccountNotStarted(): Boolean {
        return OpenAccountStatusHelper.getOpenAccountStatus() == OpenAccountStatus.NOT_START
    }

    fun isOpenAccountEditing(): Boolean {
        return OpenAccountStatusHelper.getOpenAccountStatus() == OpenAccountStatus.EDITING
    }

    fun isOpenAccountComplete(): Boolean {
        return OpenAccountStatusHelper.getOpenAccountStatus() == OpenAccountStatus.COMPLETE
    }

    /**
     * 保证金账号升级的状态
     */
    fun getMarginUpgradeStatus(clientId: Int): Int = AccountLookup.findClient(clientId)?.marginUpgradeStatus ?: 0

    /**
     * A missing client leaves nothing to change, but the store is still persisted.
     */
    fun setMarginUpgradeStatus(clientId: Int, status: Int) {
        AccountLookup.findClient(clientId)?.marginUpgradeStatus = status
        store.persist()
    }

    /**
     * The request runs in the object's scope, not the caller's, and the caller suspends on await.
     * Cancelling the caller does not cancel the request. An unparseable uin is sent as 0.
     */
    suspend fun updateMarginStatus(clientId: Int): Int {
        val deferred = scope.async {
            val data = UserCodeService.requestMarginStatus(NumberParser.parseLongOrDefault(getUin2(), 0L), clientId)
            var marginStatus = 0
            // Only the first apply-info entry counts. A negative status is logged, not stored, and
            // 0 is returned; no entry or null status also returns 0.
            data?.applyInfoList?.firstOrNull()?.status?.let { status ->
                val intValue = status.toInt()
                Logs.info("margin apply info status = $intValue")
                if (intValue < 0) {
                    Logs.warn("margin upgrade status is invalid")
                } else {
                    setMarginUpgradeStatus(clientId, intValue)
                    marginStatus = intValue
                }
            }
            marginStatus
        }
        return deferred.await()
    }

    fun isEsopUser(): Boolean {
        return currentUser.getCurrentUserProfile(getCurrentClientId()).userMark == "user_from_esop"
    }

    /**
     * True when the client's account id from AccountLookup is non-zero; this does not read the
     * margin upgrade status.
     */
    fun hasMarginUpgrade(clientId: Int): Boolean = getClientStatus(clientId) != 0

    /**
     * 1900..1999 is inclusive, the same [1900, 2000) band that getMarginAmount uses.
     */
    fun isMarginUpgraded(clientId: Int): Boolean = getMarginUpgradeStatus(clientId) in 1900..1999


    /**
     * [1900,2000)被视为保证金已开通
     */
    fun getMarginAmount(clientId: Int, upgradeStatus: Int): Long {
        // Example: with upgradeStatus 1950, the default sub-account's capital account is parsed.
        // With 1800, AccountLookup.getCapitalAccount for the same client and account id is parsed
        // instead. Either source gives 0 when null or unparseable.
        return if (upgradeStatus in 1900..1999) getCapitalAccountNumber(
            clientId
        ) else
            NumberParser.parseLongValueOrDefault(
                AccountLookup.getCapitalAccount(clientId, getClientStatus(clientId)),
                0,
            )
    }

    fun getClientKey(): String {
        return AccountLookup.getFundAccountType(getCurrentClientId(), getCurrentClientStatus())
    }

    /**
     * Does what getClientKey does, but for the given client id instead of the current one.
     */
    fun getClientKeyFor(clientId: Int): String {
        val accountStatus=AccountLookup.getAccountId(clientId)
        return AccountLookup.getFundAccountType(clientId, accountStatus)
    }

    /**
     * Returns 0 when the client has no first account; checkAccountPermission then passes 0.
     */
    fun getFirstAccountId(clientId: Int): Int{
        return AccountLookup.getFirstAccount(clientId)?.accountId ?: 0
    }

    fun isHideA(): Boolean = currentUser.accountStatus.hideA

    fun getAccountLevel2(): Int = currentUser.accountStatus.accountLevel

    fun canOpenWealth(): Boolean = currentUser.accountStatus.wealthCanOpen

    fun isWealthOnly(): Boolean = currentUser.accountStatus.isWealthOnlyFlag

    fun getWitnessStatus2(): Int = currentUser.accountStatus.witnessStatus

    fun getWitnessWay2(): Int = currentUser.accountStatus.witnessWay

    /**
     * 出证被拒次数
     */
    fun getRejectTimes2(): Int = currentUser.accountStatus.rejectTimes

    /**
     * 开户被拒原因码集合
     */
    fun getOpenAcctRejectReasons2(): List<AccountStatusOpenAcctRejectReason>? =
        currentUser.accountStatus.openAcctRejectReasons

    /**
     * 出证被拒原因
     */
    fun getWitnessRejectReason2(): String {
        return currentUser.accountStatus.witnessRejectReason
    }

    /**
     * 出证被拒原因
     */
    fun getWitnessRejectReasonMsg2(): String {
        return currentUser.accountStatus.witnessRejectReasonMsg
    }

    fun getBcan2(): String = currentUser.accountStatus.bcan

    fun getBcanStatus2() = currentUser.accountStatus.bcanStatus

}
