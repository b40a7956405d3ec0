/*
 * Works as a (Postcard) -> Unit block for a stock list screen. It copies five strings, stored at
 * construction, onto the Postcard as extras under fixed keys.
 */
package cn.belnorex.market.view

import com.alibaba.android.arouter.facade.Postcard

internal class StockListRoute(private val title: String, private val marketCode: String,
                              private val listType: String, private val stockType: String,
                              private val sector: String) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("title", title)
                .withString("ket_sector", sector)
                .withString("key_market_code", marketCode)
                .withString("key_list_type", listType)
                .withString("key_stock_type", stockType)
    }
}
