/*
 * Holds a ranking screen's arguments, supplied once at construction: tab list, market, sector,
 * sort field and sort direction. It is then invoked as a (Postcard) -> Unit block that adds them
 * to a Postcard as extras.
 */
package cn.belnorex.market.view

import cn.belnorex.market.model.RankTabModel
import com.alibaba.android.arouter.facade.Postcard

internal class RankListRoute(private val tabModels: ArrayList<RankTabModel>,
                             private val marketCode: String, private val sector: String,
                             private val sortField: Int, private val reverse: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withParcelableArrayList("key_tab_list", tabModels)
                .withString("key_market_code", marketCode)
                .withString("ket_sector", sector)
                .withInt("ket_sort_field", sortField)
                .withInt("key_reverse", reverse)
    }
}
