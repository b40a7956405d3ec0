package cn.belnorex.data.network.entity.watchlist

/**
 * SpecialFocusStockRequest
 * 批量对自选股进行常关或取消常关
 */
class SpecialFocusStockRequest(
    val assetIds: List<String>, // 自选股id
    val operateType: Int // 自选股更新类型，1->常关, 2->取消常关
)
