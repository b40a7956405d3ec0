package cn.belnorex.trade.helper

import cache.UserCacheManager

import cn.belnorex.logger.Logs

// Close action of the margin upgrade tip; remembers per user that the tip was closed.
internal class MarginTipCloseAction(private val uin: String) : () -> Unit {

    override fun invoke() {
        Logs.info("click margin account tip close view, update cache")
        // The flag is stored per uin, so closing the tip leaves it shown for other users.
        UserCacheManager.putBoolean("transaction_order_margin_upgrade_tip", uin, false)
    }
}
