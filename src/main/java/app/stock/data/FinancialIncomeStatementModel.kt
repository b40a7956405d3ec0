package app.stock.data

import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponseItem

// 利润表
data class FinancialIncomeStatementModel(
        val netWorkError: Boolean, // 是否断网 true 断网 false 没有断网
        val data: List<IncomeStatementResponseItem>?
)
