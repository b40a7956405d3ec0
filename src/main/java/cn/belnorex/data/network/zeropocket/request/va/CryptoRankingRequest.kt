package cn.belnorex.data.network.zeropocket.request.va

/**
 * count, current, rankType and sortField are required; the rest default to null.
 */
data class CryptoRankingRequest(
    val count: Int, // 每页数量
    val current: Int, //	当前页
    val mktCode: String? = null, //	交易对
    val rankField: Int? = null, //	指数排行
    val rankType: Int, //	排行类型
    val sortDir: Int? = null, //	排序方向
    val sortField: Int, //	根据每行数据的特定字段进行排序的规则
)
