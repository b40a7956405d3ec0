package cn.belnorex.data.commonentity

/**
 * productId has no default, so every caller must pass it, even as null. Only the three name fields
 * can change after construction.
 */
class FundBasicEntity(
    private val isin: String? = null,
    private val productId: String?,
    private var chineseName: String? = null,
    private var traditionalName: String? = null,
    private var englishName: String? = null,
    private val currency: String? = null,
    private val market: String? = null,
    private val topBox: String? = null
) {

    fun getChineseName(): String? {
        return chineseName
    }

    fun getCurrency(): String? {
        return currency
    }

    fun getEnglishName(): String? {
        return englishName
    }

    fun getIsin(): String? {
        return isin
    }

    fun getMarket(): String? {
        return market
    }

    fun getProductId(): String? {
        return productId
    }

    fun getTopBox(): String? {
        return topBox
    }

    fun getTraditionalName(): String? {
        return traditionalName
    }

    /**
     * Name setters do not touch isin or productId, so the fund's identity stays fixed.
     */
    fun setChineseName(str: String?) {
        chineseName = str
    }

    fun setEnglishName(str: String?) {
        englishName = str
    }

    fun setTraditionalName(str: String?) {
        traditionalName = str
    }

}
