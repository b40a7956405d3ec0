/*
 * Models the JSON reply for one new-share subscription detail, read by Gson into nested classes:
 * the response carries Data, whose data key holds ApplyIpoDetailInfo, which in turn lists
 * NumberItem tiers under its number key. Every field is nullable, so a key absent from the reply
 * leaves null rather than failing the parse. Prices, rates and amounts arrive as strings that
 * callers must parse themselves.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 获取新股申购详情的响应
 */
class TradeApplyIpoDetailResponse : BaseResponse<TradeApplyIpoDetailResponse.Data>() {

    /**
     * Envelope around the payload; the JSON key data is bound to applyIpoDetailInfo, so the Kotlin
     * name can change while the key stays fixed.
     */
    class Data(
        @SerializedName("funcID") val funcID: String?,
        @SerializedName("uin") val uin: String?,
        @SerializedName("data") val applyIpoDetailInfo: ApplyIpoDetailInfo?
    )

    /**
     * Holds the pending-subscription fields and the subscribable-quantity fields in one object.
     * depositRate is the only var here, so it can be overwritten after parsing while every other
     * value stays as read.
     */
    class ApplyIpoDetailInfo(
        //待申购列表
        @SerializedName("stockCode") val stockCode: String?,//股票代码
        @SerializedName("stockName") val stockName: String?,//股票名称
        @SerializedName("stockNameEn") val stockNameEn: String?,//股票名称英文
        @SerializedName("marketCode") val marketCode: String?,//市场代码
        @SerializedName("stockType") val stockType: String?,//证券类型
        @SerializedName("moneyType") val moneyType: String?,//货币类型
        @SerializedName("applyFee") val applyFee: String?,//申购费率
        @SerializedName("issuePrice") val issuePrice: String?,//申购价
        @SerializedName("endDate") val endDate: String?,//申购截止日
        @SerializedName("internetCutoffTime") val internetCutoffTime: String?,//互联网申购截止时间
        @SerializedName("financingCutoffTime") val financingCutoffTime: String?,//融资申购截止时间
        @SerializedName("currentSystemTime") val currentSystemTime: String?,
        @SerializedName("ipoType") val ipoType: String?,//申购类型
        @SerializedName("compFinancingAmount") val compFinancingAmount: String?,//券商剩余融资申购额度
        @SerializedName("compFinancingSurplus") val compFinancingSurplus: String?,//可用剩余融资申购额度
        @SerializedName("depositRate") var depositRate: String?,//保证金比率
        @SerializedName("applyFeeFinancing") val applyFeeFinancing: String?,//融资费率
        @SerializedName("interestRate") val interestRate: String?,//融资利率
        @SerializedName("dateBeginsSF") val dateBeginsSF: String?,//融资开始时间
        @SerializedName("dateEndsSF") val dateEndsSF: String?,//融资结束时间
        @SerializedName("minAmountSF") val minAmountSF: String?,//最小融资金额
        @SerializedName("maxAmountSF") val maxAmountSF: String?,//最大融资金额
        @SerializedName("minFinancingInterest") val minFinancingInterest: String?,//最小融资利率
        @SerializedName("clientApplyFee") val clientApplyFee: String?,//客户申购费率
        @SerializedName("clientApplyFeeFinancing") val clientApplyFeeFinancing: String?,//客户配股融资费率
        @SerializedName("bookAmount") val bookAmount: String?,//簿记价

        //可申购列表
        @SerializedName("remainActivityCount") val remainActivityCount: String?,//活动可参详次数
        @SerializedName("number") val number: List<NumberItem>?
    )

    /**
     * One selectable subscription quantity with its amount, allotment cap, cash and financing
     * figures. The property minimumCash reads the JSON key minumumCash, so that key spelling must
     * match what the server sends.
     */
    class NumberItem(
        @SerializedName("applyVol") val applyVol: String?,//申购张数
        @SerializedName("applyAmount") val applyAmount: String?,//申购金额
        @SerializedName("allottedAmount") val allottedAmount: String?,//可中签上限
        @SerializedName("minumumCash") val minimumCash: String?,//所需最少现金
        @SerializedName("maximumFinancing") val maximumFinancing: String?,//最大融资额
        @SerializedName("financing") val financing: String?//融资利息
    )

}
