/*
 * Holds one group id as BizParams. It has no @SerializedName, so its JSON key depends on how Gson
 * is configured.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class UpdateGroupItem(
    val groupId: String
) : BizParams()
