package cn.belnorex.data.network.entity.search

import com.google.gson.annotations.SerializedName

/**
 * Description: 自选股图片识别请求体
 */
class StockOCRRequest(
    @SerializedName("image")
    val data:String
)
