/*
 * Base class for chart renderers that holds the shared paint, the colour theme and the display
 * flags. draw() sets the horizontal scale and then hands off to drawContent.
 */
package app.chart2

import android.graphics.Canvas
import android.text.TextPaint
import cn.belnorex.graph.view.SuperRect

// 图表渲染器基类
abstract class ChartRenderer(
    val paint: TextPaint
) {
    /**
     * Assigning a new theme raises themeUpdated so that subclasses know to rebuild any shaders
     * they cached.
     */
    var theme: ChartColorTheme = ChartColorTheme(
        dashLineColor = 0x7fffffff,
        pathLineColor = 0x99499EF0.toInt(),
        gradientColor0 = 0xFF499EF0.toInt(),
        gradientColor1 = 0x19499EF0
    )
        set(value) {
            field = value
            themeUpdated = true
        }

    var themeUpdated = false

    /** x轴缩放比例 */
    var scale: Float = 0f

    var showFill = true
    var showDash = true
    var showGlow = true


    abstract fun drawContent(
        canvas: Canvas,
        rectF: SuperRect,
        bundle: ChartDataBundle,
    )

    fun draw(canvas: Canvas, rectF: SuperRect, bundle: ChartDataBundle) {
        // Pixels per point slot, e.g. a 664 px wide rect with 332 points gives 2 px per index.
        // Subclasses read this value inside drawContent.
        scale = rectF.width() / bundle.maxPointNumber.toFloat()
        // 绘制特定内容
        drawContent(canvas, rectF, bundle)
    }
}
