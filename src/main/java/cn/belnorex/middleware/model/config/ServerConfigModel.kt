/*
 * Splits server config data into stock, fund and common sub-models, each built eagerly when this
 * model is constructed.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.ServerConfigResponse

class ServerConfigModel(item: ServerConfigResponse.Data) {
    val stockConfigModel = StockConfigModel(item.stockConfigData)
    val fundConfigModel = FundConfigModel(item.fundConfigData)
    val commonConfigModel = CommonConfigModel(item.commonConfigData)
}
