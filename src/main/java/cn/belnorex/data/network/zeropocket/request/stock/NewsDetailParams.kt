package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * 资讯详情
 */
data class NewsDetailParams(
    @SerializedName("newsId")
    val newsId: String
) : BizParams()
