/*
 * Draws a vertical index bar of short text items, and while a finger is down it pushes a wave out
 * of the right edge with a round bubble showing the touched item. Touches in dispatchTouchEvent
 * set touchY and selectedIndex and drive the single animator, whose 0 to 1 animationProgress
 * slides the wave and bubble in and out. onMeasure fixes the layout values (itemHeight, topOffset,
 * textCenterX, highlightRect) that both the draw methods and the touch-to-index mapping read.
 * setTextList must be called to get any items; with an empty list the view measures to its padding
 * only and draws nothing.
 */
package cn.belnorex.ui.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.utils.android.ScreenUtils
import kotlin.math.cos
import kotlin.math.sin

open class IndexBarView: View {

    companion object {
        val textColorRes = Color2.INDEX_BAR_TEXT
        val selectedTextColorRes = Color2.INDEX_BAR_SELECTED_TEXT
        val waveColorRes = Color2.INDEX_BAR_WAVE
        val backgroundColorRes = Color2.INDEX_BAR_BACKGROUND
        /**
         * The outline stroke takes its default color from the same resource as the background.
         */
        val strokeColorRes = backgroundColorRes
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
    ) {
        textColor = ContextCompat.getColor(context, textColorRes)
        selectedTextColor = ContextCompat.getColor(context, selectedTextColorRes)
        waveColor = ContextCompat.getColor(context, waveColorRes)
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        strokeColor = ContextCompat.getColor(context, strokeColorRes)
        // waveRadius follows itemTextSize; readAttributes sets it again after a custom item text
        // size is read.
        waveRadius = itemTextSize * 2
        highlightRect = RectF()
        selectedIndex = -1
        animator = ValueAnimator()
        readAttributes(context, attributeSet)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, ResourceIds.INDEX_BAR_STYLE_R)
            textColor = typedArray.getColor(ResourceIds.INDEX_BAR_ITEM_COLOR, textColor)
            selectedTextColor = typedArray.getColor(ResourceIds.INDEX_BAR_SELECTED_ITEM_COLOR, selectedTextColor)
            waveColor = typedArray.getColor(ResourceIds.INDEX_BAR_WAVE_COLOR, waveColor)
            itemTextSize = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_ITEM_TEXT_SIZE, itemTextSize)
            bubbleTextSize = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_BUBBLE_TEXT_SIZE, bubbleTextSize)
            // The fallback here is a fixed 24dp, not the current thumbRadius value.
            thumbRadius = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_ITEM_RADIUS, ScreenUtils.dpToPx(24f))
            backgroundColor = typedArray.getColor(ResourceIds.INDEX_BAR_BACKGROUND, backgroundColor)
            strokeColor = typedArray.getColor(ResourceIds.INDEX_BAR_STROKE_COLOR, strokeColor)
            rightInset = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_RIGHT_INSET, 0)
            strokeWidth = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_STROKE_WIDTH, ScreenUtils.dpToPx(0.5f))
            cornerRadius = typedArray.getDimensionPixelSize(ResourceIds.INDEX_BAR_CORNER_RADIUS, ScreenUtils.dpToPx(5f))
            typedArray.recycle()
            waveRadius = itemTextSize * 2
        }
        // The paints are set up even when there is no attribute set, so the wave and bubble always
        // get their fill style and colors.
        wavePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = waveColor
        }
        bubblePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = bubbleTextSize.toFloat()
            color = selectedTextColor
            textAlign = Paint.Align.CENTER
        }
    }

    private var topOffset: Int = 0
    private var bottomOffset: Int = 0
    private var thumbRadius: Int = ScreenUtils.dpToPx(24f)
    private var animationProgress: Float = 0f
    private var touchY: Int = 0
    private var itemHeight: Int = 0
    private var textCenterX: Float = 0f
    private var selectedTextY: Float = 0f

    private val listPaint = Paint()
    private val bubblePaint = Paint()
    private var wavePaint: Paint = Paint()
    private val wavePath = Path()
    private val bubblePath = Path()

    private var itemTextSize: Int = ScreenUtils.spToPx(10f)
    private var bubbleTextSize: Int = ScreenUtils.spToPx(32f)

    @ColorInt
    private var textColor: Int
    @ColorInt
    private var selectedTextColor: Int
    @ColorInt
    private var waveColor: Int
    @ColorInt
    private var backgroundColor: Int
    @ColorInt
    private var strokeColor: Int

    private var waveRadius: Int
    private var highlightRect: RectF
    private var selectedIndex: Int
    private var animator: ValueAnimator
    private val textList: MutableList<String> = mutableListOf()
    private var rightInset: Int = 0
    private var strokeWidth: Int = ScreenUtils.dpToPx(0.5f)
    private var cornerRadius: Int = ScreenUtils.dpToPx(5f)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val localSelectedIndex = selectedIndex
        // Maps the touch to a row; for example y = 150 with topOffset 80 and itemHeight 28 gives
        // 2.5, so row 2.
        val animatedIndex = (y - topOffset) / itemHeight
        val index = animatedIndex.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down press only counts in the strip at the right, as wide as the wave
                // (waveRadius * 2) plus rightInset; returning false there lets the touch go
                // elsewhere.
                if (x < measuredWidth - waveRadius * 2 - rightInset) return false
                if (animatedIndex < 0f || animatedIndex > textList.size) return false
                touchY = y.toInt()
                // Animates from the current progress to 1, so a press during a fade-out continues
                // from where it is.
                animateSelection(
                    localSelectedIndex,
                    index,
                    animationProgress,
                    1f,
                )
            }

            MotionEvent.ACTION_MOVE -> {
                // toInt truncates toward zero, so a finger just above the first row (say -0.5)
                // still gives index 0, passes this check and is clamped to topOffset below.
                if (index < 0 || index > textList.size) return true
                // end() jumps the animator to its final value, so its listener still runs once and
                // can apply the pending selection before the move takes over.
                if (animator.isRunning) animator.end()
                touchY = when {
                    animatedIndex < 0f -> topOffset
                    animatedIndex > textList.size -> topOffset + itemHeight * textList.size
                    else -> y.toInt()
                }
                // index can equal textList.size here, so this bound keeps selectedIndex a valid
                // list position.
                if (localSelectedIndex != index && index < textList.size) selectedIndex = index
                invalidate()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                animateSelection(
                    localSelectedIndex,
                    index,
                    animationProgress,
                    0f,
                )
                // The selection is cleared at once, while the wave and bubble fade out through the
                // animation.
                selectedIndex = -1
            }
        }
        return true
    }

    fun drawBubble(canvas: Canvas) {
        // At progress 0 the bubble centre sits thumbRadius past the content edge, off the visible
        // area; at progress 1 it has moved left by the whole view width minus padding, ending
        // waveRadius * 2 + thumbRadius + rightInset inside that edge.
        val originX = measuredWidth - paddingEnd + thumbRadius
        val centerX = originX - (waveRadius * 2 + thumbRadius * 2 + rightInset) * animationProgress
        val centerY = touchY.toFloat()
        bubblePath.reset()
        bubblePath.addCircle(centerX, centerY, thumbRadius.toFloat(), Path.Direction.CW)
        // Cuts out the wave shape, so this must run after drawWave has built wavePath for the same
        // frame.
        bubblePath.op(wavePath, Path.Op.DIFFERENCE)
        bubblePath.close()
        canvas.drawPath(bubblePath, wavePaint)
        // The letter only appears once the bubble has nearly reached its place.
        if (animationProgress >= .9f && selectedIndex != -1) {
            // Adding half the font height and subtracting its bottom turns centreY into a baseline
            // that centres the text vertically; the same formula is used in drawSelectedText and
            // drawItems.
            val textY = centerY + (bubblePaint.fontMetrics.bottom - bubblePaint.fontMetrics.top) / 2 - bubblePaint.fontMetrics.bottom
            canvas.drawText(textList[selectedIndex], centerX, textY, bubblePaint)
        }
    }

    fun drawSelectedText(canvas: Canvas) {
        if (selectedIndex != -1) {
            listPaint.reset()
            listPaint.apply {
                color = selectedTextColor
                textSize = itemTextSize.toFloat()
                textAlign = Paint.Align.CENTER
            }
            // selectedTextY is written by drawItems earlier in the same onDraw pass.
            val textY = (selectedTextY + (listPaint.fontMetrics.bottom - listPaint.fontMetrics.top) / 2 - listPaint.fontMetrics.bottom)
            canvas.drawText(textList[selectedIndex], textCenterX, textY, listPaint)
        }
    }

    fun drawItems(canvas: Canvas) {
        listPaint.reset()
        listPaint.style = Paint.Style.FILL
        listPaint.color = backgroundColor
        listPaint.isAntiAlias = true
        // The rounded background and then its outline share highlightRect, computed in onMeasure,
        // and both use itemTextSize as the corner radius.
        canvas.drawRoundRect(highlightRect, itemTextSize.toFloat(), itemTextSize.toFloat(), listPaint)

        listPaint.reset()
        listPaint.style = Paint.Style.STROKE
        listPaint.color = strokeColor
        listPaint.strokeWidth = strokeWidth.toFloat()
        listPaint.isAntiAlias = true
        canvas.drawRoundRect(highlightRect, itemTextSize.toFloat(), itemTextSize.toFloat(), listPaint)

        listPaint.reset()
        listPaint.apply {
            color = textColor
            textSize = itemTextSize.toFloat()
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        textList.forEachIndexed { index, _ ->
            val x = textCenterX.toFloat()
            // Rows are laid out from topOffset with equal itemHeight, the same mapping
            // dispatchTouchEvent inverts.
            val centerY = topOffset + itemHeight * index + itemHeight / 2f
            val y = centerY + (listPaint.fontMetrics.bottom - listPaint.fontMetrics.top) / 2 - listPaint.fontMetrics.bottom
            if (index == selectedIndex) {
                // The selected row is not drawn here; only its centre is saved so drawSelectedText
                // can draw it in the selected color above the wave.
                selectedTextY = centerY
            } else {
                canvas.drawText(textList[index], x, y, listPaint)
            }
        }
    }

    // The wave bulges out of the right edge around the touch point, scaled by the animation progress.
    fun drawWave(canvas: Canvas) {
        wavePath.reset()
        // Lower end of the bulge's tip curve, placed symmetric to its upper end around touchY.
        val waveEndY = (touchY + waveRadius * 2 - waveRadius * sin(0.7853981633974483)).toFloat()
        // The path starts and ends on the right content edge, three waveRadius above and below the
        // touch, so only the tip moves with animationProgress and at 0 the shape collapses onto
        // the edge.
        wavePath.moveTo(measuredWidth - paddingEnd.toFloat(), touchY - waveRadius * 3f)
        wavePath.quadTo(
            measuredWidth.toFloat() - paddingEnd,
            touchY - waveRadius * 2f,
            (measuredWidth - paddingEnd - (waveRadius * cos(0.7853981633974483) + rightInset) * animationProgress).toFloat(),
            waveRadius * sin(0.7853981633974483).toFloat() + (touchY - waveRadius * 2f),
        )
        wavePath.quadTo(
            (measuredWidth - paddingEnd - (waveRadius * 1.8 * sin(1.5707963267948966) + rightInset) * animationProgress).toFloat(),
            touchY.toFloat(),
            (measuredWidth - paddingEnd - (waveRadius * cos(0.7853981633974483) + rightInset) * animationProgress).toFloat(),
            waveEndY,
        )
        wavePath.quadTo(
            measuredWidth.toFloat() - paddingEnd,
            (waveEndY + waveRadius * sin(0.7853981633974483)).toFloat(),
            measuredWidth - paddingEnd.toFloat(),
            touchY + waveRadius * 3f,
        )
        wavePath.close()
        canvas.drawPath(wavePath, wavePaint)
    }

    fun animateSelection(lastSelectedIndex: Int, position: Int, vararg value: Float) {
        // Old listeners are dropped first; otherwise a listener holding an earlier target index
        // would keep firing on the reused animator.
        animator.removeAllUpdateListeners()
        animator.cancel()
        animator.setFloatValues(*value)
        animator.addUpdateListener {
            onAnimationUpdate(this, lastSelectedIndex, position, it)
        }
        animator.start()
    }

    /**
     * Takes color resource ids, not color values; bubblePaint and wavePaint are kept between draws
     * so they are updated here, while the list paint reads the fields on each draw.
     */
    open fun setColors(
        @ColorRes textColor: Int,
        @ColorRes selectedTextColor: Int,
        @ColorRes waveColor: Int,
        @ColorRes background: Int,
        @ColorRes strokeColor: Int,
    ) {
        this.selectedTextColor = ContextCompat.getColor(context, selectedTextColor)
        bubblePaint.color = this.selectedTextColor
        this.waveColor = ContextCompat.getColor(context, waveColor)
        wavePaint.color = this.waveColor
        this.textColor = ContextCompat.getColor(context, textColor)
        backgroundColor = ContextCompat.getColor(context, background)
        this.strokeColor = ContextCompat.getColor(context, strokeColor)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no items the layout values from onMeasure are not set, so nothing is drawn.
        if (textList.isEmpty()) return
        // Order matters: items first, wave over them, the selected text over the wave, and the
        // bubble last using the finished wavePath.
        drawItems(canvas)
        drawWave(canvas)
        drawSelectedText(canvas)
        drawBubble(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (textList.isEmpty()) {
            itemHeight = 0
            setMeasuredDimension(paddingStart + paddingEnd, paddingTop + paddingBottom)
        } else {
            // For example, if dpToPx(2f) gives 4 and itemTextSize is 20, each row is 28px tall.
            itemHeight = ScreenUtils.dpToPx(2f) + itemTextSize + ScreenUtils.dpToPx(2f)
            val width = waveRadius * 2 + thumbRadius * 2 + rightInset + paddingStart + paddingEnd
            topOffset = (thumbRadius - itemHeight / 2 + paddingTop)
            // Top and bottom margins are at least waveRadius * 2 so the wave, which reaches three
            // waveRadius from the touch, has room past the first and last rows; with thumbRadius
            // 48 and waveRadius 40, 48 - 14 = 34 is raised to 80 plus padding.
            if (topOffset <= waveRadius * 2 + paddingTop) topOffset = waveRadius * 2 + paddingTop
            bottomOffset = (thumbRadius - itemHeight / 2 + paddingBottom)
            if (bottomOffset <= waveRadius * 2 + paddingBottom) bottomOffset = waveRadius * 2 + paddingBottom

            setMeasuredDimension(width, topOffset + bottomOffset + itemHeight * textList.size)
            // Computed after setMeasuredDimension because it reads measuredWidth.
            textCenterX = (measuredWidth - paddingEnd - itemTextSize - rightInset).toFloat()
            highlightRect.run {
                // The rectangle is the item column widened by the stroke width and extended by
                // cornerRadius above and below the rows.
                left = (textCenterX - itemTextSize / 2) - strokeWidth
                right = textCenterX + itemTextSize / 2 + strokeWidth
                top = (topOffset.toFloat() - cornerRadius)
                bottom = (measuredHeight - bottomOffset).toFloat() + cornerRadius
            }
        }
    }

    private fun onAnimationUpdate(
        indexBar: IndexBarView,
        lastSelectedIndex: Int,
        position: Int,
        valueAnimator: ValueAnimator,
    ) {
        indexBar.animationProgress = valueAnimator.animatedValue as Float
        // The selection only changes when the animation reaches exactly 1, and only to a valid row
        // that differs from the one selected when the animation began.
        if (indexBar.animationProgress == 1f && lastSelectedIndex != position && (position >= 0 && position < indexBar.textList.size)) {
            indexBar.selectedIndex = position
        }
        indexBar.invalidate()
    }

    fun setOnTouchTextChangedListener(onTouchTextChangedListener: OnTouchTextChangedListener) {
    }

    fun setTextList(list: List<String>) {
        textList.clear()
        textList.addAll(list)
        // A selection past the new end is dropped so textList[selectedIndex] stays in range.
        if (selectedIndex >= textList.size) selectedIndex = -1
        // The measured height depends on the item count, so a new layout pass is needed.
        requestLayout()
        invalidate()
    }

    interface OnTouchTextChangedListener
}
