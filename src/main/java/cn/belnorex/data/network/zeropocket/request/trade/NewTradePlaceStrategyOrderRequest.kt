/*
 * Carries the fields for placing a strategy order: asset, account, entrust amount, side, price and
 * property, plus a strategy price, strategy action and deadline date.
 */
package cn.belnorex.data.network.zeropocket.request.trade

/**
 * sessionType may be left out and then defaults to null, while couponId is also nullable but has
 * no default, so every caller must pass it.
 */
class NewTradePlaceStrategyOrderRequest(
    val assetId: String,
    val capitalAccount: String,
    val deadlineDate: Long,
    val entrustAmount: String,
    val entrustBs: String,
    val entrustPrice: String,
    val entrustProp: String,
    val sessionType: String? = null,
    val strategyAction: Long,
    val strategyPrice: String,
    val stockType: String,
    val couponId: String?,
    )
