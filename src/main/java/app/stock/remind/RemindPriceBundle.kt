/*
 * Builds price and info details from one response's Data; a null Data still yields both, filled
 * with defaults, and marketCode only feeds the price side.
 */
package app.stock.remind

import cn.belnorex.data.network.entity.stock.StockRemindPriceInfoResponse

class RemindPriceBundle(data: StockRemindPriceInfoResponse.Data?, marketCode: String) {
    val price: RemindPriceDetail = RemindPriceDetail(data?.price, marketCode)
    var info: RemindInfoDetail = RemindInfoDetail(data?.info)
}
