/*
 * Builds H5 page addresses from the environment's H5 base URL, which is read on every call.
 * buildFundUrl forms the shared "<h5>/fund/<path>" shape, and the product, rank and concentration
 * builders all go through it.
 */
package app.trade.order

import app.util.UrlUtils
import config.EnvConfig

/**
 * 基金 H5 页面链接拼装工具。
 */
object FundUrls {

    /**
     * 图片地址：在 H5 域名后拼接 yfund-api 前缀。
     */
    @JvmStatic
    fun buildImageUrl(imageUrl: String?): String {
        // No slash is added before imageUrl, so it must bring its own; a null imageUrl yields just
        // the prefix.
        return EnvConfig.getH5Url() + "/yfund-api" + imageUrl.orEmpty()
    }

    /**
     * 产品页地址，附带 productId 参数。
     */
    @JvmStatic
    fun buildProductUrl(productId: String): String {
        return UrlUtils.appendParams(buildFundUrl("app"), mapOf("productId" to productId))
    }

    /**
     * 基金排行页地址。
     * type 为 -1 时不带 type 参数。
     */
    @JvmStatic
    fun buildFundRankUrl(type: Int = -1): String {
        if (type == -1) {
            // Without a type the plain alias is used; with, say, 5 the result is
            // "<h5>/fund/fundrank?type=5".
            return buildFundUrl("fundrank")
        }
        return buildFundUrl("fundrank?type=$type")
    }

    /**
     * 集中度页面地址。
     */
    @JvmStatic
    fun buildConcentrationUrl(): String = buildFundUrl("concentration")

    /**
     * 基金相关 H5 页面地址。
     * 将常用页面别名映射为实际路径。
     */
    @JvmStatic
    fun buildFundUrl(targetUrl: String?): String {
        val h5Url = EnvConfig.getH5Url()
        // Some aliases resolve to the rank page with a preset type query, such as
        // "stockfund"→"fundrank?type=1". Unlisted strings pass through as a raw path, and null
        // gives "<h5>/fund/".
        val resolvedUrl = when (targetUrl) {
            "findfund" -> "findfund"
            "concentration" -> "concentration"
            "fundbrand" -> "managers"
            "cashfund" -> "fundrank?type=5"
            "fixedincomefund" -> "fundrank?type=2"
            "stockfund" -> "fundrank?type=1"
            "fundrank" -> "fundrank"
            "fundcompare" -> "fundcompare"
            else -> targetUrl.orEmpty()
        }
        return "$h5Url/fund/$resolvedUrl"
    }
}
