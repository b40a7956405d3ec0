package cn.belnorex.middleware.protocol

import android.content.Context
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject
import java.util.Date

/**
 * 账户模块接口
 */
interface IUserProtocol : IProvider {

    /**
     * 上下文注册
     */
    override fun init(context: Context?) {}

    /**
     * 获取设备Id
     */
    fun getDeviceId(): String

    /**
     * 获取登录uin
     */
    fun getLoginUin(): String

    /**
     * 获取会话Id
     */
    fun getSessionId(): String

    /**
     * 获取登录类型
     */
    fun getLoginType(): Int

    /**
     * 获取登录令牌
     */
    fun getLoginToken(): String

    /**
     * 获取语言Code
     */
    fun getLocale(): String

    /**
     * 获取App版本号
     */
    fun getAppVersion(): String

    /**
     * 获取Os版本号
     */
    fun getOsVersion(): String

    /**
     * 获取渠道Code
     */
    fun getChannelCode(): String

    /**
     * 子账号名称
     */
    fun getSubAccountName(): String

    /**
     * 是否需要升级
     */
    fun isNeedUpgrade(): Boolean

    /**
     * 是否是白名单
     */
    fun isWhitelisted(): Boolean

    /**
     * 获取登录盐
     */
    fun getLoginSalt(): String

    /**
     * 获取用户Id
     *
     */
    fun getUserId(): String

    /**
     * 是否是首次启动
     */
    fun isFirstLaunch(): Boolean

    /**
     * 获取设备Token
     */
    fun getDeviceToken(): String

    /**
     * 设置当前用户uin
     */
    fun setUin(uin: String)

    /**
     * 设置当前用户salt
     */
    fun setLoginSalt(loginSalt: String)

    /**
     * 设置访问令牌
     */
    fun setAccessToken(accessToken: String)

    /**
     * 是否已设置密码
     */
    fun isPasswordSet(): Boolean

    /**
     * 获取默认账户Id
     */
    fun getDefaultClientId(): Int

    /**
     * 是否支持该账户类型
     */
    fun isClientTypeSupported(clientType: Int): Boolean

    /**
     * 该账户类型是否已开通
     */
    fun isClientTypeEnabled(clientType: Int): Boolean

    /**
     * 是否已确认风险
     */
    fun isRiskAcknowledged(): Boolean

    /**
     * 是否有已激活的HS交易账户
     */
    fun hasActiveHsTradingAcct(clientId: Int = getCurrentClientId()): Boolean

    /**
     * 是否绑定HS账户
     */
    fun isHsAccountBound(): Boolean

    /**
     * A股交易受限: the current client has no active HS (A-share) trading account
     */
    fun isAShareTradeRestricted(): Boolean = !hasActiveHsTradingAcct()

    /**
     * 是否有交易账户
     */
    fun hasTradeAccount(clientId: Int = getCurrentClientId()): Boolean

    /**
     * 是否有已激活的FNZ交易账户
     */
    fun hasActiveFNZTradingAcct(clientId: Int = getCurrentClientId()): Boolean

    /**
     * HS资金账户号
     */
    fun getHSFundAcctIdNumber(
        clientId: Int,
        upgradeStatus: Int = getClientUpgradeStatus(clientId)
    ): Long

    /**
     * 根据HS资金账户获取类型
     */
    fun getHsFundAccountType(hsFundAccountId: String): Int?

    /**
     * 账户权限位标志
     */
    fun getPermissionFlags(): Long

    /**
     * 风险等级
     */
    fun getRiskTier(): Int

    /**
     * 获取当前地区信息
     */
    fun getRegion(): String

    /**
     * 客户端标志码
     */
    fun getClientFlagCode(): Int

    /**
     * 查看账户权限
     */
    fun hasClientPermission(
        permissionFlag: Long,
        clientId: Int
    ): Boolean

    /**
     * 校验账户权限
     */
    fun checkClientPermission(
        permissionFlag: Long,
        clientId: Int
    ): Boolean

    /**
     * 是否有市场权限
     */
    fun hasMarketPermission(marketCode: String): Boolean

    /**
     * 是否支持该市场行情
     */
    fun isMarketSupported(marketCode: String): Boolean

    /**
     * 是否已经有签署协议
     */
    fun isSignedAgreement(): Boolean

    /**
     * 是否已实名认证
     */
    fun isRealNameVerified(): Boolean

    /**
     * 是否是风险评估完成的
     */
    fun isRiskEvaluated(): Boolean

    /**
     * 风险评测完成情况
     */
    fun getRiskCompleteStatus(clientId: Int = getCurrentClientId()): Int

    /**
     * 账户升级状态
     */
    fun getClientUpgradeStatus(clientId: Int): Int

    /**
     * 当前账户是否保证金账户: its upgrade status is in the margin range 1900..1999
     */
    fun isMarginAccount(): Boolean = getClientUpgradeStatus(getCurrentClientId()) in 1900..1999

    /**
     * 保证金升级中: upgrade status in [200, 1900), the range UserProtocolImpl.isClientRiskLevelInRange reads
     */
    fun isUpgrading(clientId: Int): Boolean = getClientUpgradeStatus(clientId) in 200 until 1900

    /**
     * 保证金申请审核中: an application (status above 0) below the upgrade range
     */
    fun isReviewing(clientId: Int): Boolean = getClientUpgradeStatus(clientId) in 1 until 200

    /**
     * 衍生品签署状态 ("1" 已开通); UserProtocolImpl gives it through getClientAccountId
     */
    fun getDerivativeStatus(clientId: Int): String = getClientAccountId(clientId)

    /**
     * 是否ESOP用户
     */
    fun isEsop(): Boolean

    /**
     * 客户号
     */
    fun getCustomerId(): Int

    /**
     * 获取账户状态
     */
    suspend fun fetchClientStatus(clientId: Int): Int

    /**
     * 账户类型
     */
    fun getClientType(clientId: Int): Int

    /**
     * 当前账户id
     */
    fun getCurrentClientId(): Int

    /**
     * 客户名字
     */
    fun getClientName(clientId: Int): String

    /**
     * 账户是否锁定
     */
    fun isClientLocked(clientId: Int): Boolean

    /**
     * 账户是否有效
     */
    fun isClientActive(clientId: Int): Boolean

    /**
     * 账户是否冻结
     */
    fun isAccountFrozen(): Boolean

    /**
     * 获取登录账号ID
     */
    fun getAccount(): String

    /**
     * 获取用户类型
     */
    fun getUserType(): Int

    /**
     * 用户图像
     */
    fun getUserAvatar(): String

    /**
     * 当前用户是否为未登录的游客
     */
    fun isGuestUser(): Boolean

    /**
     * 是否登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 获取用户昵称
     */
    fun getUserNickName(): String

    /**
     * 设置昵称
     */
    fun setNickName(nickName: String)

    /**
     * 获取行情级别
     */
    fun getQuotLevel(): QuotLevelEntity?

    /**
     * 设置行情级别
     */
    fun setQuotLevel(entity: QuotLevelEntity)

    /**
     * 获取用户手机号
     */
    fun getUserPhone(): String

    /**
     * 获取城市代码
     */
    fun getCityCode(): String

    /**
     * 获取用户邮箱
     */
    fun getUserEmail(): String

    /**
     * 获取签名
     */
    fun getSignature(): String

    /**
     * 获取标签
     */
    fun getSignLabel(): String

    /**
     * 是否是开发者模式
     */
    fun isDeveloperMode(): Boolean

    /**
     * 是否被锁定
     */
    fun isLocked(): Boolean

    /**
     * 客户端等级
     */
    fun getClientLevel(clientId: Int): Int

    /**
     * 特殊用户
     */
    fun isSpecialUser(): Boolean

    /**
     * 获取用户token
     */
    fun getToken(): String

    /**
     * 是否已阅读协议
     */
    fun isAgreementRead(): Boolean

    /**
     * 是否有待确认的协议
     */
    fun isAgreementPending(): Boolean

    /**
     * 设置协议同意时间
     */
    fun setAgreeTime(time: Long)

    /**
     * 是否已开户
     */
    fun isOpenAccount(): Boolean

    /**
     * 可否开户: a logged-in user goes to account opening, others log in first
     */
    fun canOpenAccount(): Boolean = isLoggedIn()

    /**
     * 开户前是否需确认: a logged-in user who already holds an account confirms before opening another
     */
    fun shouldConfirmOpenAccount(): Boolean = isLoggedIn() && isOpenAccount()

    /**
     * 设置最近活跃时间
     */
    fun setLastActiveTime(time: Long)

    /**
     * 获取客户端备注
     */
    fun getClientRemark(clientId: Int): String

    /**
     * 获取客户端风险等级
     */
    fun getClientRiskLevel(clientId: Int): Int

    /**
     * 获取客户端状态文案
     */
    fun getClientStatusText(clientId: Int): String

    /**
     * 刷新token
     */
    fun getRefreshToken(): String

    /**
     * 开通的开始时间
     */
    fun getClientOpenDate(clientId: Int): Date?

    /**
     * 推送是否开启
     */
    fun isPushEnabled(): Boolean

    /**
     * 获取客户端安全等级
     */
    fun getClientSecurityLevel(clientId: Int): String

    /**
     * 获取资金账户Id
     */
    fun getClientAccountId(clientId: Int): String

    /**
     * 查看权限
     */
    fun hasPermissionFlag(permissionFlag: Long): Boolean

    /**
     * 是否为VIP用户
     */
    fun isVipUser(): Boolean

    /**
     * 获取用户注册渠道
     */
    fun getRegisterChannel(): Int

    /**
     * 安全检查是否通过
     */
    fun isSecurityCheckPassed(): Boolean

    /**
     * token是否失效
     */
    fun isTokenExpired(): Boolean

    /**
     * 最近一次登录时间
     */
    fun getLastLoginTime(): Long

    /**
     * 用户盐
     */
    fun getUserSalt(): String

    /**
     * 获取KYC状态
     */
    fun getKycStatus(): Int

    /**
     * 是否认证用户
     */
    fun isCertifiedUser(): Boolean

    /**
     * 是否绑定邮箱
     */
    fun isEmailVerified(): Boolean

    /**
     * 获取待处理数量
     */
    fun getPendingCount(): Int

    /**
     * 是否新用户
     */
    fun isNewUser(): Boolean

    /**
     * 是否需要实名
     */
    fun isRealNameRequired(): Boolean

    /**
     * 未成年用户
     */
    fun isMinor(): Boolean

    /**
     * 生物信息
     */
    fun isBiometricEnabled(): Boolean

    /**
     * 交易是否激活
     */
    fun isTradeEnabled(): Boolean

    /**
     * 是否已经通过KYC审核
     */
    fun isKycPassed(): Boolean

    /**
     * 账户是否已激活
     */
    fun isAccountActivated(): Boolean

    /**
     * 资料是否完整
     */
    fun isProfileComplete(): Boolean


    /**
     * 更新用户数据
     */
    fun reloadUser()

    /**
     * 清理用户数据
     */
    fun clearUserData()

    /**
     * 清除登陆状态
     */
    fun clearLoginState()


    /**
     * 获取和更新用户信息
     *
     * @param uin 用户 UIN
     * @param loginId 登录ID
     * @param clientId 资金账户Id
     * @return 返回的用户信息 JSON
     */
    suspend fun fetchUserInfo(uin: String, loginId: Long, clientId: Int): JsonObject?

    /**
     * 登出操作
     */
    fun logout()

    /**
     * The invite entries (the invitation center) are hidden for the current user
     */
    fun isInviteHidden(): Boolean

    /**
     * The monthly report entry is hidden for the current user
     */
    fun isMonthlyReportHidden(): Boolean

    /**
     * The current client has a cash account
     */
    fun isCashAccountOpened(): Boolean

    /**
     * The current client's account id
     */
    fun getAcctId(): Int

    /**
     * The current client's sub-account id
     */
    fun getSubAcctId(): Int

    /**
     * The current client's A-share (northbound) account; empty when there is none
     */
    fun getCnhAccount(): String

    /**
     * The account the stock assets page names
     */
    fun stockOverview(): String

    /**
     * The stock assets page names a margin account
     */
    fun isAltStockOverview(): Boolean

    /**
     * The account the crypto assets page names
     */
    fun cryptoOverview(): String

    /**
     * The account the other assets page names
     */
    fun otherOverview(): String

    /**
     * The user logged in with a user id or email
     */
    fun isEmailLogin(): Boolean

    /**
     * The entrance block of the personal center is hidden
     */
    fun isEntranceHidden(): Boolean

    /**
     * Account settings show the short list
     */
    fun isSimplifiedMode(): Boolean

    /**
     * Switching to a personal account needs one bound first
     */
    fun needBindPersonalAccount(): Boolean

    /**
     * The AI assistant is open to the user
     */
    fun isAiEnabled(): Boolean

    /**
     * Records that the current client signed the grey-market trade protocol (read by isAccountFrozen)
     */
    fun save()

    /**
     * The watchlist groups must be loaded again: the signed-in user is not the one of the last check
     */
    fun needRefreshWatchlist(): Boolean
}
