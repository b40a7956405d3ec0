/*
 * Bundles both accounts, the asset ID, the quantity, a type string and an integer queue flag into
 * one BizParams value.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class ApplyCancelParams(
    val capitalAccount: String,//资金账户
    val tradeAccount: String,//交易账户
    val assetId: String,//标的（股票）ID
    val quantity: Long,//数量
    val type: String,//接口类型参数
    val isQueue: Int,//是否需要排队
) : BizParams()
