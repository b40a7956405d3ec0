package cn.belnorex.middleware.helper

/**
 * Market and stock-type rules under the names the stock, watchlist and trade screens use. Each one
 * hands on to [AssetUtils]. The numeric stock types follow AssetUtils' groups: D A shares, E Hong
 * Kong stocks (60-64), 120 US stocks, 140 depositary receipts, C indices, 70 sectors, 71 concepts,
 * F funds, 150 ETFs, 80/110 bonds, 90-105 warrants and callable bull/bear contracts, 81 trusts,
 * 57 preferred shares, 105 delisted, 201 crypto.
 */
object MarketRules {

    // ========== markets ==========

    @JvmStatic
    fun getMarket(assetId: String?): String = AssetUtils.getAssetSuffix(assetId)

    @JvmStatic
    fun toMarketCode(assetId: String?): String = AssetUtils.getAssetSuffix(assetId)

    @JvmStatic
    fun getPriceDecimal(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    @JvmStatic
    fun decimalPlaces(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    /** HK, US, SH or SZ; null for any other market. */
    @JvmStatic
    fun getMarketShortName(marketCode: String): String? = AssetUtils.getKnownMarketCode(marketCode)

    @JvmStatic
    fun isHkMarket(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    @JvmStatic
    fun isUsMarket(marketCode: String?): Boolean = AssetUtils.isUSMarket(marketCode)

    @JvmStatic
    fun isAMarket(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    @JvmStatic
    fun isUs(marketCode: String?): Boolean = AssetUtils.isUSMarket(marketCode)

    @JvmStatic
    fun isCn(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    @JvmStatic
    fun isFund(marketCode: String?): Boolean = AssetUtils.isFundMarket(marketCode)

    /** Only Hong Kong has the broker queue. */
    @JvmStatic
    fun isBaSupported(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    /** Only Hong Kong deals name the counterparty seat. */
    @JvmStatic
    fun isOppSeatVisible(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    @JvmStatic
    fun isTenLevelMarket(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    @JvmStatic
    fun isFiveLevelMarket(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    // ========== changes ==========

    /** 1 up, 0 flat, -1 down. */
    @JvmStatic
    fun getChangeType(change: Float): Int = AssetUtils.getSign(change)

    /** The change as a plain number string; a missing or unparsable change gives "0". */
    @JvmStatic
    fun normalizeChange(change: Any?): String {
        val value = change?.toString()?.toBigDecimalOrNull() ?: return "0"
        return value.stripTrailingZeros().toPlainString()
    }

    // ========== numeric stock types ==========

    @JvmStatic
    fun isStock(stkType: Int): Boolean =
        AssetUtils.isTypeGroupD(stkType) || AssetUtils.isTypeGroupE(stkType) || stkType == 120

    @JvmStatic
    fun isAdr(stkType: Int): Boolean = stkType == 140

    @JvmStatic
    fun isEquity(stkType: Int): Boolean = isStock(stkType) || isAdr(stkType)

    @JvmStatic
    fun isPreferred(stkType: Int): Boolean = AssetUtils.isType57(stkType)

    @JvmStatic
    fun isReit(stkType: Int): Boolean = AssetUtils.isType81(stkType)

    @JvmStatic
    fun isEtf(stkType: Int): Boolean = AssetUtils.isType150(stkType)

    @JvmStatic
    fun isFund(stkType: Int): Boolean = AssetUtils.isTypeGroupF(stkType) && !AssetUtils.isType150(stkType)

    @JvmStatic
    fun isBond(stkType: Int): Boolean = AssetUtils.isType80(stkType) || AssetUtils.isType110(stkType)

    @JvmStatic
    fun isWarrant(stkType: Int): Boolean = AssetUtils.isType90To105(stkType)

    @JvmStatic
    fun isIndex(stkType: Int): Boolean = AssetUtils.isTypeGroupC(stkType)

    @JvmStatic
    fun isSector(stkType: Int): Boolean = stkType == 70

    @JvmStatic
    fun isConcept(stkType: Int): Boolean = stkType == 71

    @JvmStatic
    fun isDelisted(stkType: Int): Boolean = AssetUtils.isType105(stkType)

    @JvmStatic
    fun isStockHk(stkType: Int): Boolean = AssetUtils.isTypeGroupE(stkType)

    /** Stock types whose quote rows come in the overseas layout: Hong Kong stocks. */
    @JvmStatic
    fun isOverseasStockType(stkType: Int): Boolean = AssetUtils.isTypeGroupE(stkType)

    @JvmStatic
    fun isUsStockType(stkType: Int): Boolean = AssetUtils.isType120Or140(stkType)

    /** Stock types with the common quote rows: A shares. */
    @JvmStatic
    fun isCommonStockType(stkType: Int): Boolean = AssetUtils.isTypeGroupD(stkType)

    /** Stock types with only the minimal quote rows: warrants and callable bull/bear contracts. */
    @JvmStatic
    fun isMinimalInfoType(stkType: Int): Boolean = AssetUtils.isType90To105(stkType)

    /** A-share bonds and trusts, quoted like A shares. */
    @JvmStatic
    fun isAStockType(stkType: Int): Boolean = AssetUtils.isType80(stkType) || AssetUtils.isType110(stkType)

    @JvmStatic
    fun isFundType(stkType: Int): Boolean = AssetUtils.isTypeGroupF(stkType)

    @JvmStatic
    fun isIndexType(stkType: Int): Boolean = AssetUtils.isTypeGroupB(stkType)

    // ========== stock type codes ==========

    /** Hong Kong delayed-quote types: categories two, four and six. */
    @JvmStatic
    fun isSpecialStockType(stockType: String): Boolean = AssetUtils.isSpecialStockType(stockType)
}
