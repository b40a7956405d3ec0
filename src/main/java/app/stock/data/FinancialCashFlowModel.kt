package app.stock.data

import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponseItem

// 现金流量表
data class FinancialCashFlowModel(
        val netWorkError: Boolean, // 是否断网 true 断网 false 没有断网
        val data: List<CashFlowResponseItem>?
)
