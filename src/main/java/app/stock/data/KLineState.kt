/*
 * Bundles one K-line load result: graph type, right value, entity list, optional code, and
 * success, reset, load-more and update flags.
 */
package app.stock.data

import cn.belnorex.graph.entity.KLineEntity

/**
 * Each instance gets its own new empty listData by default, and code is null unless passed.
 */
class KLineState(
    val graphType: Int,
    val right: Int,
    val listData: MutableList<KLineEntity> = mutableListOf(),
    val needRestGraph: Boolean,
    val code: Int? = null,
    val isSuccess: Boolean,
    val loadMoreData: Boolean,
    val isUpdate: Boolean = false
)
