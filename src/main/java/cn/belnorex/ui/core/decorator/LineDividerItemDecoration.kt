package cn.belnorex.ui.core.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of dividerSize pixels between the items of a list, in dividerColor, inset by paddingStart
 * and paddingEnd; the inset parts are drawn in paddingColor. leftMargin also puts a line before the
 * first item, rightMargin one after the last. orientation is the list's (RecyclerView.HORIZONTAL 0,
 * VERTICAL 1): a vertical list gets horizontal lines, a horizontal list vertical ones.
 */
class LineDividerItemDecoration @JvmOverloads constructor(
    private val dividerSize: Int,
    @ColorInt private val dividerColor: Int,
    @ColorInt private val paddingColor: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val leftMargin: Boolean,
    private val rightMargin: Boolean,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    /** A vertical list whose inset parts stay clear. */
    constructor(
        dividerSize: Int,
        @ColorInt dividerColor: Int,
        paddingStart: Int,
        paddingEnd: Int,
        leftMargin: Boolean,
        rightMargin: Boolean
    ) : this(dividerSize, dividerColor, 0, paddingStart, paddingEnd, leftMargin, rightMargin, RecyclerView.VERTICAL)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val before = if (position == 0 && leftMargin) dividerSize else 0
        val after = if (!last || rightMargin) dividerSize else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val last = position == state.itemCount - 1
            if (orientation == RecyclerView.HORIZONTAL) {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                if (position == 0 && leftMargin) drawLine(c, child.left - dividerSize, top, child.left, bottom, false)
                if (!last || rightMargin) drawLine(c, child.right, top, child.right + dividerSize, bottom, false)
            } else {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                if (position == 0 && leftMargin) drawLine(c, left, child.top - dividerSize, right, child.top, true)
                if (!last || rightMargin) drawLine(c, left, child.bottom, right, child.bottom + dividerSize, true)
            }
        }
    }

    /** The line inset by the paddings along its length, the insets in paddingColor. */
    private fun drawLine(c: Canvas, left: Int, top: Int, right: Int, bottom: Int, horizontalLine: Boolean) {
        val start = if (horizontalLine) left + paddingStart else top + paddingStart
        val end = if (horizontalLine) right - paddingEnd else bottom - paddingEnd
        if (paddingColor != 0) {
            paint.color = paddingColor
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
        if (dividerColor == 0 || end <= start) return
        paint.color = dividerColor
        if (horizontalLine) {
            c.drawRect(start.toFloat(), top.toFloat(), end.toFloat(), bottom.toFloat(), paint)
        } else {
            c.drawRect(left.toFloat(), start.toFloat(), right.toFloat(), end.toFloat(), paint)
        }
    }
}
