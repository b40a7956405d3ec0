package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

/**
 * 记录从后台返回获取的证券信息的数据模型
 */
data class SecurityInfoResp(@SerializedName("market_code") val marketCode: String,
                            @SerializedName("stock_code") val stockCode: String,
                            @SerializedName("stock_name") val stockName: String,
                            @SerializedName("stock_type") val stockType: String)
