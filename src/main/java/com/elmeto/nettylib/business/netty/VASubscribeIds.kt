/*
 * Groups market-data push function codes into fixed subscription objects, one per kind of feed.
 * Each object turns its codes into a comma-separated string through toFuncIds() and exposes an
 * integer id. Both values are computed on first use and then kept for later calls.
 */
package com.elmeto.nettylib.business.netty

import com.elmeto.nettylib.business.proto.VaPushPacket

sealed class VASubscribeIds(private val funcCodeList: List<VaPushPacket.VaFuncCode>) {
    /**
     * Taken from hashCode(), which nothing here overrides. It therefore stays fixed for each
     * object while the process runs, but it may differ from one run to the next.
     */
    val vaSubscribeId:Int by lazy {
        hashCode()
    }


    /**
     * An empty string means the codes have not been joined yet. With an empty funcCodeList the
     * string is rebuilt on every call.
     */
    private var funcIds = ""
    fun toFuncIds(): String {
        if(funcIds.isEmpty()){
            val strBuilder = StringBuilder()
            funcCodeList.forEach {
                // Every number is followed by a comma. For VA_MKTIDX the result is the MINIK
                // number, a comma, the MKTIDX number and a trailing comma.
                strBuilder.append("${it.number},")
            }
            funcIds = strBuilder.toString()
        }
        return funcIds
    }

    /**
     * 逐笔成交
     */
    object VA_TRADE_TICKER : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.TRADE_TICKER))

    /**
     * 全市场指数
     */
    object VA_MKTIDX : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINIK, VaPushPacket.VaFuncCode.MKTIDX))

    /**
     * 五档买卖
     */
    object VA_ASKBID_40 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.ASKBID40))
    /**
     * Each ask/bid object holds exactly one code, and they differ only in which code that is.
     */
    object VA_ASKBID_20 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.ASKBID20))
    object VA_ASKBID_10 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.ASKBID10))
    object VA_ASKBID_5 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.ASKBID5))
    object VA_ASKBID_1 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.ASKBID1))



    /**
     * 实时行情订阅
     */
    object VA_RTQUOTATION : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.RTQUOTATION))

    /**
     * 分时K线
     */
    object VA_TIME_SHARING : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.TIMESHARING))

    /**
     * 1分K线
     */
    object VA_MINUTE_1 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINUTE1))

    /**
     * 3分K线
     */
    object VA_MINUTE_3 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINUTE3))

    /**
     * 15分K线
     */
    object VA_MINUTE_15 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINUTE15))

    /**
     * 30分K线
     */
    object VA_MINUTE_30 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINUTE30))

    /**
     * 60分K线
     */
    object VA_MINUTE_60 : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.MINUTE60))

    /**
     * 自選股訂閱
     */
    object VA_WATCH_LIST : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.OPTIONS_QUOTATION))


    /**
     * Each ranking object subscribes to a single ranking code.
     */
    object VA_RANKING_TURNOVER: VASubscribeIds(listOf(VaPushPacket.VaFuncCode.RANKING_TURNOVER))
    object VA_RANKING_TOTALVAL: VASubscribeIds(listOf(VaPushPacket.VaFuncCode.RANKING_TOTALVAL))
    //從市價高至低 Ranking table
    object VA_RANKING_CHG_DOWN: VASubscribeIds(listOf(VaPushPacket.VaFuncCode.RANKING_CHG_DOWN))
    //從市價低至高 Ranking table
    object VA_RANKING_CHG_UP : VASubscribeIds(listOf(VaPushPacket.VaFuncCode.RANKING_CHG_UP))
}
