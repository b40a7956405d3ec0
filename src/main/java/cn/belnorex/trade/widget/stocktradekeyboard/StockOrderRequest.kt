/*
 * Declares the create, modify and cancel calls that an order request implements.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

interface StockOrderRequest {
    suspend fun createOrder()

    suspend fun modifyOrder()

    suspend fun cancelOrder()
}
