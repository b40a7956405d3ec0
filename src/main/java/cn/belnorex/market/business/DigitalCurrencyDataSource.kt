/*
 * Declares a digital currency data fetch that reports failures through onError, defaulting to 289
 * points at "5m" granularity.
 */
package cn.belnorex.market.business

/**
 * 数字货币的DataSource
 */
interface DigitalCurrencyDataSource {

    fun getDigitalCurrencyData(
        needCache: Boolean,
        version: Int = 1,
        symbol: String? = null,
        num: Int = 289,
        granularity: String = "5m",
        onError: (Throwable) -> Unit
    )
}
