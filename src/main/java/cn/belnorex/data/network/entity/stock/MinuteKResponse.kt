/*
 * Types a minute-chart or K-line reply as a BaseResponse over Data: allData lists one
 * MarketBaseResp per point, quote holds one MarketBaseResp, and ipoPrice is read from JSON key
 * "200".
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MinuteKResponse : BaseResponse<MinuteKResponse.Data>() {
    class Data(
            /**
             * 所有的数据，如果是分时，则代表所有的分时数据，如果是日线，代表所有的日线数据
             */
            @SerializedName("all_data")
            val allData: ArrayList<MarketBaseResp>?,
            @SerializedName("quote")
            var quote: MarketBaseResp?,
            /**
             * 用于标注新股的发行价，请注意：如果接口返回的是一个负数的OTC发行价值，则代表该股票还未到上市的时间。应该剔除！
             * 例如：-20.00 这样的股票，应该剔除显示，不应显示！
             */
            @SerializedName("200")
            val ipoPrice: String?)
}
