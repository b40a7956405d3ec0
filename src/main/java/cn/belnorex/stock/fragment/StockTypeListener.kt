/*
 * Declares a single callback that receives an integer type when notified.
 */
package cn.belnorex.stock.fragment

interface StockTypeListener {
    fun onTypeChanged(type: Int)
}
