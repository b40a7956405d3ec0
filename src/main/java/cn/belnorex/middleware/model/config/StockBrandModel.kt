/*
 * Reads two brand page URLs from a nullable response, defaulting each to empty.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockBrandResponse

//股票品牌模型
class StockBrandModel(item: StockBrandResponse?) {
    val homeUrl = item?.homeUrl ?: ""//股票品牌主页地址
    val companyUrl = item?.companyUrl ?: ""//公司品牌页面地址
}
