package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 股票详情 - 简单行情报价 - 响应
 */
class SimpleQuoteResponse : BaseResponse<SimpleQuoteResponse.Data>() {

    /* ******************************** Data ******************************** */

    class Data(
        @SerializedName("15")
        val status: String?,
        @SerializedName("16")
        val stockState: String?,
        @SerializedName("0")
        val stockCode: String?,
        @SerializedName("100")
        val marketCode: String?,
        @SerializedName("101")
        val chineseName: String?,
        @SerializedName("102")
        val englishName: String?,
        @SerializedName("ct")
        val colorType: String?,
        @SerializedName("109")
        val stockType: String?,
        @SerializedName("1")
        val lastPrice: String?,
        @SerializedName("2")
        val prevClosePrice: String?,
        @SerializedName("6")
        val changeValue: String?,
        @SerializedName("7")
        val changeRatio: String?
    )

    /* ******************************** Data ******************************** */

}
