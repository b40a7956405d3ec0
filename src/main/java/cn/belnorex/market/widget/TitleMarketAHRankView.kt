/*
 * Wraps a MarketAHRankView under a clickable title and stays hidden until bindData receives a
 * non-null list. setTitle wires both the title area and the rank view's more link to the same
 * routing, so both targets open the same screen for a given title.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.market.view.MarketRouter
import market.model.StockQuote

class TitleMarketAHRankView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val rankView : MarketAHRankView
    private val titleArea : View
    private val titleText : TextView

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_title_market_ah_rank, this, true)
        rankView = findViewById(ViewIds.ah_rank_view)
        titleArea = findViewById(ViewIds.cl_title)
        titleText = findViewById(ViewIds.tv_title)
        // Hidden until bindData shows it. A null list hides it again, while an empty list still
        // shows it.
        visibility = View.GONE
    }

    fun bindData(data : List<StockQuote>?){
        if(data == null){
            visibility = View.GONE
            return
        }
        rankView.updateItems(data)
        visibility = View.VISIBLE
    }

    fun setTitle(title: MarketTabRankTitleItemModel){
        titleText.text = title.title
        titleArea.setOnClickListener{
            // A sector of "ahStks" opens the AH rank screen. Any other sector opens the
            // leaderboard with the title's market, stock type, sort field, direction and sector.
            if(title.sector == "ahStks"){
                MarketRouter.openMarketAHRank(context)
            }else{
                MarketRouter.openLeaderBoard(
                    context, title.title, title.marketId, title.stockType, title.sortField,
                    title.reverse, title.sector
                )
            }
        }
        rankView.setMoreOnClickListener {
            if(title.sector == "ahStks"){
                MarketRouter.openMarketAHRank(context)
            }else{
                MarketRouter.openLeaderBoard(
                    context, title.title, title.marketId, title.stockType, title.sortField,
                    title.reverse, title.sector
                )
            }
        }
    }
}
