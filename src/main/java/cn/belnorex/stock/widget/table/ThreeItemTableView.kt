/*
 * Shows a horizontal strip of two-line price views, one per item with its amount, unit and rate,
 * each weighted 1 so they split the width evenly.
 */
package cn.belnorex.stock.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.pricebar.PriceItem
import app.pricebar.TwoLinePriceView
import app.res.ResourceIds
import app.res.ViewIds

// 一共显示三列，每列显示两条信息
class ThreeItemTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var itemContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(ResourceIds.threeItemTable, this, true)
        itemContainer = findViewById(ViewIds.itemContainer)
    }

    // 接收 PriceItem 列表的方法，支持任意数量的数据
    fun setFinancialData(priceItems: List<PriceItem>) {
        // Unlike the other table views, an empty list clears the strip instead of leaving old
        // views in place; the parameter itself cannot be null.
        if (priceItems.isEmpty()) {
            itemContainer.removeAllViews()
            return
        }
        itemContainer.removeAllViews()
        itemContainer.weightSum = priceItems.size.toFloat()


        // 使用 for 循环创建每个 item 的视图
        for (item in priceItems) {
            val itemWidget = TwoLinePriceView(context)

            // The unit is appended directly to the amount, so amount "3.2" with unit "K" becomes
            // "3.2K".
            val amountText = item.amount + item.unit

            itemWidget.update(
                amount = amountText,
                rate = item.rate
            )

            val params = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1f // weight = 1
            )
            itemContainer.addView(itemWidget, params)
        }
    }
}
