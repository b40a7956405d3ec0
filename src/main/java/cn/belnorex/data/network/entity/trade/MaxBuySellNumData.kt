package cn.belnorex.data.network.entity.trade

/**
 * 查询买入数量
 * data value
 */

data class MaxBuySellNumData(
        val enableAmount: String? // 可买数量
)
