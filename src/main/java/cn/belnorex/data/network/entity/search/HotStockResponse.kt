/*
 * Gson maps the hot stock reply onto ItemData, with BaseResponse carrying the list as its payload,
 * one entry per stock.
 */
package cn.belnorex.data.network.entity.search

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Description: 个股热股接口返回体
 */
class HotStockResponse : BaseResponse<List<HotStockResponse.ItemData>>() {

    /**
     * Most keys are numeric codes rather than words. For example, "100" fills marketCode, "0"
     * fills stockCode and "7" fills changeRatio. Price and change ratio stay strings, and every
     * field defaults to null when its key is absent.
     */
    class ItemData(

        @SerializedName("100")
        val marketCode: String? = null,

        @SerializedName("0")
        val stockCode: String? = null,

        @SerializedName("109")
        val stockType: String? = null,

        @SerializedName("101")
        val stockName: String? = null,

        @SerializedName("102")
        val englishName: String? = null,

        @SerializedName("1")
        val lastPrice: String? = null,

        @SerializedName("7")
        val changeRatio: String? = null,

        @SerializedName("delay")
        val delay: String? = null,

        @SerializedName("ct")
        val colorType: String? = null,

        @SerializedName("traditionalName")
        val traditionalName: String? = null

    )
}
