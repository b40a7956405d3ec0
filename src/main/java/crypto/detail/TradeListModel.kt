package crypto.detail

import app.ui.item.InfoRow

/**
 * 成交model
 */
class TradeListModel(
    // 成交数据
    var listTrade: List<InfoRow>,
    // 是否是获取详情
    val isDetail: Boolean,
    // 是否刷新
    var isRefresh: Boolean = false,
    // 异常状态码
    var errorCode: Int = 0,
    // K线类型
    val graphType: Int = -1
)
