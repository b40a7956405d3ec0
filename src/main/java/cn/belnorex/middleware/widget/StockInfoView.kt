/*
 * Shows one stock as a card: its name, a market icon picked from the code's suffix, and a
 * background chosen by the trend of the change ratio. Values come from XML attributes at
 * construction and can be replaced through bind. Both paths end in refresh, which redraws the card
 * from the three stored fields.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnorex.middleware.R
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.widget.SkinCompatRelativeLayout

class StockInfoView : SkinCompatRelativeLayout {
    private val nameView: TextView
    private val iconView: ImageView
    private var stockName: String = ""
    private var stockCode: String = ""
    private var changeRatio = 0.0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.view_stock_info, this, true
        )
        nameView = findViewById(R.id.stock_name)
        iconView = findViewById(R.id.stock_icon)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.StockInfoViewStyle
        )
        stockName = typedArray.getString(R.styleable.StockInfoViewStyle_stockName) ?: ""
        stockCode = typedArray.getString(R.styleable.StockInfoViewStyle_stockCode) ?: ""
        // The attribute is a float, widened to the same double type that bind takes.
        changeRatio = typedArray.getFloat(R.styleable.StockInfoViewStyle_changeRatio, 0f).toDouble()
        typedArray.recycle()
        refresh()
    }

    /**
     * Example: -0.001 gives -1, 0.003 gives 0 and 0.005 gives 1. Only a change of at least 0.005
     * counts as a rise, while any negative value is a fall.
     */
    fun getTrend(value: Double): Int {
        val MIN_STEP_VALUE = 0.005
        return if (value < 0) {
            -1
        } else if (value >= MIN_STEP_VALUE) {
            1
        } else {
            0
        }
    }

    fun refresh() {
        nameView.text = stockName
        // With an empty code, or when no drawable is found, the icon keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(stockCode)) {
            val icon = ContextCompat.getDrawable(
                context,
                MarketIconHelper.getMarketIcon(StockUtils.getAssetSuffix(stockCode))
            )
            if (icon != null) {
                iconView.setImageDrawable(icon)
            }
        }
        // StockColorHelper maps the trend value (-1, 0 or 1) to the background drawable id.
        setBackgroundResource(StockColorHelper.getTrendArrowDrawable(getTrend(changeRatio)))
    }

    fun bind(stockName: String, stockCode: String, changeRatio: Double) {
        this.stockName = stockName
        this.stockCode = stockCode
        this.changeRatio = changeRatio
        refresh()
    }

    companion object
}
