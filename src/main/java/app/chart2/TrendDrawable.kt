/*
 * A Drawable that renders a compact trend line from a list of floats. setData builds a path in
 * data coordinates, fits it to the bounds with a matrix, and derives a closed area for the
 * gradient fill. Before the bounds are laid out, setData and setSinglePoint retry after 100 ms
 * through the host View, and dataVersion drops any retry that a newer call has replaced. Three or
 * fewer values switch to single-point mode, which draws one dot at the left centre. applyTheme
 * sets the stroke and gradient colours from the rise/fall state and posts an invalidate, while
 * draw() only paints the paths already prepared.
 */
package app.chart2

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import kotlin.math.abs

class TrendDrawable : Drawable() {
    // 根据状态变化更新画笔颜色
    private val linePaint: Paint =
        PaintFactory.createStrokePaint(2, SkinColorHelper.getBackgroundColor(BaseApp.getContext()))
    private val strokePaint: Paint =
        PaintFactory.createStrokePaint(2, SkinColorHelper.getTextColor(BaseApp.getContext()))
    private val gradientPaint: Paint =
        PaintFactory.createFillPaint(SkinColorHelper.getTextColor(BaseApp.getContext()))

    private var showSinglePoint = false

    private var pendingRedraw = false

    /**
     * Incremented by every setData and setSinglePoint call. A delayed retry runs only if no newer
     * call came in between.
     */
    private var dataVersion = 0

    private var isFull = false

    private val matrix = Matrix()

    // 绘图路径
    private var linePath = Path()
    private var fillPath = Path()
    private var areaPath = Path()
    private val pathBounds = RectF()
    private var preClose: Float? = null

    // 每屏显示的点数
    private var pointCount = 50

    fun resetLine() {}

    fun setData(preClose: Float?, datas: List<Float>?, state: Int?) {
        this.preClose = preClose
        fillPath.reset()
        areaPath.reset()
        linePath.reset()
        showSinglePoint = false
        pendingRedraw = false
        val version = ++dataVersion

        // Before layout the call is retried after 100 ms with the same arguments, but only when
        // the callback is a View. Otherwise the data is dropped.
        if (bounds.isEmpty || getBounds().width() == 0 || getBounds().height() == 0) {
            // 延迟分时图绘制
            if (callback is View) {
                val view = callback as View
                view.postDelayed({
                    if (version == dataVersion) {
                        setData(preClose, datas, state)
                    }
                }, 100)
            }
            return
        }
        // Null or empty data still applies the theme. The paths stay empty, so draw paints nothing
        // visible.
        if (datas.isNullOrEmpty()) {
            applyTheme(state ?: 0)
            return
        }
        // A missing or zero preClose falls back to the first value, e.g. [3.2, 3.4, ...] uses 3.2.
        if (this.preClose == 0f || this.preClose == null) {
            this.preClose = datas[0]
        }
        resetLine()

        // Up to three values are shown as a single dot built from the last value, e.g. [1.0, 1.1]
        // passes 1.1 to setSinglePoint, which bumps dataVersion again.
        if (datas.size <= 3) {
            setSinglePoint(state ?: 0, datas.last())
            return
        }

        // Holds the first x,y and the last x,y in data coordinates. They are filled while fillPath
        // is still empty and later mapped by the same matrix into pixels.
        val endPoints = FloatArray(4)
        for (index in datas.indices) {
            if (fillPath.isEmpty) {
                endPoints[0] = index.toFloat()
                endPoints[1] = datas[index]
                endPoints[2] = (datas.size - 1).toFloat()
                endPoints[3] = (datas[datas.size - 1])
            }
            PathUtils.addPoint(
                fillPath,
                index.toFloat(),
                datas[index]
            )
        }
        // Bounds in data space: x runs from 0 to size-1, and top holds the smallest value because
        // y has not been flipped yet.
        fillPath.computeBounds(this.pathBounds, true)

        //有可能最小值在第一个数为最小值且等于lastClose，scale scopeY 为0，使上下的空间都为0，此时变换上下区间的大小
        var scopeY = pathBounds.height()
        if (scopeY == 0f) {
            if (this.preClose == pathBounds.top) { // 昨收价等于数据值
                scopeY = 20f
            } else {
                //昨收价与数据值不同，上下各扩展两者的差值
                scopeY = abs(this.preClose!! - pathBounds.top)
                // E.g. all values 10 with preClose 9 give scope 2, top 11 and bottom 9, so the
                // flat line ends up in the vertical middle.
                scopeY = 2 * scopeY
                pathBounds.top += scopeY / 2f
                pathBounds.bottom -= scopeY / 2f
            }
        }

        // The negative scaleY flips the axis so larger values sit higher, and it stretches the
        // data span across the full height.
        val scaleX = getBounds().width().toFloat() / pointCount
        val scaleY = -getBounds().height() / scopeY

        // dx and dy move the data centre onto the bounds centre, which is also the pivot of the
        // scale. The net result is x = index * width / pointCount, with index 0 at the left edge,
        // measured from a zero origin.
        val dx = (getBounds().width() - pointCount) / 2f
        val dy = (getBounds().height() - pathBounds.top - pathBounds.bottom) / 2

        matrix.reset()
        matrix.postTranslate(dx, dy)
        matrix.postScale(scaleX, scaleY, getBounds().width() / 2f, getBounds().height() / 2f)

        fillPath.transform(matrix)
        linePath.transform(matrix)
        matrix.mapPoints(endPoints)

        // The area runs from the line down to the line's own lowest pixel, not to the drawable's
        // bottom edge, and closes back at the first point's y.
        areaPath.set(fillPath)
        areaPath.computeBounds(pathBounds, true)
        //endPoints[2] 为终值点的x数值
        areaPath.lineTo(endPoints[2], pathBounds.bottom)  //往下画
        areaPath.lineTo(pathBounds.left, pathBounds.bottom)
        areaPath.lineTo(pathBounds.left, endPoints[1])
        areaPath.close()

        isFull = datas.size == pointCount
        applyTheme(state ?: 0)
    }

    /***
     * @param state 涨跌状态
     * @param singleClose 单个数据的值。
     */
    fun setSinglePoint(state: Int, singleClose: Float) {
        // Clears the paths and bumps dataVersion so that any pending setData retry is dropped.
        // Unlike setData, only an empty rect triggers the retry here.
        isFull = false
        pendingRedraw = false
        val version = ++dataVersion
        fillPath.reset()
        areaPath.reset()
        linePath.reset()
        if (bounds.isEmpty) {
            // 延迟分时图绘制
            if (callback is View) {
                val view = callback as View
                view.postDelayed({
                    if (version == dataVersion) {
                        setSinglePoint(state, singleClose)
                    }
                }, 100)
            }
            return
        }
        //show the point
        showSinglePoint = true
        if (singleClose != 0f) {
            if (preClose != null) {
                resetLine()
            }
        }
        applyTheme(state)
    }


    private fun invalidateView() {
        (callback as? View)?.postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) {
            return
        }

        if (getBounds().width() == 0 || getBounds().height() == 0) {
            return
        }

        // The dot is 2 dp wide, drawn at x = 2 and centred vertically, whatever singleClose value
        // was passed.
        if (showSinglePoint) {
            strokePaint.strokeWidth = DensityUtils.dp2px(BaseApp.getContext(), 2).toFloat()
            canvas.drawPoint(2f, getBounds().centerY().toFloat(), strokePaint)
            linePaint.color = SkinColorHelper.getBackgroundColor(BaseApp.getContext())
            canvas.drawPath(linePath, linePaint)
            return
        }

        if (pendingRedraw) {
            preClose = getBounds().centerY().toFloat()
            linePath.reset()
            resetLine()
            linePaint.color = SkinColorHelper.getBackgroundColor(BaseApp.getContext())
            canvas.drawPath(linePath, linePaint)
            return
        }

        // Restores a 2 px stroke after single-point mode. The line colour is read from the skin
        // again on every draw, then the fitted line and its filled area are painted.
        strokePaint.strokeWidth = 2f
        val check = canvas.save()
        linePaint.color = SkinColorHelper.getBackgroundColor(BaseApp.getContext())
        canvas.drawPath(linePath, linePaint)
        canvas.drawPath(fillPath, strokePaint)
        canvas.drawPath(areaPath, gradientPaint)
        canvas.restoreToCount(check)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int {
        return 4
    }

    /***
     * 设置主题颜色
     */
    fun applyTheme(state: Int) {
        val theme = ChartThemeFactory.createTheme(BaseApp.getContext(), state)
        strokePaint.color = theme.pathLineColor
        // Gradient runs from gradientColor0 at y = bounds.top to gradientColor1 at y =
        // bounds.height(), clamped beyond both ends.
        gradientPaint.shader = LinearGradient(
            0f, bounds.top.toFloat(), 0f, bounds.height().toFloat(),
            intArrayOf(
                theme.gradientColor0,
                theme.gradientColor1
            ), null, Shader.TileMode.CLAMP
        )
        // postInvalidate can be called from any thread. Without a View callback nothing is
        // redrawn.
        invalidateView()
    }

    companion object {
    }
}
