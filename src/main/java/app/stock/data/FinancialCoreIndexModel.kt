package app.stock.data

import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem

// 核心指标
data class FinancialCoreIndexModel(
        val netWorkError: Boolean, // 是否断网 true 断网 false 没有断网
        val data: List<CoreIndexResponseItem>?
)
