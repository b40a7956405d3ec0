/*
 * Names each push subscription the client can request and maps it to one or more
 * PushPacket.FuncCode values, which toFuncIds turns into a comma-separated string of their
 * protobuf numbers. Single-code objects ask for one feed, while grouped objects such as MKTIDXHK
 * or US_RTQUOTATION2 bundle several codes into one subscription. Each object also exposes
 * subscribeId, an integer taken from its hash code, and both values are computed on first use and
 * then reused.
 */
package com.elmeto.nettylib.business.netty

import com.elmeto.nettylib.business.proto.PushPacket

/**
 * The list is fixed when each object is created, and its order sets the order of numbers in
 * toFuncIds.
 */
sealed class SubscribeIds(
    private val funcCodeList: List<PushPacket.FuncCode>
) {   
    //二级市场报价
    object TIMESHARING : SubscribeIds(listOf(PushPacket.FuncCode.TIMESHARING))
    object ASKBID1 : SubscribeIds(listOf(PushPacket.FuncCode.ASKBID1))
    object ASKBID5 : SubscribeIds(listOf(PushPacket.FuncCode.ASKBID5))
    object ASKBID10 : SubscribeIds(listOf(PushPacket.FuncCode.ASKBID10))
    object TRADE_TICKER : SubscribeIds(listOf(PushPacket.FuncCode.TRADE_TICKER))
    object RTQUOTATION : SubscribeIds(listOf(PushPacket.FuncCode.RTQUOTATION))
    object MINUTE1 : SubscribeIds(listOf(PushPacket.FuncCode.MINUTE1))
    object MINUTE5 : SubscribeIds(listOf(PushPacket.FuncCode.MINUTE5))
    object MINUTE15 : SubscribeIds(listOf(PushPacket.FuncCode.MINUTE15))
    object MINUTE30 : SubscribeIds(listOf(PushPacket.FuncCode.MINUTE30))
    object MINUTE60 : SubscribeIds(listOf(PushPacket.FuncCode.MINUTE60))


    /**
     * MINIK also appears in MKTIDXUS and MKTIDXHSG, and HOT_HEAT_RANK in MKTIDXUS, MKTIDXHSGT and
     * its own object, so one code can belong to several subscriptions.
     */
    object MKTIDXHK : SubscribeIds(
        listOf(
            PushPacket.FuncCode.MINIK,
            PushPacket.FuncCode.MKT_HK_INDU,
            PushPacket.FuncCode.MKT_HK_TOP,
            PushPacket.FuncCode.MKT_HK_GEM,
            PushPacket.FuncCode.MKT_HK_MAIN,
            PushPacket.FuncCode.HOT_HEAT_RANK
        )
    )

    //港美股行情
    object HOT_HEAT_RANK : SubscribeIds(listOf(PushPacket.FuncCode.HOT_HEAT_RANK))
    object HK_BROKER_QUEUEU : SubscribeIds(listOf(PushPacket.FuncCode.HK_BROKER_QUEUEU))
    object MKTIDXUS : SubscribeIds(
        listOf(
            PushPacket.FuncCode.MINIK,
            PushPacket.FuncCode.MKT_US_CONCEPT,
            PushPacket.FuncCode.MKT_US_ZH,
            PushPacket.FuncCode.MKT_US_HOT,
            PushPacket.FuncCode.MKT_US_TECH,
            PushPacket.FuncCode.MKT_US_ETF,
            PushPacket.FuncCode.HOT_HEAT_RANK
        )
    )

    object BEFORE_TIMESHARING : SubscribeIds(listOf(PushPacket.FuncCode.BEFORE_TIMESHARING))
    object BEFORE_ASKBID1 : SubscribeIds(listOf(PushPacket.FuncCode.BEFORE_ASKBID1))
    object BEFORE_RTQUOTATION : SubscribeIds(listOf(PushPacket.FuncCode.BEFORE_RTQUOTATION))

    object AFTER_TIMESHARING : SubscribeIds(listOf(PushPacket.FuncCode.AFTER_TIMESHARING))
    object AFTER_ASKBID1 : SubscribeIds(listOf(PushPacket.FuncCode.AFTER_ASKBID1))
    object AFTER_RTQUOTATION : SubscribeIds(listOf(PushPacket.FuncCode.AFTER_RTQUOTATION))
    object BEFORE_TRADE_TICKER : SubscribeIds(listOf(PushPacket.FuncCode.BEFORE_TRADE_TICKER))
    object AFTER_TRADE_TICKER : SubscribeIds(listOf(PushPacket.FuncCode.AFTER_TRADE_TICKER))

    /**
     * Requests the BEFORE, AFTER and plain RTQUOTATION codes in that order, so toFuncIds yields
     * three numbers.
     */
    object US_RTQUOTATION2 :
        SubscribeIds(listOf(PushPacket.FuncCode.BEFORE_RTQUOTATION, PushPacket.FuncCode.AFTER_RTQUOTATION, PushPacket.FuncCode.RTQUOTATION))


    //沪深港通行情

    object MKTIDXHSG : SubscribeIds(
        listOf(
            PushPacket.FuncCode.MINIK,
            PushPacket.FuncCode.INDUSTRY_PUSH,
            PushPacket.FuncCode.UPCHANGE_PCTPUSH,
            PushPacket.FuncCode.DOWNCHANGE_PCTPUSH
        )
    )

    object MKTIDXHSGT : SubscribeIds(
        listOf(
            PushPacket.FuncCode.HGT_BALANCE,
            PushPacket.FuncCode.HGT_TOP,
            PushPacket.FuncCode.HGT_GGT,
            PushPacket.FuncCode.HGT_AH,
            PushPacket.FuncCode.SGT_BALANCE,
            PushPacket.FuncCode.SGT_TOP,
            PushPacket.FuncCode.SGT_GGT,
            PushPacket.FuncCode.HOT_HEAT_RANK
        )
    )

    //港美股指数
    object MKTIDX : SubscribeIds(listOf(PushPacket.FuncCode.MKTIDX))
    /**
     * Carries the same single code as MKTIDX but is a separate object, so its toFuncIds string is
     * identical while its subscribeId comes from a different object's hash code.
     */
    object MKTIDXALL : SubscribeIds(listOf(PushPacket.FuncCode.MKTIDX))

    object RealTimeContent : SubscribeIds(listOf(PushPacket.FuncCode.TIMESHARING, PushPacket.FuncCode.OPTIONS_QUOTATION))

    /**
     * 明细-自选行情订阅
     */
    object OPTIONS_QUOTATION : SubscribeIds(listOf(PushPacket.FuncCode.OPTIONS_QUOTATION))

    object LV2_AUTH_EXPIRED : SubscribeIds(listOf(PushPacket.FuncCode.LV2_AUTH_EXPIRED))

    object WATCH_LIST_COMMON : SubscribeIds(
        listOf(
            PushPacket.FuncCode.OPTIONS_QUOTATION))

    /**
     * Neither the class nor any object overrides hashCode, so this is the object's identity hash;
     * it stays fixed for the object's lifetime and is not derived from the code list.
     */
    val subscribeId by lazy {
        hashCode()
    }

    /**
     * Empty means not yet built; toFuncIds fills it once and returns the cached string afterwards.
     */
    private var funcIds = ""

    fun toFuncIds(): String {
        if (funcIds.isEmpty()) {
            val sub = StringBuilder()
            for (funcCode in funcCodeList) {
                // Each number is followed by a comma, the last one included: codes numbered 3 and
                // 7 would give "3,7,".
                sub.append(funcCode.number.toString() + ",")
            }
            funcIds = sub.toString()
        }
        return funcIds
    }
}
