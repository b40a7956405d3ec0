/*
 * Binds BaseRequest to AddStockParams, so this request carries lists of group ids and asset ids.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class AddPortfolioRequest : BaseRequest<AddStockParams>()
