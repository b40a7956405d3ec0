/*
 * Holds server-supplied configuration for one display language and derives page URLs and texts
 * from it. There are three instances, each created lazily per language tag and passed through
 * ConfigUrlHelper.initConfig on first access. getInstance picks one from the current AppSettings
 * language. applyServerConfig must run before any getter that reads the stock, fund or common
 * model, because those properties are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. Each getter reads one field of those models, runs it
 * through ConfigUrlHelper.resolve and, where needed, fills query parameters or placeholders
 * through UrlUtils.
 */
package cn.belnorex.middleware.manager

import android.webkit.URLUtil
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.middleware.helper.ConfigUrlHelper
import cn.belnorex.middleware.model.config.CommonConfigModel
import cn.belnorex.middleware.model.config.FundConfigModel
import cn.belnorex.middleware.model.config.IPOCenterEntrancesModel
import cn.belnorex.middleware.model.config.NewStockButtonModel
import cn.belnorex.middleware.model.config.ServerConfigModel
import cn.belnorex.middleware.model.config.StockConfigModel
import android.util.Pair
import app.util.StringUtils
import app.util.UrlUtils
import kotlin.LazyThreadSafetyMode

class ServerConfigManager {

    companion object {

        /**
         * Synchronized lazy lets only one thread run the initializer at a time, and later calls
         * reuse the finished instance.
         */
        private val scInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ServerConfigManager().apply {
                ConfigUrlHelper.initConfig(this, "zh-hans")
            }
        }

        private val tcInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ServerConfigManager().apply {
                ConfigUrlHelper.initConfig(this, "zh-hant")
            }
        }

        private val enInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ServerConfigManager().apply {
                ConfigUrlHelper.initConfig(this, "en")
            }
        }

        /**
         * Checks simplified Chinese, traditional Chinese, then English, in that order. Any other
         * language falls back to the simplified Chinese instance, the same as the first branch.
         */
        fun getInstance(): ServerConfigManager {
            return if (AppSettings.isSimplifiedChinese()) {
                getSimplifiedChineseInstance()
            } else if (AppSettings.isTraditionalChinese()) {
                getTraditionalChineseInstance()
            } else if (AppSettings.isEnglish()) {
                getEnglishInstance()
            } else {
                getSimplifiedChineseInstance()
            }
        }

        fun getSimplifiedChineseInstance(): ServerConfigManager {
            return scInstance
        }

        fun getTraditionalChineseInstance(): ServerConfigManager {
            return tcInstance
        }

        fun getEnglishInstance(): ServerConfigManager {
            return enInstance
        }
    }

    /**
     * Owned lists that the setters clear and refill, so a caller's list can change later without
     * affecting these.
     */
    private val newStockButtons = mutableListOf<NewStockButtonModel>()
    private val ipoCenterEntrances = mutableListOf<IPOCenterEntrancesModel>()

    lateinit var stockConfigModel: StockConfigModel
    lateinit var fundConfigModel: FundConfigModel
    lateinit var commonConfigModel: CommonConfigModel

    /**
     * Passing the very list returned by getNewStockButtons empties it, because clear runs before
     * addAll reads it.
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
     * Calling this again swaps in the new models, so later getter calls see the newer config while
     * strings returned earlier stay as they were.
     */
    fun applyServerConfig(serverConfigModel: ServerConfigModel) {
        stockConfigModel = serverConfigModel.stockConfigModel
        fundConfigModel = serverConfigModel.fundConfigModel
        commonConfigModel = serverConfigModel.commonConfigModel
    }

    /** 个人资料url*/
    fun getAccountProfileUrl(clientId: Int): String {
        // For example, clientId 1024 becomes the map entry clientid to 1024, which buildUrl
        // receives along with the resolved profile URL.
        val query = mapOf<String, Any>("clientid" to clientId)
        val baseUrl = ConfigUrlHelper.resolve(commonConfigModel.accountProfile)
        return UrlUtils.buildUrl(null, baseUrl, query, null)
    }

    /** 个人中心-复核提醒url*/
    fun getVerificationUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonAccountModel.verificationUrl)
    }

    /** 个人中心-复核见证提醒url*/
    fun getWitnessUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonAccountModel.witnessUrl)
    }

    /** 申购中心-申购记录*/
    fun getApplyRecordsUrl(): String {
        val baseUrl = ConfigUrlHelper.resolve(stockConfigModel.applyRecordsUrl)
        // The :tab placeholder is always given 0 here, so callers cannot pick another tab, and the
        // Pair of two empty strings goes to buildUrlWithPlaceholders unchanged.
        return UrlUtils.buildUrlWithPlaceholders(null, baseUrl, null, mapOf(":tab" to "0"), Pair("", ""))
    }

    /** 帮助中心-公司介绍url*/
    fun getCompanyUrl2(stockMark: String): String {
        val baseUrl = ConfigUrlHelper.resolve(stockConfigModel.stockBrandModel.companyUrl)
        // stockMark fills the :symbol placeholder of the resolved company URL.
        return UrlUtils.buildUrlWithPlaceholders(null, baseUrl, null, mapOf(":symbol" to stockMark), Pair("", ""))
    }

    /** 申购中心-公告提示*/
    fun getBulletinTips(): String {
        return stockConfigModel.bulletinTips
    }

    /** 帮助中心cornerstoneUrl*/
    fun getCornerstoneUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonFaqModel.cornerstoneUrl)
    }

    /** 成交详情H5页面*/
    fun getDealDetailUrl(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.dealDetailUrl)
    }

    /** 公共-入金h5*/
    fun getDepositUrl(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.depositUrl)
    }

    /** ipo分销商入口*/
    fun getIcpEntranceUrl(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonIcpModel.entrance)
    }

    fun getOddLotUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonFaqModel.oddLotUrl)
    }

    fun getSchoolUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonFaqModel.schoolUrl)
    }

    /** 普通-lv2商城*/
    fun getLv2ShopUrl(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.lv2ShopUrl)
    }

    fun getQuotaUrl2(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.stockMarginModel.quotaUrl)
    }

    fun getUpgradeUrl2(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.stockMarginModel.upgradeUrl)
    }

    /**
     * URLUtil.composeSearchUrl URL-encodes orderId and puts it in place of the first ${id} in the
     * resolved template. For example, a template ending /record/${id} with orderId A 1 gives
     * /record/A+1. When the template has no ${id}, composeSearchUrl returns null and orEmpty turns
     * the base URL into an empty string before the query map is applied.
     */
    fun getOrderRecordUrl(orderId: String, queryMap: Map<*, *>?): String {
        // 将url中的${id}替换成orderId
        val baseUrl = URLUtil.composeSearchUrl(orderId, ConfigUrlHelper.resolve(commonConfigModel.commonIcpModel.recordUrl), "\${id}").orEmpty()
        return UrlUtils.buildUrl(null, baseUrl, queryMap, null)
    }

    /** New-ipo营销配置**/
    fun getNewStockButtons(): List<NewStockButtonModel> {
        // Returns the backing list itself, so a later setNewStockButtons call changes the contents
        // the caller holds.
        return newStockButtons
    }

    fun getNewsDetailUrl(queryMap: Map<*, *>?): String {
        val baseUrl = ConfigUrlHelper.resolve(stockConfigModel.newsDetailUrl)
        return UrlUtils.buildUrl(null, baseUrl, queryMap, null)
    }

    /** 开户*/
    fun getOpenAccountUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonAccountModel.openAccountUrl)
    }

    fun getPiUrl(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.piUrl)
    }

    fun getRatePersonalUrl(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.ratePersonalUrl)
    }

    /** 服务热线（香港）*/
    fun getServicePhoneHk(): String {
        return StringUtils.nullToEmpty(ConfigUrlHelper.resolve(commonConfigModel.servicePhoneHK))
    }

    /** 服务热线（内地）*/
    fun getServicePhonePrc(): String {
        return StringUtils.nullToEmpty(ConfigUrlHelper.resolve(commonConfigModel.servicePhonePRC))
    }

    /** 股赛*/
    fun getStockContestUrl2(): String {
        return ConfigUrlHelper.resolve(stockConfigModel.stockSimulatedModel.stockContestUrl)
    }

    /** 赞助方url*/
    fun getSponsorUrl2(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.commonFaqModel.sponsorUrl)
    }

    /**
     * 普通-可取金额、剩余额度申请提现
     * */
    fun getWithdrawalUrl(): String {
        return ConfigUrlHelper.resolve(commonConfigModel.withdrawalUrl)
    }
}
