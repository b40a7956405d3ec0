/*
 * Draws a compact price line chart by keeping the points in a ChartDataBundle and painting them
 * with a PriceLineRenderer into the padded content area. The setters only forward values to the
 * bundle or the renderer. Only setGraphDataList calls invalidate, so theme and flag changes show
 * on the next redraw.
 */
package cn.belnorex.middleware.widget.kline

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.chart2.ChartColorTheme
import app.chart2.ChartDataBundle
import app.chart2.PriceLineRenderer
import app.skin.Skinnable
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.graph.view.SuperRect

class MiniKLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Skinnable {
    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    // 走势图
    private lateinit var timesBundle: ChartDataBundle
    lateinit var timesRender: PriceLineRenderer

    /**
     * Stays empty until onSizeChanged fills it, so a draw before the first size change paints into
     * a zero-sized rect.
     */
    private var contentRect = SuperRect()

    init {
        initTimes()
    }

    private fun initTimes() {
        timesBundle = ChartDataBundle()
        timesRender = PriceLineRenderer(textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs on every frame before rendering, so the range always matches the items most
        // recently set.
        timesBundle.computeRange()
        timesRender.draw(canvas, contentRect, timesBundle)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // For example, width 200 with paddingLeft 8 and paddingRight 8 gives x from 8 to 192. A
        // padding change made later is only picked up on the next size change.
        contentRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
    }

    override fun applySkin() {
    }

    /**
     * Like the flag setters below, this does not call invalidate.
     */
    fun setTimesThemeModel(timesThemeModel: ChartColorTheme) {
        timesRender.theme = timesThemeModel
    }

    fun setMaxPointNumber(maxPointNumber: Int) {
        timesBundle.maxPointNumber = maxPointNumber
    }

    fun setGraphDataList(list: List<TimesEntity>) {
        //设置数据集合
        timesBundle.setItems(list)
        invalidate()
    }

    fun setGradientEnabled(enabled: Boolean) {
        timesRender.showFill = enabled
    }

    fun setDashLineEnabled(enabled: Boolean) {
        timesRender.showDash = enabled
    }

    fun setSolidLineEnabled(enabled: Boolean) {
        timesRender.showGlow = enabled
    }
}
