package app.stock.data

import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponseItem

// 资产负债表
data class FinancialAssetsSheetModel(
        val netWorkError: Boolean, // 是否断网 true 断网 false 没有断网
        val data: List<AssetsSheetResponseItem>?
)
