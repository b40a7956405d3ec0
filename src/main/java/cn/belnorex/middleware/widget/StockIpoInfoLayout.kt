/*
 * Shows a new-stock subscription notice. The title reads "name: content" from the reminder data,
 * and tapping the detail text opens the new-stock page through a throttled click listener.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse
import cn.belnorex.middleware.R

/**
* 新股申购提示布局
 */
class StockIpoInfoLayout(context: Context, attrs: AttributeSet?):RelativeLayout(context, attrs){

    private var titleView: TextView
    private var detailView: TextView

    init {
        inflate(context, R.layout.layout_product_type, this)
        titleView = findViewById(R.id.title_text)
        detailView = findViewById(R.id.ipo_detail)
    }

    fun bind(data: StockInfoReminderResponse.Data, marketCode: String, stockCode: String, stockType: String, stockName: String, marginFlag: Boolean){
        titleView.text = "${data.name}: ${data.content}"
        // Each bind replaces the previous listener; stockName and stockType are passed in the
        // listener's name-then-type order.
        detailView.setOnClickListener(StockIpoInfoClickListener(detailView, this,  marketCode, stockCode, stockName, stockType, marginFlag))
    }

}
