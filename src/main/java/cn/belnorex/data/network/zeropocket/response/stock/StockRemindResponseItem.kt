/*
 * Immutable holder for one asset's stock reminder settings, with four thresholds, each paired with
 * a count and a Boolean state.
 */
package cn.belnorex.data.network.zeropocket.response.stock

/**
 * Thresholds are nullable strings, so an unset threshold can arrive as null. The counts and flags
 * are non-null and apply no range checks.
 */
data class StockRemindResponseItem(
    val assetId: String,
    val changePctDownTo: String?,
    val changePctDownToToCount: Int,
    val changePctUpTo: String?,
    val changePctUpToCount: Int,
    val lang: String,
    val priceDownTo: String?,
    val priceDownToCount: Int,
    val priceUpTo: String?,
    val priceUpToCount: Int,
    val reminderRate: Int,
    val reminderType: Int,
    val remindered: Boolean,
    val sessionUserId: Int,
    val tenantId: String,
    val updateTime: String,
    val changePctDownState: Boolean,
    val priceDownState: Boolean,
    val changePctUpState: Boolean,
    val priceUpState: Boolean
)
