/*
 * Business parameters naming a group, its asset ids and an isDelStock flag.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class DeleteStockParams(
    val groupId: String,
    val assetIds: List<String>,
    val isDelStock: Boolean,
) : BizParams()
