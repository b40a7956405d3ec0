/*
 * Copies the upgrade and quota links from a possibly null response, turning any missing value into
 * an empty string.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockMarginResponse

class StockMarginModel(item: StockMarginResponse?) {
    val upgradeUrl: String = item?.upgradeUrl.orEmpty() // H5_股票-升级页链接
    val quotaUrl: String = item?.quotaUrl.orEmpty() // H5_股票-额度页链接
}
