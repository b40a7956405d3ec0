/*
 * Receives a loaded list of TradeBSPointInfoResp.Data entries, which may be null.
 */
package app.stock.listener

import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import java.util.ArrayList

/**
 * 设置买卖点数据
 *
 */
interface TradeBsPointListener {
    fun onBsPointsLoaded(data: ArrayList<TradeBSPointInfoResp.Data>?)
}
