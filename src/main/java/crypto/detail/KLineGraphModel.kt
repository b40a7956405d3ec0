package crypto.detail

import cn.belnorex.graph.entity.KLineEntity

/**
 * K线返回结果model
 */
class KLineGraphModel(
    // K线类型
    val graphType: Int,
    // 复权
    val right: Int,
    // K线数据
    val listData: List<KLineEntity> = mutableListOf(),
    val needRestGraph: Boolean,
    // 错误码
    val code: Int? = null,
    // 是否成功
    val isSuccess: Boolean,
    // 是否是获取跟多的k线数据
    val loadMoreData: Boolean,
    // 是不是更新数据
    val isUpdate: Boolean = false
)
