/*
 * Draws a solid arrow: a horizontal body arrowHeight thick with a triangular tip tipWidth long and
 * 2 × tipHalfHeight tall, centred vertically in the padded area. Sizes, direction and colour are
 * read once from XML in init. onMeasure turns the sizes into a wanted size, and onDraw rebuilds
 * one reused Path pointing right, mirroring the canvas when arrowDirection and the layout
 * direction call for it.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min

open class ArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 默认箭头颜色
         */
        @ColorRes
        val defaultArrowColor: Int = R.color.f_arrow

    }

    // 绘制相关
    private var arrowPaint: Paint = Paint()
    private val arrowPath = Path()

    /**
     * 箭头主体高度
     */
    private var arrowHeight: Int = 0

    /**
     * 箭头尖端一半的高度
     */
    private var tipHalfHeight: Int = 0

    /**
     * 箭头尖端宽度
     */
    private var tipWidth: Int = 0

    /**
     * 箭头方向
     */
    private var arrowDirection: Int = 0

    /**
     * 箭头颜色
     */
    @ColorInt
    private var arrowColor: Int = 0

    /**
     * 测量单一方向视图
     */
    private fun measureSize(size: Int, measureSpec: Int): Int {
        // AT_MOST caps the wanted size at the spec, EXACTLY takes the spec, and UNSPECIFIED keeps
        // the wanted size; e.g. wanted 40 under AT_MOST 30 gives 30.
        var result = size
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.AT_MOST) {
            min(size, specSize)
        } else if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            size
        }

        return result
    }

    /**
     * 获取最小的高度，不能小于最小高度
     *
     * 最小高度为垂直的[paddingTop]，[paddingBottom]，以及箭头主体或者箭头尖端的最大高度
     */
    private val customSuggestedMinimumHeight: Int
        get() = paddingTop + paddingBottom + max(arrowHeight, tipHalfHeight * 2)

    /**
     * 获取最小的宽度，不能小于最小宽度
     *
     * 最小宽度为水平的[paddingStart]，[paddingEnd]，以及两段箭头尖端的宽度
     */
    private val customSuggestedMinimumWidth: Int
        get() = paddingStart + paddingEnd + tipWidth * 2

    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArrowView)
        // The defaults are plain pixel counts (1, 10, 10), not dp, because getDimensionPixelOffset
        // returns the default unchanged when the attribute is missing.
        arrowHeight = array.getDimensionPixelOffset(R.styleable.ArrowView_arrowHeight, 1)
        tipHalfHeight = array.getDimensionPixelOffset(R.styleable.ArrowView_tipHalfHeight, 10)
        tipWidth = array.getDimensionPixelOffset(R.styleable.ArrowView_tipWidth, 10)
        // 0 points toward the end side and 1 toward the start side; any other value is never
        // mirrored and always points right.
        arrowDirection = array.getInt(R.styleable.ArrowView_arrowDirection, 0)
        arrowColor = array.getColor(R.styleable.ArrowView_arrowColor, ContextCompat.getColor(context, Companion.defaultArrowColor))
        array.recycle()
        arrowPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Colour is applied at each draw, so setArrowColor only needs invalidate.
        arrowPaint.color = arrowColor
        arrowPath.reset()

        // 算出视图内容区域的竖直中心（居中轴）
        val centerY = (height - paddingBottom + paddingTop) / 2
        // 算出箭头主体高度与视图水平中心的间距
        val arrowBodyHeight = arrowHeight / 2
        // 箭头主体的顶部y坐标
        val arrowBodyTop = centerY - arrowBodyHeight
        // 箭头主体的左侧x坐标
        val arrowBodyLeft = paddingLeft

        // 箭头尖端起始的x坐标
        val arrowTipRight = width - paddingRight - tipWidth
        // The outline runs from body top-left to the tip base, up to the upper tip corner, out to
        // the point, down to the lower corner, then back along the body bottom. E.g. width 100,
        // height 40, no padding, arrowHeight 4, tipHalfHeight 10, tipWidth 10 gives centerY 20,
        // body top 18, tip base 90 and points (0,18) (90,18) (90,10) (100,20) (90,30) (90,22)
        // (0,22).
        arrowPath.moveTo(arrowBodyLeft.toFloat(), arrowBodyTop.toFloat())
        arrowPath.lineTo(arrowTipRight.toFloat(), arrowBodyTop.toFloat())
        arrowPath.lineTo(arrowTipRight.toFloat(), (centerY - tipHalfHeight).toFloat())
        arrowPath.lineTo((width - paddingRight).toFloat(), centerY.toFloat())
        arrowPath.lineTo(arrowTipRight.toFloat(), (centerY + tipHalfHeight).toFloat())
        arrowPath.lineTo(arrowTipRight.toFloat(), (arrowBodyTop + arrowHeight).toFloat())
        arrowPath.lineTo(arrowBodyLeft.toFloat(), (arrowBodyTop + arrowHeight).toFloat())
        arrowPath.close()

        // 镜像当前的箭头图形
        val direction = layoutDirection
        // Mirrors when direction 0 meets an RTL layout or direction 1 meets an LTR layout; &&
        // binds tighter than ||, so each pair is tested on its own.
        if (arrowDirection == 0 && direction == LAYOUT_DIRECTION_RTL || arrowDirection == 1 && direction == LAYOUT_DIRECTION_LTR) {
            canvas.save()
            val flipX = -1.0f
            val originMiddle = (width - paddingRight + paddingLeft) / 2.0f
            val originY = 0.0f
            // Scaling x by -1 about the content middle maps paddingLeft onto width - paddingRight,
            // so the point lands on the left content edge; save/restore keeps the flip out of
            // later drawing.
            canvas.scale(flipX, 1.0f, originMiddle, originY)
            canvas.drawPath(arrowPath, arrowPaint)
            canvas.restore()
        } else {
            canvas.drawPath(arrowPath, arrowPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wanted width is padding plus two tip widths, and height is padding plus the larger of
        // body and tip height; with defaults and no padding that gives 20 × 20 px.
        setMeasuredDimension(measureSize(customSuggestedMinimumWidth, widthMeasureSpec),
                measureSize(customSuggestedMinimumHeight, heightMeasureSpec))
    }

    /**
     * 设置箭头颜色
     */
    open fun setArrowColor(@ColorRes color: Int) {
        // Takes a colour resource id, not a colour value; no relayout is needed because the size
        // does not change.
        this.arrowColor = ContextCompat.getColor(context, color)
        invalidate()
    }
}
