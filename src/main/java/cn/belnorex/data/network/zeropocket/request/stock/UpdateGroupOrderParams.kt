/*
 * Sends group ids as an ordered list, because Gson writes List entries in iteration order.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class UpdateGroupOrderParams(
    val groupList: List<String>
) : BizParams()
