package app.trade.model

import app.trade.action.DialogCallback

/**
 * 交易解锁参数
 *
 */
class TradeUnlockParams(
    val supportWithoutPassword: Boolean,
    val passwordFinishAction: DialogCallback<String>,
    val closeAction: DialogCallback<Boolean>,
    var tradeUnlockType: Int
)
