/*
 * Gson maps the stock check reply onto ItemData, with BaseResponse carrying a list in which each
 * entry names one stock by market, code, name and type.
 */
package cn.belnorex.data.network.entity.search

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Description: 校验股票接口返回体
 */
class StockVerifyResponse : BaseResponse<List<StockVerifyResponse.ItemData>>() {

    /**
     * The snake_case JSON keys map to camelCase fields, and all of them are nullable with null
     * defaults.
     */
    class ItemData(
            @SerializedName("market_code")
            val marketCode:String? = null,
            @SerializedName("stock_code")
            val stockCode:String? = null,
            @SerializedName("stock_name")
            val stockName:String? = null,
            @SerializedName("stock_type")
            val stockType:String? = null
    )

}
