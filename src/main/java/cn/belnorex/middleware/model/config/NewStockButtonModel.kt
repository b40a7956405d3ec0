/*
 * Converts a nullable new-deal button config into empty-string-defaulted fields, so a null item
 * yields a model whose every field is empty.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockNewDealButtonConfigResponse

/**
 * 新股新债交易按钮
 */
class NewStockButtonModel(item: StockNewDealButtonConfigResponse?) {
    val title: String = item?.title ?: ""// 标题
    val linkURL: String = item?.linkURL ?: ""//入口链接
    val iconURL: String = item?.iconURL ?: ""//icon图标链接
    val identifier: String = item?.identifier ?: ""//自定义类型
    val effectVersionCode: String = item?.effectVersionCode ?: ""//最小VersionCode
    /**
     * Kept as one unparsed string, not split into separate types.
     */
    val supportStockTypes: String = item?.supportStockTypes ?: ""//支持的股票类型
}
