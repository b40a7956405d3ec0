/*
 * Parses the first-run intro stock list, a BaseResponse whose data is a JSON array of Data rows.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 首次引导股票列表 response
 */
class FirstIntroListResponse : BaseResponse<List<FirstIntroListResponse.Data>>() {

    /**
     * Each row maps numeric keys to quote fields and order_str to desc, and every field is
     * nullable, so absent keys read as null.
     */
    class Data(
        @SerializedName("0")
        val stockCode: String?,
        @SerializedName("7")
        val changeRate: String?,
        @SerializedName("100")
        val marketCode: String?,
        @SerializedName("101")
        val chineseName: String?,
        @SerializedName("102")
        val englishName: String?,
        @SerializedName("109")
        val stockType: String?,
        @SerializedName("ct")
        val colorType: String?,
        @SerializedName("order_str")
        val desc: String?,
        @SerializedName("delay")
        val delay: String?,
    )
}
