/*
 * Draws section title bands above rows of a LinearLayoutManager list, where titles[i] labels
 * layout position i. A band appears above position 0 and above every row whose non-empty label
 * differs from the row before. getItemOffsets reserves that space and onDraw paints the bands.
 * onDrawOver pins the first visible row's title under the top padding, pushing it up as the next
 * section arrives. All three return early unless titles holds at least as many entries as there
 * are attached children, and the shared paint and textBounds are recoloured and remeasured before
 * each use.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import cn.belnorex.utils.android.ScreenUtils

/**
 * 带标题的ItemDecoration
 */
class TitleItemDecoration(
    private val context: Context,
    var titles: List<String> = listOf(),
    private val titleHeight: Int = ScreenUtils.dpToPx(34f),
    private val titleTextSize: Int = ScreenUtils.spToPx(12f),
    @ColorInt var titleBgColor: Int = ContextCompat.getColor(context, ColorRes2.titleBackground),
    @ColorInt var titleTextColor: Int = ContextCompat.getColor(context, ColorRes2.titleText)
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        textSize = titleTextSize.toFloat()
        isAntiAlias = true
    }

    private val textBounds = Rect()
    var titleOffset: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        // The size check compares against attached children, not item count, so later positions
        // may still lie past the end of titles; getOrNull below covers that case.
        if (layoutManager != null &&
            layoutManager.childCount > 0 &&
            titles.size >= layoutManager.childCount &&
            layoutManager is LinearLayoutManager
        ) {
            val pos = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (pos > -1) {
                // Row 0 always gets a band, even when its title is empty.
                if (pos == 0) {
                    outRect.set(0, titleHeight, 0, 0)
                } else {
                    if (titles.getOrNull(pos) == null) {
                        outRect.set(0, 0, 0, 0)
                        return
                    }
                    // Example: titles A, A, B give offsets above rows 0 and 2 only.
                    if (titles[pos].isNotEmpty() && titles[pos] != titles[pos - 1]) {
                        outRect.set(0, titleHeight, 0, 0)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager == null ||
            layoutManager.childCount <= 0 ||
            titles.size < layoutManager.childCount ||
            layoutManager !is LinearLayoutManager
        ) {
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val pos = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // Returning here ends drawing for every later child as well.
            if (pos <= -1) {
                return
            }
            val params = view.layoutParams as RecyclerView.LayoutParams

            val left = view.left.toFloat()
            // The band occupies the titleHeight just above the row's top margin, which is the
            // space reserved in getItemOffsets.
            var top = view.top - params.topMargin - titleHeight.toFloat()
            val right = view.right.toFloat()
            var bottom = top + titleHeight

            if (pos == 0) {
                // Row 0's band is always drawn at the top padding, wherever row 0 currently sits.
                val newTop = parent.paddingTop.toFloat()
                val newBottom = newTop + titleHeight
                drawTitle(canvas, view, pos, left, newTop, right, newBottom)
                continue
            }

            if (titles.getOrNull(pos) == null) {
                continue
            }
            //大于0才显示
            if (titles[pos].isNotEmpty() && (titles[pos] != titles[pos - 1])) {
                //绘制标题栏
                if (pos == layoutManager.findFirstVisibleItemPosition()) {
                    // The first visible row's band snaps to the top padding, matching the pinned
                    // band from onDrawOver.
                    top = parent.paddingTop.toFloat()
                    bottom = top + titleHeight
                }
                drawTitle(canvas, view, pos, left, top, right, bottom)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager == null ||
            layoutManager.childCount <= 0 ||
            titles.size < layoutManager.childCount ||
            layoutManager !is LinearLayoutManager
        ) {
            return
        }

        val pos = layoutManager.findFirstVisibleItemPosition()
        if (pos == -1) {
            return
        }
        val title = titles.getOrNull(pos) ?: return
        val view = parent.findViewHolderForLayoutPosition(pos)?.itemView ?: return
        var needRestore = false
        // Distance from the top padding to the first visible row's bottom: paddingTop 0, top -80
        // and height 100 give 20.
        val range = view.height + view.top - parent.paddingTop
        // The push happens only when the next row starts a different section and this row's bottom
        // is within one band height. An empty current title is still pinned, just never pushed.
        if (pos < (titles.size - 1) && title.isNotEmpty() && title != titles[pos + 1] && range < titleHeight) {
            needRestore = true
            canvas.save()
            // Example: titleHeight 34 and range 20 shift the band up 14 px, and the clip leaves
            // only the 20 px strip below the top padding visible.
            canvas.translate(0f, (range - titleHeight).toFloat())
            canvas.clipRect(
                view.left.toFloat(),
                parent.paddingTop + titleHeight - range.toFloat(),
                view.right.toFloat(),
                parent.paddingTop + titleHeight.toFloat()
            )
        }
        paint.color = titleBgColor
        canvas.drawRect(
            view.left.toFloat(), parent.paddingTop.toFloat(), view.right.toFloat(),
            parent.paddingTop + titleHeight.toFloat(), paint
        )
        paint.color = titleTextColor
        paint.getTextBounds(title, 0, title.length, textBounds)
        // The baseline sits (titleHeight/2 - textHeight/2) above the band bottom, using integer
        // division: 34 and 15 give 17 - 7 = 10 px.
        canvas.drawText(
            titles[pos],
            view.left + view.paddingStart.toFloat(),
            parent.paddingTop + titleHeight.toFloat() - (titleHeight / 2 - textBounds.height() / 2),
            paint
        )
        // Pairs with save, so the translation and clip do not carry over to later drawing on this
        // canvas.
        if (needRestore) {
            canvas.restore()
        }
    }

    /**
     * Fills one band and draws its title at the child's start padding, using the same vertical
     * centring as the pinned band.
     */
    private fun drawTitle(
        canvas: Canvas,
        child: View,
        position: Int,
        bgLeft: Float,
        bgTop: Float,
        bgRight: Float,
        bgBottom: Float
    ) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        paint.color = titleBgColor
        canvas.drawRect(bgLeft, bgTop, bgRight, bgBottom, paint)
        paint.color = titleTextColor
        paint.getTextBounds(titles[position], 0, titles[position].length, textBounds)
        canvas.drawText(
            titles[position],
            bgLeft + child.paddingStart.toFloat(),
            bgBottom - (titleHeight / 2 - textBounds.height() / 2),
            paint
        )
    }
}
