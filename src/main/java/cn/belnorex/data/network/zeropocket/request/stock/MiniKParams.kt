/*
 * Business parameters listing the asset ids for mini K-line charts.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class MiniKParams(val assetIds: List<String>): BizParams()
