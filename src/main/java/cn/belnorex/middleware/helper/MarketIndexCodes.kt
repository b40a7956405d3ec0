/*
 * Keeps fixed code lists for Hong Kong indexes, US ETFs, CES indexes and mainland indexes, and
 * checks a code against them by exact, case-sensitive match. Private arrays back the checks and
 * trackedCodeList, while the public hkIndexCodes, usEtfCodes and cnIndexCodes are separate arrays
 * with the same contents.
 */
package cn.belnorex.middleware.helper

/**
 * 市场指数代码列表及归属判断。
 */
object MarketIndexCodes {
    private val HK_INDEX_CODES = arrayOf("HSI.IDX.HK", "HSCEI.IDX.HK", "HSCCI.IDX.HK")
    private val US_ETF_CODES = arrayOf("DIA.US", "QQQ.US", "IVV.US")
    val CN_INDEX_CODES = arrayOf("000001.IDX.SH", "399001.IDX.SZ", "399006.IDX.SZ")

    /**
     * Returns the shared array itself, so writes by a caller show up in every later read.
     */
    val allIndexCodes: Array<String>
        get() = ALL_INDEX_CODES

    val hkIndexCodes: Array<String> = arrayOf("HSI.IDX.HK", "HSCEI.IDX.HK", "HSCCI.IDX.HK")

    val cesIndexCodes: Array<String>
        get() = CES_INDEX_CODES

    val usEtfCodes: Array<String> = arrayOf("DIA.US", "QQQ.US", "IVV.US")

    val cnIndexCodes: Array<String> = arrayOf("000001.IDX.SH", "399001.IDX.SZ", "399006.IDX.SZ")

    /**
     * Builds a new list on each call: three HK, three US and three CES codes in that order, nine
     * in all; mainland codes are not included.
     */
    val trackedCodeList: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            list.addAll(HK_INDEX_CODES)
            list.addAll(US_ETF_CODES)
            list.addAll(CES_INDEX_CODES)
            return list
        }

    fun isHkIndex(stockMark: String): Boolean {
        if (stockMark.isEmpty()) {
            return false
        }
        return HK_INDEX_CODES.contains(stockMark)
    }

    fun isCesIndex(stockMark: String): Boolean {
        if (stockMark.isEmpty()) {
            return false
        }
        return CES_INDEX_CODES.contains(stockMark)
    }

    fun isUsEtf(stockMark: String): Boolean {
        if (stockMark.isEmpty()) {
            return false
        }
        return US_ETF_CODES.contains(stockMark)
    }

    private val CES_INDEX_CODES = arrayOf(
        "CES100.IDX.HK",
        "CES300.IDX.HK",
        "000159.IDX.SH"
    )
    private val ALL_INDEX_CODES = arrayOf(
        "HSI.IDX.HK",
        "HSCEI.IDX.HK",
        "HSCCI.IDX.HK",
        "DIA.US",
        "QQQ.US",
        "IVV.US",
        "CES100.IDX.HK",
        "CES300.IDX.HK",
        "000159.IDX.SH"
    )
}
