/*
 * Draws grouped-list headers for a RecyclerView using caller lambdas keyed by adapter position.
 * The lambdas decide whether a position starts a group, pins with a push effect or pins
 * statically, and what text it shows. getItemOffsets reserves a header band, plus an optional 10
 * dp gap, above group starts and a 1 px divider slot above other items. onDrawOver then paints
 * into those slots, or at the top edge for items that have scrolled near it. The paints are
 * configured once in init and shared by every draw.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.getChildViewAt
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.utils.android.ScreenUtils

/**
 * RecyclerView带分组头固定布局
 */
class PinnedStickerDecoration(
        context: Context,
        private val groupEnableGetter: (Int) -> Boolean,
        private val stickerAnimGroupEnableGetter: (Int) -> Boolean,
        private val stickerGroupEnableGetter: (Int) -> Boolean,
        private val groupContentGetter: (Int) -> String,
        private val showDrawLine: Boolean = true,
        private val hasGroupsInterval: Boolean = true,
        private val groupTextSize: Int = ScreenUtils.spToPx(14f),
        @ColorInt private val textColorInt: Int = SkinColorHelper.getBackgroundColor(context),
        @ColorInt private val bgdColorInt: Int = SkinColorHelper.getAccentColor(context)
) : RecyclerView.ItemDecoration() {

    private val textPaint: TextPaint = TextPaint()
    private val backgroundPaint: Paint = Paint()
    private val linePaint: Paint = Paint()
    private val textLeftPadding: Int = ScreenUtils.dpToPx(15f)
    private val textBottomPadding: Int = ScreenUtils.dpToPx(10f)
    private val groupTitleHeight: Int = ScreenUtils.dpToPx(34f)
    /**
     * Divider thickness in pixels, also the top offset for non-group items when showDrawLine is
     * set.
     */
    private val lineWidth: Int = 1

    init {
        textPaint.isAntiAlias = true
        textPaint.color = textColorInt
        textPaint.textSize = groupTextSize.toFloat()
        backgroundPaint.color = bgdColorInt
        linePaint.color = SkinColorHelper.getBorderColor(context)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The getters receive the raw position, which may be -1 for a view without an adapter
        // position, so they must accept that value.
        if (groupEnableGetter(position)) {
            if (hasGroupsInterval) {
                // Example: a 34 dp band plus a 10 dp gap reserves 44 dp; onDrawOver fills only the
                // lower 34 dp, leaving the gap above the header.
                outRect.top = groupTitleHeight + ScreenUtils.dpToPx(10f)
            } else {
                outRect.top = groupTitleHeight
            }
        } else {
            if (showDrawLine) {
                outRect.top = lineWidth
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildViewAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Items whose top is still more than one band height below the list's top edge draw
            // their own header in the reserved offset; items at or above that line fall to the
            // sticky branch.
            if (view.top > groupTitleHeight) {
                if (groupEnableGetter(position)) {
                    canvas.drawRect(view.left.toFloat(), view.top.toFloat() - groupTitleHeight, view.right.toFloat(), view.top.toFloat(), backgroundPaint)
                    canvas.drawText(groupContentGetter(position), view.left.toFloat() + textLeftPadding, view.top.toFloat() - textBottomPadding, textPaint)
                    if (showDrawLine) {
                        // The divider sits one pixel above the item top, inside the offset
                        // reserved for it.
                        canvas.drawLine(view.left.toFloat(), view.top.toFloat() - lineWidth, view.right.toFloat(), view.top.toFloat() - lineWidth, linePaint)
                    }
                } else {
                    if (showDrawLine) {
                        canvas.drawLine(view.left.toFloat(), view.top.toFloat() - lineWidth, view.right.toFloat(), view.top.toFloat() - lineWidth, linePaint)
                    }
                }
            } else {
                // 开启了吸顶动画分组。
                if (stickerAnimGroupEnableGetter(position)) {
                    // Clamping to view.bottom pushes the header up as its item leaves: with a 100
                    // px band, bottom 60 gives a band from -40 to 60, while bottom 150 keeps it at
                    // 0 to 100.
                    val bottom = view.bottom.coerceAtMost(groupTitleHeight).toFloat()
                    canvas.drawRect(view.left.toFloat(), bottom - groupTitleHeight, view.right.toFloat(), bottom, backgroundPaint)
                    canvas.drawText(groupContentGetter(position), view.left.toFloat() + textLeftPadding, bottom - textBottomPadding, textPaint)
                    if (showDrawLine) {
                        canvas.drawLine(view.left.toFloat(), groupTitleHeight.toFloat(), view.right.toFloat(), groupTitleHeight.toFloat(), linePaint)
                    }
                } else if (stickerGroupEnableGetter(position)) {
                    // Static sticky headers always fill 0 to the band height, however far their
                    // item has scrolled.
                    canvas.drawRect(view.left.toFloat(), 0f, view.right.toFloat(), groupTitleHeight.toFloat(), backgroundPaint)
                    canvas.drawText(groupContentGetter(position), view.left.toFloat() + textLeftPadding, groupTitleHeight.toFloat() - textBottomPadding, textPaint)
                    if (showDrawLine) {
                        canvas.drawLine(view.left.toFloat(), groupTitleHeight.toFloat(), view.right.toFloat(), groupTitleHeight.toFloat(), linePaint)
                    }
                }
            }
        }
    }
}
