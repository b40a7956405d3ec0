/*
 * Parameters for a paged quote query over given asset ids, with optional sorting.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * Defaults ask for page 1 holding 30 entries; unannotated reqPage is keyed by its property name.
 */
data class WatchListQuotParams(
    @SerializedName("assetIds")
    val assetIds: List<String>,
    @SerializedName("sortField")
    val sortField: Int? = null,
    @SerializedName(value = "direction")
    val direction: Int? = null,
    @SerializedName(value = "page")
    val page: Int = 1,//第几页, 默认为 1
    @SerializedName(value = "count")
    val count: Int = 30, //一页包含条数 ,默认 30
    val reqPage: String? = null //默认为 null
): BizParams()
