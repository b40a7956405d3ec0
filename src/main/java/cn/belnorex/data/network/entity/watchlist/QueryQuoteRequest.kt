package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * (内部)查询指关热门标行情快照接口的请求参数
 */
class QueryQuoteRequest(
    @SerializedName("version")
    val version: String,// 版本号, st版本号 =	1；m版本号 = 2
    @SerializedName("portfolio")
    val portfolio: List<Portfolio>,// 请求标的参数, 自选股列表的时候	为全部股票asset_id的JSONArray字符串, 不是自选股列表的时候为最近30只热门股的asset_id的JSONArray字符串
    @SerializedName("class")
    val tabClass: Int?, // 编辑专属的一个值, 值和edit_guoqing是二选一的
    @SerializedName("sortField")
    val sortField: Int? = null, //排序字段
    @SerializedName("direction")
    val direction: Int? = null, //排序方向, 0为升序, 1为降序
    @SerializedName("page")
    val page: Int = 1,// 分页, 热门标使用到
    @SerializedName("count")
    val count: Int = 30,// 分页数, 不分页默认30个
    val reqPage: String? = null,// 请求页类型, 以英文逗号分割(非必传, 热门标的baidu页面+discount为同一个统计值+hot_list页面为同一个统计值, 推荐页面为同一个统计值)
)
