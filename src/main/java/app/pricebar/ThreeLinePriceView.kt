/*
 * Stacks three single-line text rows of equal height: a primary amount, a secondary amount and a
 * coloured change rate. update sets all three rows, and updateRate refreshes only the rate. A
 * missing amount is shown as "--". When isUpDown is true, the rate's colour comes from the numeric
 * value of the rate; otherwise it uses a neutral colour.
 */
package app.pricebar

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.res.ColorIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper

/**
 * 自定义View 价格和涨跌
 */
@SuppressLint("RestrictedApi")
class ThreeLinePriceView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val amountView: AppCompatTextView

    private val amountTwoView: AppCompatTextView

    private val rateView: AppCompatTextView

    init {

        amountView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            isSingleLine = true
            setTextColor(getColorValue(ColorIds.primaryText))
            ellipsize = TextUtils.TruncateAt.END
        }

        amountTwoView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            isSingleLine = true
            setTextColor(getColorValue( ColorIds.secondaryText))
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
        // Each of the three children has zero height and weight 1, so with a weightSum of 3 each
        // row gets one third of the view's height.
        weightSum = 3f

        addView(
            amountView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )

        addView(
            amountTwoView, LayoutParams(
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
        // TextUtils.isEmpty treats null and "" the same way, so both show "--".
        if (TextUtils.isEmpty(amount)) {
            amountView.text = "--"
        } else {
            amountView.text = amount
        }
        amountView.invalidate()
    }

    private fun setAmountTow(amount: String?) {
        if (TextUtils.isEmpty(amount)) {
            amountTwoView.text = "--"
        } else {
            amountTwoView.text = amount
        }
        amountView.invalidate()
    }

    private fun setRate(rate: String?, isUpDown: Boolean) {
        // A null or empty rate takes the skin's background colour, and whatever the formatter
        // returns for it is drawn in that colour.
        val color = if (rate.isNullOrEmpty()) {
            SkinColorHelper.getBackgroundColor(context)
        } else {
            if (isUpDown) {
                StockColorHelper.getDoubleChangeColor(context, rate!!.toDouble())
            } else {
                getColorValue(
                    ColorIds.neutralText
                )
            }
        }
        // The raw rate, which may be null, is passed to the formatter together with isUpDown, so
        // the text for the empty case also comes from NumberFormatUtils rather than a local "--".
        rateView.text = NumberFormatUtils.formatChangeRatioString(rate, false, isUpDown)
        rateView.setTextColor(color)
        amountView.invalidate()
    }

    /**
     * Each setter handles its own empty input, so any mix of null arguments is accepted, except
     * for a non-numeric rate when isUpDown is true.
     */
    fun update(amount: String?, amountTow: String?, rate: String?, isUpDown: Boolean) {
        setAmount(amount)
        setAmountTow(amountTow)
        setRate(rate, isUpDown)
    }

    /**
     * Leaves both amount rows unchanged and recolours and reformats only the rate row.
     */
    fun updateRate(rate: String?, isUpDown: Boolean) = setRate(rate, isUpDown)

}
