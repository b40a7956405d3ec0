/*
 * Draws a price series into a SuperRect. It draws a horizontal reference line at the previous
 * close (dashed, solid or both, by flag), then the price polyline, then an optional gradient fill
 * beneath it. Every y value comes from priceToY, which maps the bundle's min/max price onto the
 * rect, leaving endValue free at the bottom. The shared paint is reset before each part, and each
 * part takes its path from ChartPainter.resetPaths. The fill gradient is cached and only rebuilt
 * when it is missing or after a theme change.
 */
package app.chart2

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import cn.belnorex.graph.view.SuperRect
import cn.belnorex.utils.android.ScreenUtils
import chart.draw.ChartPainter

// 价格线渲染器
class PriceLineRenderer(
    paint: TextPaint
) : ChartRenderer(paint) {

    /**
     * Cached fill shader. Its vertical span is fixed when it is created, so a change in rect or
     * price range alone does not rebuild it.
     */
    private var gradient: LinearGradient? = null

    // 虚线效果
    private val dashEffect = DashPathEffect(floatArrayOf(10f, 5f), 1f)

    override fun drawContent(
        canvas: Canvas,
        rectF: SuperRect,
        bundle: ChartDataBundle
    ) {
        // 绘制价格线
        if (showDash) {
            drawDashLine(canvas, rectF, bundle)
        }
        if (showGlow) {
            drawSolidLine(canvas, rectF, bundle)
        }
        // The reference lines are drawn before this check, so an empty bundle still shows them,
        // placed at the rect's vertical centre by priceToY.
        if (bundle.count == 0) {
            return
        }
        drawPriceLine(canvas, bundle, rectF)
    }

    /**
     * Strokes the previous-close level in dashLineColor with the dash effect. drawSolidLine draws
     * the same line without the effect, so with both flags on the two lines overlap.
     */
    fun drawDashLine(canvas: Canvas, bounds: SuperRect, data: ChartDataBundle) {
        val y = priceToY(data, bounds, data.preClose.toDouble())
        val path = ChartPainter.resetPaths(1)[0]
        path.moveTo(bounds.left, y)
        path.lineTo(bounds.right, y)
        // reset() clears the shader, alpha and path effect that an earlier pass left on the shared
        // paint.
        paint.reset()
        paint.isAntiAlias = true
        paint.color = theme.dashLineColor
        paint.style = Paint.Style.STROKE
        paint.pathEffect = dashEffect
        canvas.drawPath(path, paint)
    }

    fun drawSolidLine(canvas: Canvas, bounds: SuperRect, data: ChartDataBundle) {
        val y = priceToY(data, bounds, data.preClose.toDouble())
        val path = ChartPainter.resetPaths(1)[0]
        path.moveTo(bounds.left, y)
        path.lineTo(bounds.right, y)
        paint.reset()
        paint.isAntiAlias = true
        paint.color = theme.dashLineColor
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
    }

    /**
     * Maps price linearly so that maxPrice lands at top and minPrice at bottom - endValue. E.g.
     * top 0, bottom 110, endValue 10 and range 10–20 give h = 10, so price 15 maps to 0 +
     * (20-15)*10 = 50. Prices outside the range fall outside that band.
     */
    private fun priceToY(data: ChartDataBundle, bounds: SuperRect, price: Double): Float {
        if (data.count == 0) {
            return bounds.top + (bounds.bottom - bounds.top) / 2
        }
        val maxPrice = data.maxPrice
        val minPrice = data.minPrice
        val y = bounds.top
        // Flat data would divide by zero, so it returns the rect's vertical center instead.
        if (maxPrice == minPrice) {
            return y + (bounds.bottom - y) / 2
        }
        val h = (bounds.bottom - bounds.endValue - y) / (maxPrice - minPrice)
        val result = (y + (maxPrice - price) * h).toFloat()

        if (result.isNaN()) {
            return y
        }
        return result
    }


    private fun drawPriceLine(canvas: Canvas, data: ChartDataBundle, bounds: SuperRect) {
        // 创建路径
        val pathList = ChartPainter.resetPaths(1)
        val path = pathList[0]


        // 设置线条画笔
        paint.reset()
        paint.strokeWidth = ScreenUtils.dpToPx(1.3f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.isDither = true

        var x = 0f
        var firstX = bounds.left
        // Point i sits at left + i*scale, so only a full maxPointNumber series would reach the
        // right edge. Fewer points leave the right side empty.
        for (i in 0 until data.count) {
            // 使用计算好的缩放比例
            x = bounds.left + i * scale
            val y = priceToY(data, bounds, data.getItem(i).lastPrice.toDouble())
            // The first point starts the path and records its x, which is used later to close the
            // fill area.
            if (path.isEmpty) {
                path.moveTo(x, y)
                firstX = x
            } else {
                path.lineTo(x, y)
            }
        }

        // The stroke is drawn before the path is extended, so the closing edges added below appear
        // only in the fill.
        paint.color = theme.pathLineColor
        canvas.drawPath(path, paint)

        // Closes the area down to bottom - endValue at the last x, then back at the same level under
        // the first x.
        path.lineTo(x, bounds.bottom - bounds.endValue)
        path.lineTo(firstX, bounds.bottom - bounds.endValue)
        path.close()


        if (showFill) {
            // themeUpdated is only cleared here, so when showFill is off a theme change waits for
            // the next filled draw.
            if (gradient == null || themeUpdated) {
                themeUpdated = false
                // Vertical gradient from the y of maxPrice (the top of the band) down to the fill
                // baseline.
                gradient = LinearGradient(
                    bounds.left, priceToY(data, bounds, data.maxPrice.toDouble()),
                    bounds.left, bounds.bottom - bounds.endValue,
                    theme.gradientColor0, theme.gradientColor1,
                    Shader.TileMode.CLAMP
                )
            }
            // 26% alpha, i.e. 66 out of 255, applied over the gradient.
            paint.alpha = (255 * 0.26).toInt()
            paint.shader = gradient
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)
        }
    }


}
