/*
 * Draws a five-segment color bar with level labels above it, scale values from 0.0 to 5.0 below
 * it, and a pointer marking a value, or a centered hint text until data arrives. setData stores
 * the value as a fraction of the bar and triggers a redraw. onMeasure lays out the bar rectangles
 * that every draw routine then reads, so drawing depends on measurement having run first. The draw
 * routines share one TextPaint, which each resets before setting its own style. Colors come from
 * styled attributes, resolved through the skin library, and applySkin resolves them again.
 */
package cn.belnorex.middleware.widget.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.ScreenUtils
import res.ColorIds
import res.StringIds
import res.StyleableIds
import app.skin.Skinnable

class RainbowIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Skinnable {

    /**
     * Shared by all draw routines; each one calls reset() first, so style, color or alignment left
     * by the previous routine does not carry over.
     */
    private val textPaint = TextPaint()
    private val path = Path()

    /**
     * Palette used when greenUpRedDown is true, running from level 1 at the left segment to level
     * 5 at the right; redDownColors holds the same five colors in reverse order.
     */
    private val greenUpColors = SparseIntArray(5).apply {
        put(0, ContextCompat.getColor(context, ColorIds.rainbowLevel1))
        put(1, ContextCompat.getColor(context, ColorIds.rainbowLevel2))
        put(2, ContextCompat.getColor(context, ColorIds.rainbowLevel3))
        put(3, ContextCompat.getColor(context, ColorIds.rainbowLevel4))
        put(4, ContextCompat.getColor(context, ColorIds.rainbowLevel5))
    }
    private val redDownColors = SparseIntArray(5).apply {
        put(0, ContextCompat.getColor(context, ColorIds.rainbowLevel5))
        put(1, ContextCompat.getColor(context, ColorIds.rainbowLevel4))
        put(2, ContextCompat.getColor(context, ColorIds.rainbowLevel3))
        put(3, ContextCompat.getColor(context, ColorIds.rainbowLevel2))
        put(4, ContextCompat.getColor(context, ColorIds.rainbowLevel1))
    }

    private val levelLabels = SparseArray<String>(5).apply {
        put(0, context.getString(StringIds.levelLabel1))
        put(1, context.getString(StringIds.levelLabel2))
        put(2, context.getString(StringIds.levelLabel3))
        put(3, context.getString(StringIds.levelLabel4))
        put(4, context.getString(StringIds.levelLabel5))
    }

    /**
     * Six tick labels for five segments: indexes 0 to 4 sit at each segment's left edge and index
     * 5 sits at the right edge of the last segment.
     */
    private val scaleLabels = SparseArray<String>(6).apply {
        put(0, "0.0")
        put(1, "1.0")
        put(2, "2.0")
        put(3, "3.0")
        put(4, "4.0")
        put(5, "5.0")
    }


    /**
     * Filled by layoutSegments during measurement and read by the segment, label and scale
     * drawing, so those drawings need onMeasure to have run.
     */
    private val segmentRects = SparseArray<RectF>(5).apply {
        repeat(5) { index ->
            put(index, RectF())
        }
    }

    private val bounds = RectF()
    private val segmentArea = RectF()
    private val pointerRect = RectF()
    private val pointerTipRect = RectF()

    // Position of the pointer as a fraction of the segment area; negative while no data is set
    private var ratio: Float = -1F
    /**
     * Recomputed on every pointer draw from ratio and the current segmentArea.
     */
    private var pointerX = 0F
    private var greenUpRedDown = true
    private var labelTextSize: Int = spToPx(11f)
    private var largeTextSize: Int = spToPx(14f)
    private var scaleTextSize: Int = spToPx(11f)
    private var spacing: Int = ScreenUtils.dpToPxRounded(4f)
    private var bottomMargin: Int = ScreenUtils.dpToPxRounded(3f)
    private var indicatorWidth: Float = ScreenUtils.dpToPxRounded(2f).toFloat()
    private var indicatorHeight: Int = ScreenUtils.dpToPxRounded(12f)
    private var arrowWidth: Int = ScreenUtils.dpToPxRounded(12f)
    private var arrowHeight: Int = ScreenUtils.dpToPxRounded(14f)
    private var horizontalInset: Int = ScreenUtils.dpToPxRounded(15f)
    private var segmentHeight: Int = ScreenUtils.dpToPxRounded(6f)
    private var arrowGap: Int = ScreenUtils.dpToPxRounded(4f)
    private var labelBaseline = 0F
    private var scaleBaseline = 0F
    @ColorRes
    private var scaleColorRes = 0
    @ColorRes
    private var indicatorColorRes = 0
    @ColorRes
    private var pointerColorRes = 0
    @ColorRes
    private var titleColorRes = 0
    @ColorRes
    private var labelColorRes = 0
    private var labelColor = 0
    private var scaleColor = 0
    private var indicatorColor = 0
    private var pointerColor = 0
    private var titleColor = 0
    /**
     * Taken at the label text size in init and reused for the scale text; both sizes start at
     * 11sp.
     */
    private lateinit var fontMetrics: Paint.FontMetrics
    private var textHeight = 0F
    /**
     * Desired width, resolved against the width spec in onMeasure.
     */
    private var screenWidth: Int = 0
    /**
     * Desired height: text height, spacing, segment height, a fixed 10dp and the arrow height.
     */
    private var totalHeight: Int = 0

    /**
     * Sets the average on a 0..5 scale and which color order the segments use.
     */
    fun setData(average: Float, isGreenUpRedDown: Boolean) {
        // The value is divided by the scale maximum of 5 and is not clamped; for example 3.5 gives
        // a ratio of 0.7.
        ratio = average / 5
        greenUpRedDown = isGreenUpRedDown
        invalidate()
    }

    /**
     * Only the five configurable colors are resolved again here; the segment palettes keep the
     * values read at construction.
     */
    override fun applySkin() {
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes))
        scaleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, scaleColorRes))
        pointerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, pointerColorRes))
        indicatorColor = ContextCompat.getColor(
            context,
            SkinCompatResources.getTargetResId(context, indicatorColorRes)
        )
        titleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, titleColorRes))
        invalidate()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call's measured size is replaced by setMeasuredDimension at the end of this
        // method.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(screenWidth, widthMeasureSpec)
        val height = resolveSize(totalHeight, heightMeasureSpec)

        val innerLeft = paddingLeft.toFloat()
        val innerTop = paddingTop.toFloat()
        val innerRight = width - paddingRight.toFloat()
        val innerBottom = height - paddingBottom.toFloat()
        bounds.set(innerLeft, innerTop, innerRight, innerBottom)

        // The bar sits one text height plus spacing below the top padding, leaving room for the
        // level labels, and is inset horizontally so the edge scale labels fit.
        segmentArea.set(
            innerLeft + horizontalInset,
            innerTop + textHeight + spacing,
            innerRight - horizontalInset,
            innerTop + textHeight + spacing + segmentHeight
        )

        // Labels end spacing above the bar; scale text starts bottomMargin below it.
        labelBaseline = segmentArea.top - spacing
        scaleBaseline = segmentArea.bottom + bottomMargin
        layoutSegments()
        setMeasuredDimension(width, height)
    }

    public override fun onDraw(canvas: Canvas) {
        // A negative ratio means setData has not been called, so only the hint text is drawn.
        if (ratio < 0) {
            drawPlaceholder(canvas)
            return
        }
        // Order matters: the pointer is drawn last so it appears on top of the segments.
        drawSegments(canvas)
        drawLabels(canvas)
        drawScaleValues(canvas)
        drawPointer(canvas)
    }

    private fun drawPointer(canvas: Canvas) {
        if (ratio < 0) {
            return
        }
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.color = indicatorColor
        // Linear mapping across the whole bar: with a 300px wide area and ratio 0.7, pointerX is
        // left + 210, inside the fourth segment (210 / 60 per segment = 3.5).
        pointerX = segmentArea.left + segmentArea.width() * ratio
        val halfIndicatorWidth = indicatorWidth / 2
        // A thin vertical bar of indicatorWidth, centered on pointerX and starting at the top of
        // the segments.
        pointerRect.set(
            pointerX - halfIndicatorWidth,
            segmentArea.top,
            pointerX + halfIndicatorWidth,
            segmentArea.top + indicatorHeight
        )
        canvas.drawRect(pointerRect, textPaint)

        val halfArrowWidth = arrowWidth / 2
        // Bounding box for the arrow, placed arrowGap below the indicator bar and centered on the
        // same x.
        pointerTipRect.set(
            pointerX - halfArrowWidth,
            pointerRect.bottom + arrowGap,
            pointerX + halfArrowWidth,
            pointerRect.bottom + arrowGap + arrowHeight
        )

        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = pointerColor
        path.reset()
        // The triangle's apex is at the top center of the arrow box and its base runs along the
        // box bottom, so the arrow points up toward the bar.
        path.moveTo(pointerRect.centerX(), pointerRect.bottom + arrowGap)
        path.lineTo(pointerTipRect.left, pointerTipRect.bottom)
        path.lineTo(pointerTipRect.right, pointerTipRect.bottom)
        path.close()
        canvas.drawPath(path, textPaint)
    }

    fun drawSegments(canvas: Canvas) {
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        // Chooses between the two palettes, which hold the same colors in opposite order.
        val colors = if (greenUpRedDown) greenUpColors else redDownColors

        repeat(5) { index ->
            textPaint.color = colors.get(index)
            canvas.drawRect(segmentRects.get(index), textPaint)
        }
    }

    private fun drawLabels(canvas: Canvas) {
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.textSize = labelTextSize.toFloat()
        textPaint.color = labelColor
        textPaint.textAlign = Paint.Align.CENTER

        repeat(5) { index ->
            canvas.drawText(
                levelLabels.get(index),
                segmentRects.get(index).centerX(),
                labelBaseline - fontMetrics.bottom,
                textPaint
            )
        }
    }

    fun drawScaleValues(canvas: Canvas) {
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.textSize = scaleTextSize.toFloat()
        textPaint.color = scaleColor
        textPaint.textAlign = Paint.Align.LEFT

        repeat(5) { index ->
            canvas.drawText(
                scaleLabels.get(index),
                segmentRects.get(index).left,
                scaleBaseline - fontMetrics.top,
                textPaint
            )
        }
        // Right alignment keeps the final "5.0" label inside the bar's right edge instead of
        // running past it.
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            scaleLabels.get(5),
            segmentRects.get(4).right,
            scaleBaseline - fontMetrics.top,
            textPaint
        )
    }

    private fun layoutSegments() {
        // Splits the bar into five equal segments; a 300px area gives 60px each, with index 2
        // covering 120 to 180 from the left.
        val segmentWidth = segmentArea.width() / 5
        repeat(5) { index ->
            segmentRects.get(index).apply {
                left = segmentArea.left + segmentWidth * index
                top = segmentArea.top
                // Uses the left value that was just set, so each segment's right edge equals the
                // next segment's left edge.
                right = left + segmentWidth
                bottom = segmentArea.bottom
            }
        }
    }

    private fun drawPlaceholder(canvas: Canvas) {
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.textSize = largeTextSize.toFloat()
        textPaint.color = titleColor
        textPaint.textAlign = Paint.Align.CENTER
        // Drawn with the baseline at the vertical center of the padded bounds.
        canvas.drawText(
            resources.getString(StringIds.emptyRatingHint),
            bounds.centerX(),
            bounds.centerY(),
            textPaint
        )
    }

    private fun spToPx(sp: Float): Int {
        // Adding 0.5 before truncation rounds the pixel value to the nearest integer for
        // non-negative sizes.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics) + 0.5f).toInt()
    }

    /**
     * Declared after all property initializers, so it runs last and the sizes, paint and palettes
     * it uses already hold their values.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RainbowIndicator)
        labelColorRes = a.getResourceId(StyleableIds.RainbowIndicator_labelColor, ColorIds.defaultTextColor)
        scaleColorRes = a.getResourceId(StyleableIds.RainbowIndicator_scaleColor, ColorIds.defaultTextColor)
        pointerColorRes = a.getResourceId(StyleableIds.RainbowIndicator_pointerColor, ColorIds.defaultPointerColor)
        indicatorColorRes = a.getResourceId(StyleableIds.RainbowIndicator_indicatorColor, ColorIds.defaultIndicatorColor)
        titleColorRes = a.getResourceId(StyleableIds.RainbowIndicator_titleColor, ColorIds.defaultTextColor)
        // Colors are resolved through SkinCompatResources.getTargetResId, the same lookup that
        // applySkin repeats.
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes))
        scaleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, scaleColorRes))
        pointerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, pointerColorRes))
        indicatorColor =
            ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, indicatorColorRes))
        titleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, titleColorRes))
        // The TypedArray is released once every attribute has been read.
        a.recycle()

        // The font metrics are captured at the label size and kept for later layout and drawing.
        textPaint.textSize = labelTextSize.toFloat()
        fontMetrics = textPaint.fontMetrics
        textHeight = fontMetrics.bottom - fontMetrics.top

        screenWidth = context.resources.displayMetrics.widthPixels
        totalHeight = textHeight.plus(spacing).plus(segmentHeight)
            .plus(ScreenUtils.dpToPxRounded(10f)).plus(arrowHeight).toInt()
    }

    companion object
}
