/*
 * Base request typed with HotStockListParams, left open so it can be subclassed.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class HotStockListRequest: BaseRequest<HotStockListParams>()
