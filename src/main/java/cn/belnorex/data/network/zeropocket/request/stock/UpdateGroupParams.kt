/*
 * Sends a group id together with a name and a display Boolean as BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class UpdateGroupParams(
    val groupId: String,
    val name: String,
    val display: Boolean
) : BizParams()
