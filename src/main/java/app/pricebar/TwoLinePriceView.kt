/*
 * Stacks two single-line text rows of equal height, an amount above a change rate, and fills both
 * through update. An empty value shows "--". A non-empty rate is parsed as a number to pick its
 * colour and is then formatted with the up/down flag set to true.
 */
package app.pricebar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.res.ColorIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper

/**
 * 自定义View 价格和涨跌
 */
class TwoLinePriceView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val amountView: TextView

    private val rateView: TextView

    init {

        amountView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            isSingleLine = true
            setTextColor(getColorValue(ColorIds.primaryText))
            ellipsize = TextUtils.TruncateAt.END
        }

        rateView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }

        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Two children, each with zero height and weight 1, split the height in half.
        weightSum = 2f

        addView(
            amountView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )
        addView(
            rateView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )

        gravity = Gravity.CENTER
    }

    private fun setAmount(amount: String?) {
        if (TextUtils.isEmpty(amount)) {
            amountView.text = "--"
        } else {
            amountView.text = amount
        }
        // postInvalidate queues the redraw through the view's message loop instead of redrawing at
        // once.
        amountView.postInvalidate()
    }

    private fun setRate(rate: String?) {
        if (TextUtils.isEmpty(rate)) {
            // An empty rate gets the skin background colour and a literal "--". ThreeLinePriceView
            // differs here, because it passes even an empty rate to the formatter.
            rateView.setTextColor(SkinColorHelper.getBackgroundColor(context))
            rateView.text = "--"
        } else {
            rateView.setTextColor(StockColorHelper.getDoubleChangeColor(context, rate!!.toDouble()))
            rateView.text = NumberFormatUtils.formatChangeRatioString(rate, false, true)
        }
        rateView.postInvalidate()
    }

    fun update(amount: String?, rate: String?) {
        setAmount(amount)
        setRate(rate)
    }

}
