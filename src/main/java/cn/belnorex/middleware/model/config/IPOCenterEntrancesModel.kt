/*
 * Copies one IPO center entrance config entry into non-null string properties, mapping each
 * missing field to an empty string.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.IPOCenterEntrancesConfigResponse

/**
 * ipo中心底部入口
 */
class IPOCenterEntrancesModel(item: IPOCenterEntrancesConfigResponse) {
    /**
     * The item parameter is non-null, so StockConfigModel removes null list entries before
     * building these.
     */
    val title: String = item.title ?: ""// 标题
    val linkURL: String = item.linkURL ?: ""//入口链接
    val iconURL: String = item.iconURL ?: ""//icon图标链接
    val identifier: String = item.identifier ?: ""//自定义类型
    val eventId: String = item.eventId ?: ""//神策埋点ID
    val effectVersion: String = item.effectVersion ?: ""//最小生效版本
    /**
     * Version fields are kept as raw strings and are not parsed here.
     */
    val effectVersionCode: String = item.effectVersionCode ?: ""//最小versionCode版本
    val login: String = item.login ?: ""//登录可见性
    val stockTrade: String = item.stockTrade?:""//股票交易类型可见性

}
