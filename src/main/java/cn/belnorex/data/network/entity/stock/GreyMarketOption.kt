package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 暗盘详细信息
 */
class GreyMarketOption (
    // 	涨跌颜色
    @SerializedName("ct")
    var colorType:String?,
    // 	成交价格
    @SerializedName("1")
    var price:String?,
    // 涨跌值
    @SerializedName("6")
    var changeValue:String?,
    // 	涨跌幅百分比
    @SerializedName("7")
    var changeRatio:String?
)
