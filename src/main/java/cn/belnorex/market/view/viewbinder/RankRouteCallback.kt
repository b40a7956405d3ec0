/*
 * Route block for the rank screen. When invoked with the navigation Postcard, it writes the item's
 * title, its sector as a one-element type list, the module looked up from listType, and the
 * upper-cased market code.
 */
package cn.belnorex.market.view.viewbinder

import cn.belnorex.quote.rank.data.RankModule
import com.alibaba.android.arouter.facade.Postcard
import java.util.Locale
import market.model.RankItemModel

class RankRouteCallback(val item: RankItemModel) : (Postcard) -> Unit {

    private fun fillRankParams(postcard: Postcard) {
        with(postcard) {
            withString("KEY_RANK_TITLE", item.title)
            withStringArrayList("KEY_RANK_TYPE", arrayListOf(item.sector))
            withParcelable("KEY_RANK_MODULE", RankModule.findByModule(item.listType))
            // Locale.ROOT keeps the result independent of the device locale, so 'hk' becomes 'HK'
            // everywhere.
            val marketCode = item.marketId.uppercase(Locale.ROOT)
            withString("market_code", marketCode)
        }
    }

    override fun invoke(postcard: Postcard) {
        fillRankParams(postcard)
    }

}
