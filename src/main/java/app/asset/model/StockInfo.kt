package app.asset.model

import cn.belnorex.middleware.helper.StockUtils

/**
 * @description 股票信息
 */
class StockInfo(
    val marketCode: String, // 交易市场代码
    val stockCode: String, // 股票代码
    val stockType: String, // 股票类型
    val stockName: String, // 股票名称
    val chineseName: String, // 中文名称
    val traditionalName: String, // 繁体名称
    val englishName: String, // 英文名称
    val stockStatus: String, // 股票状态
    val hsgConnectFlag: Int, // 沪深港通标识
    val tags: List<Int>, //标签服务
    private val zht: Boolean // 深圳市场是否有繁体字段
) {

    /**
     * 是否具备繁体字
     * 仅深圳市场
     */
    val isZht get() = zht

    /**
     * 繁体字是否展示
     * 非深市都需要显示
     * 深市依照[isZht]
     */
    fun isZhtVisible() = if (StockUtils.isSZMarket(marketCode)) {
        // Shenzhen stocks show the traditional name only when zht marks that one exists.
        isZht
    } else {
        // Every other market always shows the traditional name.
        true
    }
}
