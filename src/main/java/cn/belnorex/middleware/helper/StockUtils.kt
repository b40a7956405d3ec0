package cn.belnorex.middleware.helper

/**
 * StockUtils is the name most callers use for [AssetUtils]; the names only they use are members of
 * AssetUtils. The top-level forms below are the ones some callers import from this package.
 */
typealias StockUtils = AssetUtils

fun getAssetSuffix(assetId: String?): String = AssetUtils.getAssetSuffix(assetId)

@JvmName("assetSuffixOf")
fun String?.getAssetSuffix(): String = AssetUtils.getAssetSuffix(this)

fun isUSMarket(marketCode: String?): Boolean = AssetUtils.isUSMarket(marketCode)

@JvmName("isUSMarketCode")
fun String?.isUSMarket(): Boolean = AssetUtils.isUSMarket(this)

fun isHKMarket(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

@JvmName("isHKMarketCode")
fun String?.isHKMarket(): Boolean = AssetUtils.isHKMarket(this)
