/*
 * Shows a titled card with one rank list. bind wires the title, through the debounced
 * RankClickListener, and the list's more link, directly, to openRankActivity, which routes to the
 * rank screen with a one-entry type list. updateRankData shows the card with the given data or
 * hides it when the data is null.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import app.res2.LayoutIds2
import app.res2.ViewIds
import app.margin.RouteNavigator

class TitleMarketRankView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val rankView: MarketRankView
    val titleView: View
    val titleText: TextView


    init {
        LayoutInflater.from(context).inflate(LayoutIds2.viewTitleMarketRank, this, true)

        rankView = findViewById(ViewIds.marketRankView)
        titleView = findViewById(ViewIds.titleLayout)
        titleText = findViewById(ViewIds.titleText)
        visibility = View.GONE
    }

    fun bind(title: String, ranType: RankType, rankModule: RankModule) {
        titleText.text = title
        titleView.setOnClickListener(
            RankClickListener(
                titleView,
                this,
                title,
                ranType,
                rankModule
            )
        )

        rankView.setMoreOnClickListener { openRankActivity(title, ranType, rankModule) }
    }

    /**
     * Unlike the multi-rank card, no tabs and no current type are sent; KEY_RANK_TYPE carries only
     * this card's type.
     */
    fun openRankActivity(title: String, ranType: RankType, rankModule: RankModule) {
        RouteNavigator.routeTo("/belnorex_quote/MarketRankActivity") {
            withString("KEY_RANK_TITLE", title)
            withStringArrayList("KEY_RANK_TYPE", arrayListOf(ranType.type))
            withParcelable("KEY_RANK_MODULE", rankModule)
        }
    }

    fun updateRankData(data: List<MarketTabStockItemModel>?) {
        // Null hides the whole card. Any non-null list, even an empty one, is drawn and makes the
        // card visible.
        visibility = if (data == null) View.GONE else {
            rankView.updateItems(data)
            View.VISIBLE
        }
    }
}
