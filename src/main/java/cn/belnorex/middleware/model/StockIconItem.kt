/*
 * Wraps a single Int icon resource as a standalone item type.
 */
package cn.belnorex.middleware.model

class StockIconItem(val iconResource: Int)
