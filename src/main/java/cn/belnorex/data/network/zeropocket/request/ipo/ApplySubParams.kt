/*
 * Bundles the asset, both accounts, quantity and type with the money figures and the trade
 * password into one BizParams value.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class ApplySubParams(
    val assetId: String,
    val capitalAccount: String,//资金账户
    val tradeAccount: String,//交易账户
    val quantity: Long,//申购数量
    val type: String,
    val depositRate: String,//保证金率
    val frozenAmount: String,//冻结金额
    val handlingCharge: String,//手续费
    val applyAmount: String,//申购金额
    val financeInterest: String,//融资利息
    val password: String,//交易密码
) : BizParams()
