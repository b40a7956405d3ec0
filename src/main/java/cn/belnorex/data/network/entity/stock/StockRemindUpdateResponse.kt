/*
 * Response for a reminder update, carrying a list of untyped items.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

class StockRemindUpdateResponse: BaseResponse<List<Any>>()
