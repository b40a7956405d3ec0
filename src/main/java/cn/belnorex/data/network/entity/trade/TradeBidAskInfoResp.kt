/*
 * Describes the buying and selling context Gson reads from a trade-info reply: Data wraps the
 * funcID and uin fields and, under the data key, a BidAskInfo with balances, units, margin use and
 * fee settings.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 获取交易信息的响应
 */
class TradeBidAskInfoResp : BaseResponse<TradeBidAskInfoResp.Data>() {

    /**
     * The payload key data maps to bidAskInfo; any missing key yields null.
     */
    class Data(
        @SerializedName("funcID") val funcID: String?,
        @SerializedName("uin") val uin: String?,
        @SerializedName("data") val bidAskInfo: BidAskInfo?
    )

    /**
     * Values are nullable strings except totalOrderBalance, which Gson reads as a Double, so a
     * non-numeric value there fails the parse instead of staying as text. usingMarginBalance uses
     * the same key that TradeConditionOrderCreateReq sends.
     */
    class BidAskInfo(
        @SerializedName("bidUnit") val bidUnit: String?,
        @SerializedName("askUnit") val askUnit: String?,
        @SerializedName("cashBalance") val cashBalance: String?,
        @SerializedName("enableBalance") val enableBalance: String?,
        @SerializedName("enableVol") val enableVol: String?,
        @SerializedName("feeBalance") val feeBalance: String?,
        @SerializedName("moneyType") val moneyType: String?,
        @SerializedName("overflowRatio") val overflowRatio: String?,
        @SerializedName("singleEnableBalance") val singleEnableBalance: String?,
        /**
         * 账户总影响持仓（港股独有）
         */
        @SerializedName("totalOrderBalance") val totalOrderBalance: Double?,
        @SerializedName("unifiedEnableBalance") val unifiedEnableBalance: String?,
        @SerializedName("usingMarginBalance") val usingMarginBalance: String?,
        @SerializedName("feeType") val feeType: String?, // 1-收取平台费  2-不收取平台费
        @SerializedName("feeCount") val feeCount: String?, // 每笔金额费用
        @SerializedName("maxFare") val maxFare: String?, // 最高费用
        @SerializedName("minFare") val minFare: String?, // 最低费用
        @SerializedName("feePlatform") val feePlatform: String?, //平台服务费
    )

}
