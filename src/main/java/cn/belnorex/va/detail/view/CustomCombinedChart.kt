package cn.belnorex.va.detail.view

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart

/**
 * The money-flow chart of the crypto data page: bars of the net flow and the price line on one x
 * axis, set up by ChartHelper.
 */
class CustomCombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CombinedChart(context, attrs, defStyle)
