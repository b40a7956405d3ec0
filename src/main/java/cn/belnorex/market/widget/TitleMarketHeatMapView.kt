/*
 * Shows a heat map under a clickable title and routes taps to detail screens. setData builds a
 * tree from the response with HeatMapTreeBuilder and hands it to the MapLayoutView, or hides the
 * view when the list is null or empty. bindTab stores the market code that item taps read and
 * wires the title to the full heat map for a tab index, so it needs to run before the user can
 * tap.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.margin.RouteNavigator
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.market.view.MarketRouter
import cn.belnorex.market.view.heatmap.MapLayoutView
import cn.belnorex.quote.rank.data.RankModule
import treemap.HeatMapClickItem
import treemap.HeatMapTreeBuilder

class TitleMarketHeatMapView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val titleArea: View
    private val titleText: TextView
    val heatMapView: MapLayoutView
    /**
     * Set only by bindTab. An item tapped before that sends a null market code to the rank screen.
     */
    private var marketCode:String? = null
    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_title_market_heat_map, this, true)
        titleArea = findViewById(ViewIds.cl_title)
        titleText = findViewById(ViewIds.tv_title)
        heatMapView = findViewById(ViewIds.map_layout_view)
        heatMapView.setOnMapItemClickListener(object : MapLayoutView.OnMapItemClickListener{
            override fun onItemClick(item: HeatMapClickItem, position: Int) {
                // Only payloads that are HeatMapItemData lead anywhere. Any other payload, or
                // none, makes the tap do nothing.
                val data = item.payload() as? HeatMapResponse.HeatMapItemData
                data?.let {
                    RouteNavigator.routeTo("/belnorex_quote/MarketRankActivity") {
                        withString("KEY_RANK_TITLE", data.induName)
                        // The industry code is sent as a one-element list under the rank-type key,
                        // with its name as the title.
                        withStringArrayList("KEY_RANK_TYPE", arrayListOf(data.induCode))
                        withParcelable("KEY_RANK_MODULE", RankModule.HOTHEAT)
                        withString("market_code", marketCode)
                    }
                }
            }

        })
    }
    fun bindTab(tabIndex: Int,marketCode:String){
        this.marketCode = marketCode
        titleArea.setOnClickListener {
            // ignore repeated clicks on the same view within the click interval
            if (titleArea.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = titleArea.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // Same shared debounce as the other title views: a repeat tap on this view within
                // clickInterval of the last accepted one is ignored.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            MarketRouter.openHeatMap(titleArea.context, tabIndex)
        }
    }

    /**
     * 设置热力图数据
     */
    fun setData(data: HeatMapResponse.Data) {
        val isEmpty = data.list.isNullOrEmpty()
        if (isEmpty) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        heatMapView.setTreeModel(HeatMapTreeBuilder.buildTree(data))
    }
}
