/*
 * Holds the server-provided links and settings for one display language and turns them into ready
 * page URLs. The companion keeps one lazily built instance per language: simplified Chinese,
 * traditional Chinese and English. Each instance is filled once by
 * ServerConfigHelper.applyAppConfig with its locale tag. instance and getInstance choose among the
 * three by the current locale on every call. Link getters pass stored paths through
 * ServerConfigHelper.resolveBaseUrl and, where needed, UrlUtils to add query or path values.
 * stockConfigModel and commonConfigModel are lateinit, so every getter that reads them throws
 * until updateConfigs has run on that instance.
 */
package cn.belnorex.middleware.manager

import android.util.Pair
import android.webkit.URLUtil
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.ServerConfigHelper
import cn.belnorex.middleware.model.config.CommonConfigModel
import cn.belnorex.middleware.model.config.FundConfigModel
import cn.belnorex.middleware.model.config.IPOCenterEntrancesModel
import cn.belnorex.middleware.model.config.NewStockButtonModel
import cn.belnorex.middleware.model.config.ServerConfigModel
import cn.belnorex.middleware.model.config.StockConfigModel
import app.util.StringUtils
import app.util.UrlUtils

class AppConfig {

    companion object {
        /**
         * Built at most once, on first access; SYNCHRONIZED makes concurrent first callers wait
         * for the same instance instead of each running applyAppConfig.
         */
        private val simplifiedConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createSimplifiedConfig()
        }
        private val traditionalConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createTraditionalConfig()
        }

        private val englishConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createEnglishConfig()
        }

        /**
         * A fresh config filled for the zh-hans tag; only the lazy above calls this, so the fill
         * runs once.
         */
        private fun createSimplifiedConfig(): AppConfig {
            val config = AppConfig()
            ServerConfigHelper.applyAppConfig(config, "zh-hans")
            return config
        }

        fun getSimplifiedConfig(): AppConfig {
            return simplifiedConfigLazy.value
        }

        private fun createTraditionalConfig(): AppConfig {
            val config = AppConfig()
            ServerConfigHelper.applyAppConfig(config, "zh-hant")
            return config
        }

        fun getTraditionalConfig(): AppConfig {
            return traditionalConfigLazy.value
        }

        private fun createEnglishConfig(): AppConfig {
            val config = AppConfig()
            ServerConfigHelper.applyAppConfig(config, "en")
            return config
        }

        fun getEnglishConfig(): AppConfig {
            return englishConfigLazy.value
        }

        /**
         * The checks run in order, so a locale that reports more than one match resolves to the
         * first. A locale for which all three checks return false falls back to the simplified
         * config.
         */
        fun getCurrentConfig(): AppConfig {
            return when {
                LocaleUtils.isSimplified() -> getSimplifiedConfig()
                LocaleUtils.isTraditional() -> getTraditionalConfig()
                LocaleUtils.isEnglish() -> getEnglishConfig()
                else -> getSimplifiedConfig()
            }
        }

        /** The config of the current locale, under the names callers use. */
        @get:JvmName("instance")
        val instance: AppConfig
            get() = getCurrentConfig()

        /**
         * Both this and the instance property resolve the locale on each call rather than caching,
         * so a language switch takes effect on the next call. The property's getter is renamed to
         * instance on the JVM because its default name, getInstance, would clash with this
         * function.
         */
        fun getInstance(): AppConfig = getCurrentConfig()
    }

    /**
     * 股票 (包括期权)
     */
    lateinit var stockConfigModel: StockConfigModel
        /**
         * lateinit with a private setter: only updateConfigs assigns it, and reading it before
         * that throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * 基金
     */
    var fundConfigModel: FundConfigModel? = null
        /**
         * Nullable, unlike the stock and common models, so it reads as null until updateConfigs
         * has run.
         */
        private set

    /**
     * 通用配置
     */
    lateinit var commonConfigModel: CommonConfigModel
        private set

    /**
     * The same mutable list object lives as long as this config; setNewStockButtons refills it in
     * place rather than replacing the reference.
     */
    val newStockButtons = mutableListOf<NewStockButtonModel>()

    val ipoCenterEntrances = mutableListOf<IPOCenterEntrancesModel>()

    /**
     * Clear then addAll, so an empty list leaves no buttons and duplicates in the input are kept
     * as given.
     */
    fun setNewStockButtons(list: List<NewStockButtonModel>) {
        newStockButtons.clear()
        newStockButtons.addAll(list)
    }

    fun setIpoCenterEntrances(list: List<IPOCenterEntrancesModel>) {
        ipoCenterEntrances.clear()
        ipoCenterEntrances.addAll(list)
    }

    /**
     * Overwrites all three models at once. The link getters read the models live, so links built
     * after this call reflect the new server values.
     */
    fun updateConfigs(serverConfigModel: ServerConfigModel) {
        stockConfigModel = serverConfigModel.stockConfigModel
        fundConfigModel = serverConfigModel.fundConfigModel
        commonConfigModel = serverConfigModel.commonConfigModel
    }

    // --------------------------------------
    // 交易区域
    // --------------------------------------

    /**
     * 条款及细则
     */
    fun getAccountProfileUrl(
        clientId: Int
    ): String {
        // The resolved account-profile path is passed with clientId under the key clientid; for
        // example, clientId 42 supplies 42 for clientid.
        @Suppress("GrazieInspection")
        return UrlUtils.buildUrl(null, ServerConfigHelper.resolveBaseUrl(commonConfigModel.accountProfile), mapOf("clientid" to clientId), null)
    }

    // --------------------------------------
    // 数字身份区域
    // --------------------------------------

    /**
     * 见证页面
     */
    val witnessUrl2: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonAccountModel.witnessUrl)

    /**
     * 身份验证页面
     */
    val verificationUrl2: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonAccountModel.verificationUrl)

    /**
     * 开户页面
     */
    val openAccountUrl: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonAccountModel.openAccountUrl)

    // --------------------------------------
    // 个股页区域
    // --------------------------------------

    /**
     * 公司品牌
     */
    fun getCompanyUrl2(stockMark: String): String {
        // stockMark is supplied as the value for the :symbol placeholder of the resolved
        // company-brand template.
        val urlPathParams = mapOf(
            ":symbol" to stockMark
        )
        return UrlUtils.buildUrlWithPlaceholders(
            null,
            ServerConfigHelper.resolveBaseUrl(stockConfigModel.stockBrandModel.companyUrl),
            null,
            urlPathParams,
            Pair("", "")
        )
    }

    /**
     * 个股页新闻公告详情链接
     */
    fun getNewsDetailUrl(queryParams: Map<String, Any>?): String {
        // queryParams is handed through unchanged and may be null.
        return UrlUtils.buildUrl(null, ServerConfigHelper.resolveBaseUrl(stockConfigModel.newsDetailUrl), queryParams, null)
    }

    /**
     * 公告提示
     */
    val bulletinTips: String?
        get() = stockConfigModel.bulletinTips

    /**
     * 评级维护-个分人 链接
     */
    val ratePersonalUrl: String?
        get() = ServerConfigHelper.resolveBaseUrl(stockConfigModel.ratePersonalUrl)

    /**
     * 申请记录页面
     */
    val applyRecordsUrl: String
        get() {
            // The :tab placeholder is always given the value 0.
            val params = mapOf(
                ":tab" to "0"
            )
            return UrlUtils.buildUrlWithPlaceholders(
                null,
                ServerConfigHelper.resolveBaseUrl(stockConfigModel.applyRecordsUrl),
                null,
                params,
                Pair("", "")
            )
        }

    /**
     * 股票竞赛页面
     */
    val stockContestUrl2: String?
        get() = ServerConfigHelper.resolveBaseUrl(stockConfigModel.stockSimulatedModel.stockContestUrl)

    /**
     * 存入面板
     */
    val depositUrl: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.depositUrl)

    /**
     * Shop url
     */
    val lv2ShopUrl: String
        get() = ServerConfigHelper.resolveBaseUrl(stockConfigModel.lv2ShopUrl)

    // --------------------------------------
    // 股票交易
    // --------------------------------------

    /**
     * 取出面板
     */
    val withdrawalUrl: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.withdrawalUrl)

    /**
     * 卖空页面
     */
    val upgradeUrl2: String
        get() = ServerConfigHelper.resolveBaseUrl(stockConfigModel.stockMarginModel.upgradeUrl)

    /**
     * 融资页面
     */
    val quotaUrl2: String?
        get() = ServerConfigHelper.resolveBaseUrl(stockConfigModel.stockMarginModel.quotaUrl)

    // --------------------------------------
    // 通用
    // --------------------------------------

    /**
     * 香港客服
     */
    val servicePhoneHk: String
        get() = StringUtils.nullToEmpty(
            ServerConfigHelper.resolveBaseUrl(commonConfigModel.servicePhoneHK)
        )

    /**
     * 中国客服
     */
    val servicePhonePrc: String
        get() = StringUtils.nullToEmpty(
            ServerConfigHelper.resolveBaseUrl(commonConfigModel.servicePhonePRC)
        )

    /**
     * 零股解释
     */
    val oddLotUrl2: String?
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonFaqModel.oddLotUrl)

    /**
     * 证券 FAQ
     */
    val schoolUrl2: String?
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonFaqModel.schoolUrl)

    // --------------------------------------
    // ICP交易区域
    // --------------------------------------

    /**
     * Entrance url
     */
    val icpEntranceUrl: String
        get() = ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonIcpModel.entrance)

    /**
     * Record url
     */
    fun getRecordUrl2(orderId: String, queryParams: Map<String, Any>?): String {
        // URLUtil.composeSearchUrl puts the URL-encoded orderId where the literal ${id} appears in
        // the resolved template. The backslash only stops Kotlin from treating ${id} as string
        // interpolation.
        val recordUrl = URLUtil.composeSearchUrl(
            orderId,
            ServerConfigHelper.resolveBaseUrl(commonConfigModel.commonIcpModel.recordUrl),
            "\${id}"
        )
        // composeSearchUrl can return null, so the null is replaced before the query parameters
        // are added.
        return UrlUtils.buildUrl(null, recordUrl ?: "", queryParams, null)
    }

}
