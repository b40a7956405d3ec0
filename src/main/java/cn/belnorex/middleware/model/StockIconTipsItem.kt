/*
 * Pairs an icon and tip text with an optional description, a help flag and nullable click
 * callbacks.
 */
package cn.belnorex.middleware.model

class StockIconTipsItem(
    val iconResource: Int,
    val tips: String,
    val description: String = "",
    val isShowHelp: Boolean = false,
    val helpAction: (() -> Unit)? = null,
    val descriptionAction: (() -> Unit)? = null
)
