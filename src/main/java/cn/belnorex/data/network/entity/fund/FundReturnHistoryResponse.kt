/*
 * Maps a fund's price history: Data names the currency, and Gson reads the "prices" array into
 * ReturnPoint entries that hold value, date and return1d as strings.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundReturnHistoryResponse : BaseResponse<FundReturnHistoryResponse.Data>() {

    /**
     * @property currency 所选基金的计价货币类型
     * @property returnPointList 历史天数收益率
     */
    class Data(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("prices")
        val returnPointList: List<ReturnPoint>?
    )

    /**
     * Only value is a var, so callers can overwrite it after parsing.
     */
    class ReturnPoint(
        @SerializedName("value")
        var value: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("return1d")
        val return1d: String?
    )
}
