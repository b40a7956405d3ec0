/*
 * Holds one share split or combination record from a response, with each ratio kept as separate X
 * and Y counts.
 */
package cn.belnorex.data.network.zeropocket.response.stock

/**
 * Every field defaults to null, so callers must null-check each one.
 */
data class SplitCombinationModel(

    //合并比例x
    val combinationX: Long? = null,

    //合并比例y，合并比例为(X股并Y股)
    val combinationY: Long? = null,

    //除权基准日期（yyyy-MM-dd）
    val effectDate: String? = null,

    //自增主键
    val id: Long? = null,

    //公告日期（yyyy-MM-dd）
    val publDate: String? = null,

    //方案说明
    val reform: String? = null,

    //变动类型，0送股方案，1分红方案，2拆股合股方案公式，3配股方案，4股权质押，5股东股份回购，6股东增减持，7增发
    val reformType: Int? = null,

    //拆股比例x
    val splitX: Long? = null,

    //拆股比例y，拆股比例为（每X股拆Y股）
    val splitY: Long? = null,

    //交易所代码
    val stockCode: String? = null
)
