/*
 * Answers user, account and client queries for IUserProtocol callers by delegating to the
 * UserManager singleton and to AccountLookup. Its only field of its own is the uin seen by the
 * last watchlist check. Most getters return a UserManager value unchanged, turning a nullable
 * string into "" with the elvis operator. The current-client methods first read
 * UserManager.getCurrentClientId and then query by that id. Several public methods forward to one
 * shared UserManager call, so changing that call changes all of them, and setters and the clear,
 * reload and logout methods forward writes to UserManager.
 */
package cn.belnorex.user.service

import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.protocol.IUserProtocol
import cn.belnorex.passport.helper.AccountLookup
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import java.util.Date

/**
 * ARouter registers this class under this exact path string, so a lookup by any other string will
 * not reach it.
 */
@Route(path = "/belnorex_user/belnorex_provider/UserProtocol")
class UserProtocolImpl : IUserProtocol {

    override fun getCityCode(): String {
        return UserManager.getPhoneNum2() ?: ""
    }

    override fun getChannelCode(): String {
        return UserManager.getPrivacy2()
    }

    override fun getDeviceToken(): String {
        return UserManager.getSalt2() ?: ""
    }

    override fun getOsVersion(): String {
        return UserManager.getBcan2()
    }

    override fun getAppVersion(): String {
        return UserManager.getSession2()
    }

    /**
     * Prefixes the value from getUserId (UserManager.getQuotToken2) with "bearer " and a space: an
     * id of "abc" gives "bearer abc", and an empty id still gives "bearer " rather than an empty
     * string.
     */
    override fun getDeviceId(): String {
        return "bearer ${getUserId()}"
    }

    override fun getUserId(): String {
        return UserManager.getQuotToken2()
    }

    override fun getAccount(): String {
        return UserManager.getAccount2()
    }

    override fun getLoginToken(): String {
        return UserManager.getSignature2() ?: ""
    }

    override fun getToken(): String {
        return UserManager.getUin2()
    }

    override fun getKycStatus(): Int {
        return UserManager.getGender2()
    }

    override fun getUserAvatar(): String {
        return UserManager.getAvatarUrl2() ?: ""
    }

    /**
     * Has no override, so it is not part of IUserProtocol and can be called only through this
     * concrete class; the same holds for getNickName, isAutoLogin, isTradeLocked and the other
     * methods here without override.
     */
    fun getAccessToken(): String {
        return UserManager.getFnzAcctIdOrDefault()
    }

    fun getNickName(): String {
        return UserManager.getNickName2() ?: ""
    }

    override fun getUserPhone(): String {
        return UserManager.capitalAccountOfFirst
    }

    override fun getUserEmail(): String {
        return UserManager.getEmail2() ?: ""
    }

    override fun getLastLoginTime(): Long {
        return UserManager.getLoginId2()
    }

    override fun getUserSalt(): String {
        return UserManager.vaCapitalAccount
    }

    override fun getSessionId(): String {
        return UserManager.getSession2()
    }

    override fun getLocale(): String {
        return UserManager.getBcanStatus2()
    }

    /**
     * Comparing with true maps a null or false result of hasLoginPass to false, so an unknown
     * login state is reported as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return UserManager.hasLoginPass() == true
    }

    fun isAutoLogin(): Boolean {
        return UserManager.hasUinAndSession()
    }

    /**
     * Reads the same isTradePwdRecentlyVerified call as isAgreementPending, so the two methods
     * always return the same value.
     */
    override fun isDeveloperMode(): Boolean {
        return UserManager.isTradePwdRecentlyVerified()
    }

    /**
     * Reads the isAgreeGreyMarketTrade flag of the current client's entity, and a client id that
     * AccountLookup cannot find gives false. save() sets this same flag to true, so after save()
     * this returns true for that client.
     */
    override fun isAccountFrozen(): Boolean {
        return AccountLookup.findClient(UserManager.getCurrentClientId())?.isAgreeGreyMarketTrade
            ?: false
    }

    override fun isLocked(): Boolean {
        return UserManager.isOpenAccountEditing()
    }

    /**
     * True when vaCapitalAccount is non-empty; getUserSalt returns that same string, so this
     * equals getUserSalt().isNotEmpty().
     */
    override fun isNewUser(): Boolean {
        return UserManager.vaCapitalAccount.isNotEmpty()
    }

    override fun isKycPassed(): Boolean {
        return UserManager.hasCurrentFnzAccount()
    }

    override fun isWhitelisted(): Boolean {
        return UserManager.getKocUserFlag() == 1
    }

    override fun isMinor(): Boolean {
        return UserManager.isHkQuotEnabled()
    }

    override fun isTokenExpired(): Boolean {
        return UserManager.isCompanyAccount()
    }

    override fun isRiskEvaluated(): Boolean {
        return AccountLookup.hasType1Client()
    }

    /**
     * Short-circuits: when isFirstLaunch (isHkStockLevel2) is true, isTradeEnabled
     * (isHkStockLevel3) is not called.
     */
    override fun isOpenAccount(): Boolean {
        return isFirstLaunch() || isTradeEnabled()
    }

    override fun isVipUser(): Boolean {
        return UserManager.isOtherFlagOff()
    }

    override fun isEmailVerified(): Boolean {
        return UserManager.isFlagOff()
    }

    /**
     * Resolves the default client's type through getCurrentClientType and tests it against the set
     * in isClientTypeSupported: a type of 8 gives true, a type of 2 gives false.
     */
    override fun isRealNameRequired(): Boolean {
        return isClientTypeSupported(getCurrentClientType())
    }

    /**
     * Only type 2 passes isClientTypeEnabled, and 2 is outside the 3, 8, 9 set, so for one client
     * this and isRealNameRequired are never both true.
     */
    fun isCurrentClientTypeEnabled(): Boolean {
        return isClientTypeEnabled(getCurrentClientType())
    }

    override fun isSpecialUser(): Boolean {
        return UserManager.getPi2() == 1
    }

    override fun isTradeEnabled(): Boolean {
        return UserManager.isHkStockLevel3()
    }

    override fun isGuestUser(): Boolean {
        return UserManager.isOpenAccountComplete()
    }

    override fun isBiometricEnabled(): Boolean {
        return UserManager.isOutStock2()
    }

    override fun isPasswordSet(): Boolean {
        return UserManager.isWealthOnly()
    }

    override fun getUserType(): Int {
        return UserManager.getBioPwdStatus2()
    }

    override fun isFirstLaunch(): Boolean {
        return UserManager.isHkStockLevel2()
    }

    override fun isNeedUpgrade(): Boolean {
        return UserManager.canOpenWealth()
    }

    override fun isSecurityCheckPassed(): Boolean {
        return UserManager.isHideA()
    }

    fun isTradeLocked(): Boolean {
        return UserManager.isCnQuotEnabled()
    }

    override fun isPushEnabled(): Boolean {
        return UserManager.isCustTypeFour()
    }

    override fun hasPermissionFlag(permissionFlag: Long): Boolean {
        return UserManager.checkPermission(permissionFlag)
    }

    override fun isMarketSupported(marketCode: String): Boolean {
        return UserManager.isQuotEnabled(marketCode)
    }

    override fun isClientTypeSupported(clientType: Int): Boolean {
        return when (clientType) {
            3 -> true
            8 -> true
            9 -> true
            else -> false
        }
    }

    override fun isClientTypeEnabled(clientType: Int): Boolean {
        return (clientType == 2)
    }

    override fun isRiskAcknowledged(): Boolean {
        return UserManager.isMarketCodeM()
    }

    override fun isHsAccountBound(): Boolean {
        return UserManager.isOpenAccountNotStarted()
    }

    /**
     * Only a value of exactly 0 counts as read; any other number, including negatives, gives
     * false.
     */
    override fun isAgreementRead(): Boolean {
        return UserManager.getDvKnowledge2() == 0
    }

    override fun isSignedAgreement(): Boolean {
        return UserManager.isPersonalAccount()
    }

    /**
     * Parses getToken (UserManager.getUin2) as a Long: "12345" gives 12345, while an empty,
     * non-numeric or out-of-range string gives 0 because toLongOrNull returns null.
     */
    override fun getPermissionFlags(): Long {
        return getToken().toLongOrNull()?: 0L
    }

    override fun getRegisterChannel(): Int {
        return UserManager.getRiskLevel2()
    }

    override fun getQuotLevel(): QuotLevelEntity? {
        return UserManager.getQuotLevelEntity()
    }

    override fun getSignLabel(): String {
        return UserManager.getOpenCustEmail2() ?: ""
    }

    /**
     * The getMarginUpgradeStatus value for the current client becomes the second argument of
     * getMarginAmount, the same pairing getHSFundAcctIdNumber takes explicitly. toInt keeps only
     * the low 32 bits, so 2147483648 becomes -2147483648.
     */
    override fun getPendingCount(): Int {
        val clientId = UserManager.getCurrentClientId()
        val accountId = UserManager.getMarginUpgradeStatus(clientId)
        return UserManager.getMarginAmount(clientId, accountId).toInt()
    }

    override fun getRegion(): String {
        return UserManager.getBrokerAccount()
    }

    fun getCompanyId(): Int {
        return UserManager.getCurrentClientStatus()
    }

    override fun isEsop(): Boolean {
        return UserManager.isEsopUser()
    }

    override fun getCustomerId(): Int {
        return UserManager.getCustomerId2()
    }

    override fun getClientFlagCode(): Int {
        return UserManager.getPwdStatus2()
    }

    override fun getSubAccountName(): String {
        return UserManager.getOpenPhoneNum2() ?: ""
    }

    override fun getSignature(): String {
        return UserManager.getEmail2() ?: ""
    }

    override fun getLoginUin(): String {
        return UserManager.getUin2()
    }

    override fun getClientRiskLevel(clientId: Int): Int {
        return UserManager.getMarginUpgradeStatus(clientId)
    }

    // True when the client's level lies in [200, 1900)
    fun isClientRiskLevelInRange(clientId: Int): Boolean {
        val level = getClientRiskLevel(clientId)
        // until excludes the upper bound: levels 200 and 1899 give true, while 199 and 1900 give
        // false.
        return level in 200 until 1900
    }

    override fun getRiskCompleteStatus(clientId: Int): Int {
        return UserManager.getCompleteRiskFlag(clientId)
    }

    override fun getClientSecurityLevel(clientId: Int): String {
        return UserManager.getSubAcctHierarchyId(clientId)
    }

    override fun getClientAccountId(clientId: Int): String {
        return UserManager.getDerivativeSignStatus(clientId)
    }

    fun getClientStatusCode(clientId: Int): String {
        return UserManager.getDerivativeSignStatus(clientId)
    }

    override fun getClientStatusText(clientId: Int): String {
        return UserManager.getHsClientId(clientId)
    }

    override fun getClientName(clientId: Int): String {
        return UserManager.getFnzAcctId(clientId)
    }

    override fun getClientLevel(clientId: Int): Int {
        return AccountLookup.getClientType(clientId)
    }

    override fun getClientOpenDate(clientId: Int): Date? {
        return UserManager.getNorthAgreeDate(clientId)
    }

    override fun getClientRemark(clientId: Int): String {
        return UserManager.getClientKeyFor(clientId)
    }

    override fun getDefaultClientId(): Int {
        return UserManager.getCurrentClientId()
    }

    /**
     * Searches every client, then each of its accounts, then each HS sub-account. It returns the
     * clientId of the first client in list order that has a sub-account whose capitalAccount
     * equals hsFundAccountId. When two clients share that value the earlier one wins, and no match
     * gives null.
     */
    override fun getHsFundAccountType(hsFundAccountId: String): Int? {
        return run {
            UserManager.getClientList().forEach { clientEntity ->
                clientEntity.accounts.forEach { accountEntity ->
                    accountEntity.hsAccount.subAccounts.forEach {
                        if (it.capitalAccount == hsFundAccountId) {
                            // forEach is inline, so return@run leaves all three loops and the run
                            // block at once with this client id.
                            return@run clientEntity.clientId
                        }
                    }
                }
            }
            // Reached only after every sub-account has been checked without a match.
            return@run null
        }
    }

    override fun getHSFundAcctIdNumber(clientId: Int, upgradeStatus: Int): Long {
        return UserManager.getMarginAmount(clientId, upgradeStatus)
    }

    override fun getClientType(clientId: Int): Int {
        return AccountLookup.getClientType(clientId)
    }

    /**
     * Passes the default client id to getClientLevel, which calls AccountLookup.getClientType, the
     * same lookup that getClientType(clientId) uses.
     */
    fun getCurrentClientType(): Int {
        return getClientLevel(getDefaultClientId())
    }

    override fun getUserNickName(): String {
        return UserManager.getNickName2() ?: ""
    }

    override fun getLoginType(): Int {
        return UserManager.getAccountType2()
    }

    /**
     * An opened (broker) account is one whose sub-account carries its trade account; the user info gives
     * every client an account entry, opened or not.
     */
    override fun hasTradeAccount(clientId: Int): Boolean {
        // Each safe call stops at a missing link: no first account, no HS account or no
        // sub-accounts give null, which isNullOrEmpty treats as empty, so the result is false.
        // Only the first sub-account is checked, and an empty brokerAccount also gives false.
        return !AccountLookup.getFirstAccount(clientId)?.hsAccount?.subAccounts?.firstOrNull()?.brokerAccount.isNullOrEmpty()
    }

    override fun hasActiveFNZTradingAcct(clientId: Int): Boolean {
        return UserManager.hasFnzAccount(clientId)
    }

    override fun hasActiveHsTradingAcct(clientId: Int): Boolean {
        return UserManager.getHsClientId(clientId).isNotEmpty()
    }

    override fun hasClientPermission(permissionFlag: Long, clientId: Int): Boolean {
        return UserManager.checkPermissionFor(permissionFlag, clientId)
    }

    override fun checkClientPermission(permissionFlag: Long, clientId: Int): Boolean {
        return UserManager.checkAccountPermission(permissionFlag, clientId)
    }

    override suspend fun fetchClientStatus(clientId: Int): Int {
        return UserManager.updateMarginStatus(clientId)
    }

    override suspend fun fetchUserInfo(uin: String, loginId: Long, clientId: Int): JsonObject? {
        return UserManager.getUserAccountInfo(uin, loginId, clientId)
    }

    override fun setAccessToken(accessToken: String) {
        UserManager.setAccessToken2(accessToken)
    }

    override fun setQuotLevel(entity: QuotLevelEntity) {
        UserManager.setQuotLevelEntity(entity)
    }

    override fun setNickName(nickName: String) {
        UserManager.setNickName2(nickName)
    }

    /**
     * Writes the same UserManager value as setAgreeTime, so either setter overwrites the time the
     * other stored.
     */
    override fun setLastActiveTime(time: Long) {
        UserManager.setTradeUnlockTime2(time)
    }

    override fun setUin(uin: String) {
        UserManager.setUin2(uin)
    }

    override fun setLoginSalt(loginSalt: String) {
        UserManager.setLoginSalt2(loginSalt)
    }

    /**
     * Calls only flushUser; logout makes the same call and then adds reloadUser.
     */
    override fun clearUserData() {
        UserManager.flushUser()
    }

    fun refreshMyUserInfo() {
        UserManager.refreshMyUserInfoAndPersist()
    }

    /**
     * Forwards to persistUserData; unlike clearUserData and logout, it does not call flushUser.
     */
    override fun clearLoginState() {
        UserManager.persistUserData()
    }

    override fun reloadUser() {
        UserManager.reloadUser()
    }

    override fun getLoginSalt(): String {
        return UserManager.getLoginSalt2()
    }

    override fun getRiskTier(): Int {
        return UserManager.getRiskLevel2()
    }

    override fun hasMarketPermission(marketCode: String): Boolean {
        return UserManager.isQuotEnabled(marketCode)
    }

    override fun isRealNameVerified(): Boolean {
        return UserManager.isOpenAccountComplete()
    }

    override fun getClientUpgradeStatus(clientId: Int): Int {
        return UserManager.getMarginUpgradeStatus(clientId)
    }

    override fun getCurrentClientId(): Int {
        return UserManager.getCurrentClientId()
    }

    // Status 1 is active, as for the sub-accounts; an unknown client, or one without a status (0: the user info's
    // one client, as UserInfoSynchronizer builds it), is neither active nor locked.
    override fun isClientLocked(clientId: Int): Boolean {
        // Any status other than 0 and 1 counts as locked: status 2 gives true, statuses 1 and 0
        // give false, and a client that findClient cannot find gives false through the elvis
        // default.
        return AccountLookup.findClient(clientId)?.let { it.status != 1 && it.status != 0 } ?: false
    }

    override fun isClientActive(clientId: Int): Boolean {
        // An unknown client makes the left side null, and null == 1 is false.
        return AccountLookup.findClient(clientId)?.status == 1
    }

    /**
     * A trade password verified within the cycle; startup expires it through setAgreeTime(-1).
     */
    override fun isAgreementPending(): Boolean {
        return UserManager.isTradePwdRecentlyVerified()
    }

    override fun setAgreeTime(time: Long) {
        UserManager.setTradeUnlockTime2(time)
    }

    override fun getRefreshToken(): String {
        return UserManager.getRefreshToken2()
    }

    override fun isCertifiedUser(): Boolean {
        return UserManager.getAccountLevel2() == 3
    }

    override fun isAccountActivated(): Boolean {
        // True when the current client has an FNZ account or else a non-empty HS client id; the
        // second check runs only when the first is false.
        return UserManager.hasCurrentFnzAccount() || UserManager.getHsClientId(UserManager.getCurrentClientId()).isNotEmpty()
    }

    override fun isProfileComplete(): Boolean {
        // A null or empty nickname gives false; a nickname made only of spaces counts as complete,
        // since isNullOrEmpty does not trim.
        return !UserManager.getNickName2().isNullOrEmpty()
    }

    /**
     * Clears the stored user, then drops the one held in memory (reloadUser reads the store again).
     */
    override fun logout() {
        UserManager.flushUser(); UserManager.reloadUser()
    }

    override fun isInviteHidden(): Boolean {
        return UserManager.isCompanyAccount()
    }

    override fun isMonthlyReportHidden(): Boolean {
        return !hasTradeAccount()
    }

    // A cash account is the sub-account of fund account type "0".
    override fun isCashAccountOpened(): Boolean {
        // Null and empty capital accounts both give false; stockOverview returns this same value,
        // with null turned into "".
        return !UserManager.getCapitalAccount(UserManager.getCurrentClientId()).isNullOrEmpty()
    }

    override fun getAcctId(): Int {
        return UserManager.getFirstAccountId(UserManager.getCurrentClientId())
    }

    override fun getSubAcctId(): Int {
        // The hierarchy id is a string: "42" gives 42, while an empty, non-numeric or
        // out-of-Int-range string gives 0.
        return UserManager.getSubAcctHierarchyId(UserManager.getCurrentClientId()).toIntOrNull() ?: 0
    }

    // The user info names no A-share (northbound) account: the HS client id is the account of every market (set for each
    // client with an account), so it is not this one, and the trade pages offer the northbound opening.
    override fun getCnhAccount(): String {
        return ""
    }

    override fun stockOverview(): String {
        return UserManager.getCapitalAccount(UserManager.getCurrentClientId()).orEmpty()
    }

    override fun isAltStockOverview(): Boolean {
        return UserManager.isMarketCodeM()
    }

    override fun cryptoOverview(): String {
        return AccountLookup.getFirstAccount(UserManager.getCurrentClientId())?.vaAccount?.hsClientId.orEmpty()
    }

    override fun otherOverview(): String {
        return UserManager.getFnzAcctId(UserManager.getCurrentClientId())
    }

    // Login type 2 is the user id / email login.
    override fun isEmailLogin(): Boolean {
        // Compares with 2, the same number that MultiLoginType.UidEmail carries as its loginType.
        return UserManager.getUser().getCurrentUserProfile(UserManager.getCurrentClientId()).loginType == 2
    }

    override fun isEntranceHidden(): Boolean {
        return UserManager.isWealthOnly()
    }

    override fun isSimplifiedMode(): Boolean {
        return UserManager.isCompanyAccount()
    }

    override fun needBindPersonalAccount(): Boolean {
        return !AccountLookup.hasType1Client()
    }

    override fun isAiEnabled(): Boolean {
        // A null agentInfo makes the left side null and gives false; only the exact string "1"
        // returns true.
        return CommonManager.getInstance().agentInfo?.status == "1"
    }

    override fun save() {
        // Sets the flag on the entity that findClient returns for the current client, which
        // isAccountFrozen then reads. An unknown client makes this a no-op, and nothing here
        // writes the change to storage.
        AccountLookup.findClient(UserManager.getCurrentClientId())?.isAgreeGreyMarketTrade = true
    }

    // The user ("" when logged out) of the last watchlist check; null before the first, which
    // therefore asks for one load.
    private var watchlistUin: String? = null

    /**
     * Reports whether the user differs from the one seen on the previous call and stores the new
     * one, so each change is reported once. A first call with uin "7" returns true (null vs "7"),
     * a repeat returns false, and after logout the "" uin returns true once. A second caller
     * asking right after the first sees false.
     */
    override fun needRefreshWatchlist(): Boolean {
        val uin = if (isLoggedIn()) getLoginUin() else ""
        val changed = watchlistUin != uin
        watchlistUin = uin
        return changed
    }
}
