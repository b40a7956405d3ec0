/*
 * Hot stock list parameters whose count goes out as a string, defaulting to "6".
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class HotStockListParams(
    @field:SerializedName("count")
    val count: String = "6"
) : BizParams()
