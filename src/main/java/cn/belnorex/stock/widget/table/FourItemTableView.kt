/*
 * Shows a horizontal row of three-line price views, one per item, each taking an equal share of
 * the width.
 */
package cn.belnorex.stock.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.pricebar.PriceItem
import app.pricebar.ThreeLinePriceView
import app.res.ResourceIds
import app.res.ViewIds

// 展示四条信息
class FourItemTableView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var mItemContainer: LinearLayout

    init {
        orientation = HORIZONTAL
        // Inflation runs here so the lateinit mItemContainer is bound before setFinancialData can
        // be called.
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(ResourceIds.fourItemTable, this, true)
        mItemContainer = findViewById(ViewIds.itemContainer) // 根据布局中的 id 绑定
    }


    // 接收 PriceItem 列表的方法，支持任意数量的数据
    fun setFinancialData(priceItems: List<PriceItem>?) {
        // Null or empty input returns before clearing, so the previous views remain.
        if (priceItems.isNullOrEmpty()) return
        //先把布局清空
        mItemContainer.removeAllViews()
        mItemContainer.weightSum = priceItems.size.toFloat()

        // An amount that is null or empty shows as "--"; otherwise the unit is appended, so amount
        // "3.2" with unit "K" shows as "3.2K". The second amount follows the same rule, while rate
        // and isUpDown pass through unchanged.
        priceItems.forEach { item ->
            val amountText = item.amount?.takeIf { it.isNotEmpty() }?.let { "${item.amount}${item.unit}" } ?: "--"
            val amountTwoText = item.amountTow?.takeIf { it.isNotEmpty() }?.let { "${item.amountTow}${item.unit}" } ?: "--"

            val itemView = ThreeLinePriceView(context)
            itemView.update(
                amount = amountText,
                amountTow = amountTwoText,
                rate = item.rate,
                isUpDown = item.isUpDown
            )

            // 设置权重为 1，使每个 item 平分空间
            val params = LayoutParams(
                0, LayoutParams.MATCH_PARENT, 1f // weight = 1
            )
            mItemContainer.addView(itemView, params)
        }
    }


}
