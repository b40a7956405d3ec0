/*
 * Fund periods with a positional index and a string key. findByIndex returns ONE_YEAR for any
 * unknown index.
 */
package cn.belnorex.trade.model

enum class FundPeriodType(val index: Int, val key: String) {
    ONE_MONTH(0, "1mr"),
    THREE_MONTHS(1, "3mr"),
    SIX_MONTHS(2, "6mr"),
    ONE_YEAR(3, "1yr");


    companion object {
        fun findByIndex(index: Int): FundPeriodType {
            return FundPeriodType.entries.find { it.index == index } ?: ONE_YEAR
        }
    }
}
