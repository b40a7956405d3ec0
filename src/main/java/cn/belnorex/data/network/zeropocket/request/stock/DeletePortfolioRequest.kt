/*
 * Binds BaseRequest to DeleteStockParams; the class is open, so it can be subclassed.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class DeletePortfolioRequest : BaseRequest<DeleteStockParams>()
