/*
 * Pairs a groupId with an isDelStock flag in one BizParams payload.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class DeleteGroupParams(
    val groupId: String,
    val isDelStock: Boolean
) : BizParams()
