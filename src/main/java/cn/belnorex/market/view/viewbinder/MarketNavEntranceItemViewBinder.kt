/*
 * Binds navigation entrance tiles from TabEntry: an icon, a title string, and a click that hides
 * the badge and routes by item.tag. MARGIN, WARREN and IPO open fixed routes, ETF opens the rank
 * screen with ETF parameters, and ADR opens a web page. Any other tag only logs and hides the
 * badge. onEntranceClick and putEtfRankParams sit in the companion and can be called without a
 * binder instance.
 */
package cn.belnorex.market.view.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.margin.RouteNavigator
import app.res2.LayoutIds2
import app.res2.StringIds
import app.res2.ViewIds
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import com.alibaba.android.arouter.facade.Postcard
import com.drakeet.multitype.ItemViewBinder
import market.model.TabEntry

class MarketNavEntranceItemViewBinder : ItemViewBinder<TabEntry, MarketNavEntranceItemViewBinder.ViewHolder>() {

    companion object {
        fun onEntranceClick(item: TabEntry, holder: ViewHolder, context: Context?, it: View) {
            Logs.wtf("click market entrance itemView = %s", item.tag)
            holder.badgeView.visibility = View.GONE
            // Tags are matched by exact, case-sensitive string equality.
            when (item.tag) {
                "MARGIN" -> {
                    RouteNavigator.navigateWithBlock("/belnorex_market/MarginStockActivity")
                }

                "WARREN" -> {
                    RouteNavigator.navigateWithBlock("/belnorex_market/WarrantsActivity")
                }

                "ETF" -> {
                    RouteNavigator.navigateWithBlock(
                        "/belnorex_quote/MarketRankActivity",
                        block = ::putEtfRankParams
                    )
                }

                "ADR" -> {
                    // Only this branch uses context, and the !! throws if it is null. The bind
                    // path passes holder.itemView.context.
                    Navigator.openWebPage(
                        context!!,
                        ApiUrlBuilder.buildTertiaryUrl("/common/adr/"),
                        getStringValue(StringIds.str_market_mkt_entry_adr)
                    )
                }

                "IPO" -> {
                    RouteNavigator.navigateWithBlock("/belnorex_stock/NewStockCenterActivity")
                }
            }
        }

        /**
         * Writes the same keys that RankRouteCallback uses for the rank screen, but with a fixed
         * 'ETF' title, the RANKING module and the HK_ETF type. It sets no market_code.
         */
        fun putEtfRankParams(postcard: Postcard) {
            postcard.withString("KEY_RANK_TITLE", "ETF")
            postcard.withParcelable("KEY_RANK_MODULE", RankModule.RANKING)
            postcard.withStringArrayList("KEY_RANK_TYPE", arrayListOf(RankType.HK_ETF.type))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(ViewIds.iv_entrance_icon)
        val titleView: AppCompatTextView = itemView.findViewById(ViewIds.tv_entrance_name)
        val badgeView: View = itemView.findViewById(ViewIds.view_badge)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds2.market_recycler_view_item_nav_entrance, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TabEntry) {
        // Captured at bind time and reused by the click lambda below.
        val context = holder.itemView.context
        holder.iconView.setImageResource(item.entryIcon)
        holder.titleView.text = getStringValue(item.entryName)

        // Each bind replaces the listener, so a recycled tile always acts on its current TabEntry.
        holder.itemView.setOnClickListener {
            onEntranceClick(item, holder, context, it)
        }
    }
}
