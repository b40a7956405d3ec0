/*
 * Carries the name of a new group as a BizParams payload.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class AddGroupParams(
    val name: String
) : BizParams()
