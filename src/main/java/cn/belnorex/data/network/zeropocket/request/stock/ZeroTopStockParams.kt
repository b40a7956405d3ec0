/*
 * Parameters applying a string operateType to one asset within one group.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class ZeroTopStockParams(
    val groupId: String,//分组id
    val assetId: String,//资产代码
    val operateType: String,//操作类型
): BizParams()
