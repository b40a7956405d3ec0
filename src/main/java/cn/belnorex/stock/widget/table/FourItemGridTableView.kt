/*
 * Builds a table with a skinned header row above a horizontal strip holding one four-column row
 * per price item, with a thin divider before each row. Init inflates the layout once and binds the
 * header row, the item container and three fixed dividers. setFinancialData rebuilds the strip and
 * re-reads the skinned divider color and header background on every call, so a skin change appears
 * the next time data is set.
 */
package cn.belnorex.stock.widget.table

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.pricebar.FourColumnRowView
import app.pricebar.PriceItem
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ViewIds
import app.skin.compat.SkinResolver
import cn.belnorex.base.utils.DensityUtils

class FourItemGridTableView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var headerRow: LinearLayout
    private var itemContainer: LinearLayout
    private var divider1: View
    private var divider2: View
    private var divider3: View

    private var dividerColor: Int = 0
    private var headerBackground: Drawable? = null

    init {
        LayoutInflater.from(context).inflate(ResourceIds.fourItemGridTable, this, true)

        headerRow = findViewById(ViewIds.headerRow)
        itemContainer = findViewById(ViewIds.itemContainer)
        divider1 = findViewById(ViewIds.divider1)
        divider2 = findViewById(ViewIds.divider2)
        divider3 = findViewById(ViewIds.divider3)
    }

    fun setFinancialData(priceItems: List<PriceItem>?) {
        // Null or empty data returns before anything is cleared, so the rows from the previous
        // call stay on screen.
        if (priceItems.isNullOrEmpty()) return


        itemContainer.removeAllViews()
        // Only the rows carry weight and the dividers have a fixed width, so with 3 items each row
        // takes a third of the width left after the three dividers.
        itemContainer.weightSum = priceItems.size.toFloat()

        dividerColor = context.getColor(SkinResolver.resolveResId(context, ColorIds.dividerColor))
        val bgResId = SkinResolver.resolveResId(context, DrawableIds.tableHeaderBackground)
        headerBackground = ContextCompat.getDrawable(context, bgResId)

        headerBackground?.let {
            headerRow.background = it
        }

        // When the resolved color is 0, the fixed dividers and the generated ones keep whatever
        // background they already have.
        if (dividerColor != 0) {
            divider1.setBackgroundColor(dividerColor)
            divider2.setBackgroundColor(dividerColor)
            divider3.setBackgroundColor(dividerColor)
        }

        // Every generated divider shares this one params instance: 0.5 dp wide after density
        // conversion, and as tall as the container.
        val dividerParams = LinearLayout.LayoutParams(
            DensityUtils.dpToPx(context, 0.5f),
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        priceItems.forEach { item ->

            val divider = View(context).apply {
                if (dividerColor != 0) {
                    setBackgroundColor(dividerColor)
                }
                layoutParams = dividerParams
            }
            itemContainer.addView(divider, dividerParams)

            val rowView = FourColumnRowView(
                context,
                item.time,
                item.amount,
                item.amountTow,
                item.rate
            )

            val rowParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
            itemContainer.addView(rowView, rowParams)
        }
    }
}
