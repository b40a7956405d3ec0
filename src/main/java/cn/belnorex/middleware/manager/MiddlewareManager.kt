/*
 * Holds one shared reference to each routed module protocol and answers questions about the
 * default client by combining them. On the object's first access, init asks ArouterManager to
 * inject the @Autowired properties and logs any exception. It then looks up, through
 * RouteNavigator, every property still uninitialized, so the later methods read the fields without
 * checks. Position queries take the default client id from userProtocol and holdings from
 * tradeProtocol, keying stocks as marketCode plus stockCode and funds as productId. Watchlist
 * queries filter newWatchlistProvider's assets by a type tag, and the rest map userProtocol status
 * codes to booleans, run logout across three protocols and build the jockey factories.
 */
package cn.belnorex.middleware.manager

import androidx.annotation.Keep

import app.host2.NewsPageHost

import app.margin.RouteNavigator

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.handler.IpRegionHandler
import cn.belnorex.middleware.protocol.IMessageProtocol
import cn.belnorex.middleware.protocol.IMineProtocol
import cn.belnorex.middleware.protocol.INewWatchlistProvider
import cn.belnorex.middleware.protocol.INewsProtocol
import cn.belnorex.middleware.protocol.IOpenAccountProtocol
import cn.belnorex.middleware.protocol.IPassportProtocol
import cn.belnorex.middleware.protocol.IStockProtocol
import cn.belnorex.middleware.protocol.ITradeProtocol
import cn.belnorex.middleware.protocol.IUserClientProtocol
import cn.belnorex.middleware.protocol.IUserProtocol
import cn.belnorex.middleware.protocol.IWatchlistProvider

import com.alibaba.android.arouter.facade.annotation.Autowired

import router.ArouterManager

import jockey.CommonJockey
import jockey.JockeyBase
import jockey.ShareJockey
import jockey.TradeJockeyHandler
import jockey.UiJockey
import jockey.WindowJockey

/**
 * Being a Kotlin object, its init block runs once, on first access, before any method or property
 * here can be used.
 */
@Keep
object MiddlewareManager {

    @Autowired(name = "/belnorex_passport/belnorex_provider/PassportProtocol")
    @get:JvmName("passportProtocol")
    lateinit var passportProtocol: IPassportProtocol

    @Autowired(name = "/belnorex_user/belnorex_provider/UserProtocol")
    @get:JvmName("userProtocol")
    lateinit var userProtocol: IUserProtocol

    @Autowired(name = "/belnorex_open_account/belnorex_provider/OpenAccountProtocol")
    lateinit var openAccountProtocol: IOpenAccountProtocol

    @Autowired(name = "/belnorex_user/belnorex_provider/UserClientProtocol")
    @get:JvmName("userClientProtocol")
    lateinit var userClientProtocol: IUserClientProtocol

    @Autowired(name = "/belnorex_message/belnorex_provider/MessageProtocol")
    @get:JvmName("messageProtocol")
    lateinit var messageProtocol: IMessageProtocol

    @Autowired(name = "/belnorex_trade/belnorex_provider/TradeProtocol")
    @get:JvmName("tradeProtocol")
    lateinit var tradeProtocol: ITradeProtocol

    @Autowired(name = "/belnorex_news/belnorex_provider/NewsProtocol")
    lateinit var newsProtocol: INewsProtocol

    @Autowired(name = "/belnorex_watchlist/belnorex_provider/WatchlistService")
    lateinit var watchlistProvider: IWatchlistProvider

    @Autowired(name = "/belnorex_watchlist/belnorex_provider/NewWatchlistService")
    lateinit var newWatchlistProvider: INewWatchlistProvider

    @Autowired(name = "/belnorex_stock/belnorex_provider/StockProtocol")
    @get:JvmName("stockProtocol")
    lateinit var stockProtocol: IStockProtocol


    @Autowired(name = "/belnorex_mine/belnorex_provider/MineProtocol")
    @get:JvmName("mineProtocol")
    lateinit var mineProtocol: IMineProtocol


    /**
     * Injection is wrapped so that an exception is only logged; the per-property fallback below
     * then still runs, and fields assigned before the exception keep their injected values.
     */
    init {
        try {
            ArouterManager.getInstance().inject(this)
        } catch (e: Exception) {
            Logs.d("arouter inject error = $e")
        }

        // 注入失败时逐个按路由补取
        if (!::passportProtocol.isInitialized || passportProtocol == null) {
            // If the fallback lookup also returns null or a wrong type, this non-null cast throws,
            // so the object's initialization fails rather than leaving the field unset.
            passportProtocol = RouteNavigator.getProvider("/belnorex_passport/belnorex_provider/PassportProtocol") as IPassportProtocol
        }
        if (!::userProtocol.isInitialized || userProtocol == null) {
            userProtocol = RouteNavigator.getProvider("/belnorex_user/belnorex_provider/UserProtocol") as IUserProtocol
        }
        if (!::openAccountProtocol.isInitialized || openAccountProtocol == null) {
            openAccountProtocol =
                RouteNavigator.getProvider("/belnorex_open_account/belnorex_provider/OpenAccountProtocol") as IOpenAccountProtocol
        }
        if (!::userClientProtocol.isInitialized || userClientProtocol == null) {
            userClientProtocol =
                RouteNavigator.getProvider("/belnorex_user/belnorex_provider/UserClientProtocol") as IUserClientProtocol
        }
        if (!::messageProtocol.isInitialized || messageProtocol == null) {
            messageProtocol =
                RouteNavigator.getProvider("/belnorex_message/belnorex_provider/MessageProtocol") as IMessageProtocol
        }
        if (!::tradeProtocol.isInitialized || tradeProtocol == null) {
            tradeProtocol = RouteNavigator.getProvider("/belnorex_trade/belnorex_provider/TradeProtocol") as ITradeProtocol
        }
        if (!::newsProtocol.isInitialized || newsProtocol == null) {
            newsProtocol = RouteNavigator.getProvider("/belnorex_news/belnorex_provider/NewsProtocol") as INewsProtocol
        }
        if (!::watchlistProvider.isInitialized || watchlistProvider == null) {
            watchlistProvider =
                RouteNavigator.getProvider("/belnorex_watchlist/belnorex_provider/WatchlistService") as IWatchlistProvider
        }
        if (!::newWatchlistProvider.isInitialized || newWatchlistProvider == null) {
            newWatchlistProvider =
                RouteNavigator.getProvider("/belnorex_watchlist/belnorex_provider/NewWatchlistService") as INewWatchlistProvider
        }
        if (!::stockProtocol.isInitialized || stockProtocol == null) {
            stockProtocol = RouteNavigator.getProvider("/belnorex_stock/belnorex_provider/StockProtocol") as IStockProtocol
        }
        if (!::mineProtocol.isInitialized || mineProtocol == null) {
            mineProtocol = RouteNavigator.getProvider("/belnorex_mine/belnorex_provider/MineProtocol") as IMineProtocol
        }
    }

    /**
     * These seven getters return the fields filled in init, giving Java callers stable getXxx
     * names next to the renamed property getters.
     */
    fun getPassportProtocol(): IPassportProtocol = passportProtocol

    fun getUserProtocol(): IUserProtocol = userProtocol

    fun getUserClientProtocol(): IUserClientProtocol = userClientProtocol

    fun getMessageProtocol(): IMessageProtocol = messageProtocol

    fun getTradeProtocol(): ITradeProtocol = tradeProtocol

    fun getStockProtocol(): IStockProtocol = stockProtocol

    fun getMineProtocol(): IMineProtocol = mineProtocol

    /**
     * Returns the productIds of the default client's fund holdings. A null holding or holding list
     * gives an empty set, null entries and null productIds are skipped, and repeated ids collapse
     * into one element.
     */
    private fun getFundPositionSet(): Set<String> {
        val set = mutableSetOf<String>()
        val clientId = userProtocol.getDefaultClientId()
        val fundPosition =
            tradeProtocol.getFundHolding(clientId)
        fundPosition?.holdingList?.let { list ->
            val arr = list.filterNotNull().mapNotNull { it.productId }
            set.addAll(arr)
        }
        return set
    }

    /**
     * Builds keys by concatenating marketCode and stockCode, so market "HK" with code "00700"
     * gives "HK00700". Groups whose position list is null are dropped by mapNotNull, and the
     * per-group key lists are merged into one set.
     */
    private fun getStockPositionSet(): Set<String> {
        val set = mutableSetOf<String>()
        val clientId = userProtocol.getDefaultClientId()
        val stockPosition =
            tradeProtocol.getPositionAndFund(clientId)
        stockPosition?.data?.marketPositionGroup?.let { list ->
            val arr =
                list.filterNotNull().mapNotNull { it.position?.filterNotNull()?.map { p -> p.marketCode + p.stockCode } }
            arr.forEach { set.addAll(it) }
        }
        return set
    }

    /**
     * Fund ids and stock keys share one set, so a string present in both appears once. Each call
     * fetches the default client id and its holdings twice, once for funds and once for stocks.
     */
    fun getPositionSet(): Set<String> {
        val set = mutableSetOf<String>()
        set.addAll(getFundPositionSet())
        set.addAll(getStockPositionSet())
        return set
    }

    /**
     * Turns every non-null position row into a StockBasicEntity and flattens the groups into one
     * list. A missing response, data or group list gives an empty list, and a group with a null
     * position list contributes nothing.
     */
    fun getStockPositionList(): List<StockBasicEntity> {
        val stockPosition = tradeProtocol.getPositionAndFund(userProtocol.getDefaultClientId())
        return stockPosition?.data?.marketPositionGroup?.filterNotNull()?.mapNotNull {
            it.position?.filterNotNull()?.map { p ->
                StockBasicEntity(p.marketCode, p.stockCode, p.stockType)
            }
        }?.flatten() ?: listOf()
    }

    /**
     * The holding name goes into exactly the slot of the current locale. For Simplified it becomes
     * (name, null, null) in the three name slots, and if none of the three locale checks is true,
     * all three slots are null. The last argument is always an empty string.
     */
    fun getFundPositionList(): List<FundBasicEntity> {
        val fundPosition =
            tradeProtocol.getFundHolding(userProtocol.getDefaultClientId())
        return fundPosition?.holdingList?.filterNotNull()?.map {
            return@map FundBasicEntity(
                it.isin,
                it.productId,
                if (LocaleUtils.isSimplified()) it.name else null,
                if (LocaleUtils.isTraditional()) it.name else null,
                if (LocaleUtils.isEnglish()) it.name else null,
                it.currency,
                ""
            )
        } ?: listOf()
    }

    /**
     * Each watchlist asset is read as a triple whose first element is the type tag. Stock entries
     * yield their second element, and nulls are dropped.
     */
    fun getStockWatchlistList(): List<StockBasicEntity> {
        val watchlistAssets = newWatchlistProvider.getWatchlistAssets()
        return watchlistAssets.filter {
            it.first == "stock"
        }.mapNotNull { it.second }
    }

    /**
     * Fund entries yield their third element; nulls are removed after mapping.
     */
    fun getFundWatchlistList(): List<FundBasicEntity> {
        val watchlistAssets = newWatchlistProvider.getWatchlistAssets()
        return watchlistAssets.filter {
            it.first == "fund"
        }.map { it.third }.filterNotNull()
    }

    /**
     * unique is a marketCode+stockCode key for "stock" and a productId for "fund"; any other
     * productType answers false without querying holdings.
     */
    fun isPosition(unique: String, productType: String): Boolean {
        return if (productType == "stock") {
            isStockPosition(unique)
        } else if (productType == "fund") {
            isFundPosition(unique)
        } else false
    }

    /**
     * The labelled run lets return@breaking leave both nested forEach lambdas at the first
     * matching row. The key is compared in the same marketCode+stockCode form as
     * getStockPositionSet.
     */
    fun isStockPosition(stockMask: String): Boolean {
        var isPosition = false
        val clientId = userProtocol.getDefaultClientId()
        val stockPosition =
            tradeProtocol.getPositionAndFund(clientId)
        run breaking@{
            stockPosition?.data?.marketPositionGroup?.filterNotNull()?.forEach { marketPositionGroups ->
                marketPositionGroups.position?.filterNotNull()?.forEach { positionRows ->
                    if (stockMask == positionRows.marketCode + positionRows.stockCode) {
                        isPosition = true
                        return@breaking
                    }
                }
            }
        }
        return isPosition
    }

    /**
     * Same early-exit pattern as isStockPosition, matching productId exactly against each non-null
     * holding; a null holding list gives false.
     */
    fun isFundPosition(productId: String): Boolean {
        var isPosition = false
        val clientId = userProtocol.getDefaultClientId()
        val fundPosition =
            tradeProtocol.getFundHolding(clientId)
        run breaking@{
            fundPosition?.holdingList?.filterNotNull()?.forEach { holding ->
                if (productId == holding.productId) {
                    isPosition = true
                    return@breaking
                }
            }
        }
        return isPosition
    }

    fun isHkVip(): Boolean {
        return true
    }

    /**
     * The level is read for the default client id; hasNormalTradeAcct treats level 1 specially.
     */
    fun getCurrentClientType(): Int {
        val clientId = userProtocol.getDefaultClientId()
        return userProtocol.getClientLevel(clientId)
    }

    /**
     * 是否风测过 0,1,2 用status判断后续业务,0表示从没测过,1表示开户前测过,2表示开户后测过
     */
    @JvmStatic
    fun isRiskCompleted(): Boolean {
        return userProtocol.getRiskCompleteStatus() > 0
    }

    /**
     * Same test as the overload above, but for the given clientId instead of the default client.
     */
    @JvmStatic
    fun isRiskCompleted(clientId: Int): Boolean {
        return userProtocol.getRiskCompleteStatus(clientId) > 0
    }

    /**
     * 开户前风测
     */
    fun isRiskBeforeOpenAccount(): Boolean {
        return userProtocol.getRiskCompleteStatus() == 1
    }

    fun isRiskBeforeOpenAccount(clientId: Int): Boolean {
        return userProtocol.getRiskCompleteStatus(clientId) == 1
    }

    /**
     * 开户后风测
     */
    fun isRiskAfterOpenAccount(): Boolean {
        return userProtocol.getRiskCompleteStatus() == 2
    }

    fun isRiskAfterOpenAccount(clientId: Int): Boolean {
        return userProtocol.getRiskCompleteStatus(clientId) == 2
    }

    /**
     * 交易密码是否初始化or重设
     */
    fun isTradePwdNeedInitiateOrSet(): Boolean {
        // Codes 4 and 5 are also two of the codes that make hasNormalTradeAcct return false.
        val flagCode = userProtocol.getClientFlagCode()
        return flagCode == 4 || flagCode == 5
    }

    /**
     * 交易密码是否正常
     */
    fun isTradePwdNormal(): Boolean {
        return userProtocol.getClientFlagCode() == 1
    }

    /**
     * 交易密码是否需要重置
     */
    fun isTradePwdNeedReset(): Boolean {
        return userProtocol.getClientFlagCode() == 0
    }

    /**
     * 交易密码是否被锁定
     */
    fun isTradePwdLocked(): Boolean {
        return userProtocol.getClientFlagCode() == 2
    }

    /**
     * 用户是否有正常交易账户
     */
    fun hasNormalTradeAcct(): Boolean {
        // The flag code is read once, and the check runs in two stages. First, a missing active
        // account or flag code 4, 5 or -1 gives false. Then a client of level 1 who is not a guest
        // user also gives false. With an active account and flag 1, a level-1 non-guest gets false
        // while a level-1 guest gets true.
        val flagCode = userProtocol.getClientFlagCode()
        var isNormalTradeAcct = true
        if (!userProtocol.hasActiveHsTradingAcct() || flagCode == 4 || flagCode == 5 || flagCode == -1) {
            isNormalTradeAcct = false
        }

        if (isNormalTradeAcct && getCurrentClientType() == 1 && !userProtocol.isGuestUser()) {
            isNormalTradeAcct = false
        }

        return isNormalTradeAcct
    }

    /**
     * Returns the raw risk status, the same value that the isRisk* methods compare against 0, 1
     * and 2.
     */
    fun getRiskExpiry(): Int {
        return userProtocol.getRiskCompleteStatus()
    }

    /**
     * 返回是否绑定指纹密码
     */
    fun isBiometricsPwdBind(): Boolean {
        return userProtocol.getUserType() == 1
    }

    /**
     * 返回是否指纹密码失效
     */
    fun isBiometricsPwdInvalid(): Boolean {
        return userProtocol.getUserType() == 2
    }

    /**
     * 返回是否为不限制用户
     */
    fun isNoLimitVip(): Boolean {
        // && binds tighter than ||, so a first launch alone gives true. Otherwise both
        // isTradeEnabled and IpRegionHandler.isRegionAllowed must be true; for example, not first
        // launch, trade enabled and region not allowed gives false.
        val noLimit =
            userProtocol.isFirstLaunch() || userProtocol.isTradeEnabled() && IpRegionHandler.isRegionAllowed()
        return noLimit
    }

    /**
     * 是否报价
     */
    fun isPushQuot(marketCode: String): Boolean {
        return userProtocol.isMarketSupported(marketCode)
    }

    /**
     * 登出
     */
    fun Logout(action: (() -> Unit)? = null) {
        // The app version is read before the uin is blanked and the user data cleared, and is then
        // passed to the session logout. Local state is cleared synchronously, before that logout
        // is even subscribed.
        val appVersion = userProtocol.getAppVersion()
        //用户业务信息情空
        userProtocol.setUin("")
        userProtocol.logout()
        userProtocol.clearUserData()

        //退出账号
        passportProtocol.logoutBySession(appVersion)
            .doFinally {
                // The client cache reset and the caller's action run only inside the doFinally callback,
                // with the reset first.
                userClientProtocol.resetClientCache()
                // The error handler only logs, so a failed session logout never reaches the
                // caller, and the caller's action still runs through doFinally.
                action?.invoke()
            }.subscribe({}, { e -> Logs.d("logout error = $e") })

        // 初始化活跃时间
        userProtocol.setLastActiveTime(-1)
    }


    /**
     * 协议列表
     */
    fun getJockeyProviders(): List<(NewsPageHost) -> JockeyBase> {
        // Each entry is a factory taking a NewsPageHost. Four come from the passport,
        // open-account, news and watchlist protocols, and five build local jockeys directly.
        return listOf(
            passportProtocol.getRouteHandler(),
            openAccountProtocol.getRouteHandler(),
            { CommonJockey(it) },
            { UiJockey(it) },
            { WindowJockey(it) },
            { ShareJockey(it) },
            { TradeJockeyHandler(it) },
            newsProtocol.getRouteHandler(),
            watchlistProvider.getRouteHandler()
        )
    }

}
