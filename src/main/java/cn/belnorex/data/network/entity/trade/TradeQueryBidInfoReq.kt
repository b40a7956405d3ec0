/*
 * Builds the pre-order price query, which Gson serializes as one object whose only key, data,
 * holds the nested Data, for example {"data":{"clientid":1,"acctid":2,"subacctid":3,...}}.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 下单前查价请求参数
 */
class TradeQueryBidInfoReq(
    /** 包裹填写交易模块API 交易模块要求的内容，pms依据不同的url和交易模块要求的内容完成相应的业务逻辑。 */
    @SerializedName("data") val data: Data
) {
    /**
     * The three account ids are non-null Ints, while the order fields are nullable. orderProp and
     * sessionType are var, so they can still be changed after the object is built.
     */
    class Data(
        // 以下为clientId/acctId/subAcctId
        // 只需要填写在URL地址中要求的字段，pms依据URL中的字段业务逻辑完成。
        @SerializedName("clientid") val clientId: Int,
        @SerializedName("acctid") val acctId: Int,
        @SerializedName("subacctid") val subAcctId: Int,
        /** 市场代码 */
        @SerializedName("marketCode") val marketCode: String?,
        /** 股票代码 */
        @SerializedName("stockCode") val stockCode: String?,
        /** 委托价格 */
        @SerializedName("orderPrice") val orderPrice: String?,
        /** 委托数量 */
        @SerializedName("orderVol") val orderVol: String?,
        /** 委托买卖：1，买入；2，卖出 */
        @SerializedName("bidAsk") val bidAsk: Int?,
        /** 委托属性 */
        @SerializedName("orderProp") var orderProp: String?,
        /** 交易时段 */
        @SerializedName("sessionType") var sessionType: String?
    )
}
