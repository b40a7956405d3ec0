/*
 * Binds BaseRequest to NewStockDetailParams; the class is open, so it can be subclassed.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class NewStockDetailRequest : BaseRequest<NewStockDetailParams>()
