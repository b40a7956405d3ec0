/*
 * Lays children out left to right and wraps to a new row when the next child plus its spacing
 * would pass the right padding. onMeasure computes a rectangle for every visible child into
 * childRects and derives the height from the rows. onLayout then places the visible children in
 * order from those cached rectangles, so it relies on a prior measure pass over the same children.
 */
package cn.belnorex.middleware.widget.flowlayout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class HeatmapFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var rowHeight: Int = 0
    private val childRects = mutableListOf<Rect>()

    /**
     * Both gaps are 10dp, converted once at construction; at density 2.0 that is 20px.
     */
    private val horizontalSpacing: Int = dpToPx(10f)
    private val verticalSpacing: Int = dpToPx(10f)

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var currentX: Int = paddingLeft
        var currentY: Int = paddingTop
        rowHeight = 0

        childRects.clear()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 子 View 的宽度加上水平间距
            val totalChildWidth = childWidth + horizontalSpacing

            // 满行则开启新的一行
            if (currentX + totalChildWidth + paddingRight > widthSize) {
                currentX = paddingLeft
                currentY += rowHeight + verticalSpacing
                // Starts the new row's height from this child, so the max on the next line leaves
                // it unchanged.
                rowHeight = childHeight
            }

            rowHeight = max(rowHeight, childHeight)

            childRects.add(Rect(currentX, currentY, currentX + childWidth, currentY + childHeight))
            currentX += totalChildWidth
        }

        // The last row's height is added here because it was never folded into currentY.
        val totalHeight = currentY + rowHeight + paddingBottom

        // Width always takes the spec size, whatever the mode.
        val finalWidthSize = widthSize
        val finalHeightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize  // 如果是 EXACTLY 模式，使用父布局给定的高度
            MeasureSpec.AT_MOST -> min(
                totalHeight, heightSize
            ) // 如果是 AT_MOST 模式，确保测量结果不超过父布局的限制
            else -> totalHeight  // 否则使用实际的测量结果
        }
        setMeasuredDimension(finalWidthSize, finalHeightSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = this.childCount
        // Limits indexing to the rectangles actually measured, so children added after the last
        // measure are not laid out and childRects is never read out of range.
        val minCountOnly = min(childCount, childRects.size)
        var rectIndex = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            if (rectIndex >= minCountOnly) {
                break
            }
            val rect = childRects[rectIndex++]
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
