/*
 * Draws grouped section headers for a RecyclerView, pins the current section's header to the top,
 * and turns taps on headers into titleClickAction calls with the section title. titles is indexed
 * by layout position: a row starts a section at position 0 and wherever its title is non-empty and
 * differs from the previous row's. getItemOffsets reserves the header gap and attaches the touch
 * listener to each new parent. onDraw draws the inline headers and onDrawOver draws the pinned
 * one, and both record hit rectangles in titleRects for the touch listener. A non-empty
 * visibleList selects a checked or unchecked icon per position.
 */
package cn.belnorex.watchlist.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.watchlist.ColorIds
import cn.belnorex.watchlist.DrawableRes2

/**
 * 可点击标题装饰类.
 */
class ClickableTitleItemDecoration(
    private val context: Context,
    var titles: List<String> = emptyList(),
    var visibleList: List<Boolean> = emptyList(),
    val titleClickAction: (section: String) -> Unit = {},
    private val titleHeight: Int = ScreenUtils.dpToPx(51f),
    private val lineHeight: Int = ScreenUtils.dpToPxRounded(0.5f),
    private val titleTextSize: Int = ScreenUtils.dpToPx(15f),
    @ColorInt private var titleBgColor: Int = 0,
    @ColorInt private var titleTextColor: Int = 0
) : RecyclerView.ItemDecoration() {
    /** 文字画笔 */
    private val textPaint: Paint = Paint().apply {
        // titleTextSize is already in pixels, converted from 15dp by default.
        textSize = this@ClickableTitleItemDecoration.titleTextSize.toFloat()
        isAntiAlias = true
        // Both colours are resolved from the skin once, at construction, and replace whatever
        // titleBgColor and titleTextColor were passed in; a later skin switch needs a new
        // decoration.
        titleBgColor =
            if (SkinHelper.isDarkSkin()) {
                ContextCompat.getColor(context, ColorIds.titleBgDark)
            } else {
                ContextCompat.getColor(context, ColorIds.titleBgLight)
            }
        titleTextColor =
            if (SkinHelper.isDarkSkin()) {
                ContextCompat.getColor(context, ColorIds.titleTextDark)
            } else {
                ContextCompat.getColor(context, ColorIds.titleTextLight)
            }
    }

    // Draws the 0.5dp divider along each header's bottom edge, coloured for the skin active at
    // construction.
    private val linePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = if (SkinHelper.isDarkSkin()) {
            ContextCompat.getColor(context, ColorIds.lineDark)
        } else {
            ContextCompat.getColor(context, ColorIds.lineLight)
        }
        strokeWidth = ScreenUtils.dpToPxRounded(0.5f).toFloat()
    }

    // Reused for every text measurement so drawing allocates no new Rect for text bounds.
    private val textBounds: Rect = Rect()
    // Header hit areas keyed by title: a repeated title overwrites its earlier rect, and the map
    // only holds what the most recent onDraw and onDrawOver recorded.
    private val titleRects: HashMap<String, Rect> = HashMap()
    // Remembers the RecyclerView that already has the touch listener, because getItemOffsets runs
    // for every child on every layout.
    private var touchListenerParent: RecyclerView? = null

    // textPaint is shared, so its colour is switched to the background colour before the fill and
    // to the text colour before the text. The baseline sits (titleHeight/2 - textHeight/2) above
    // bottom in integer pixels: with titleHeight 153 and a text height of 45, 76 - 22 = 54px above
    // bottom.
    private fun drawTitleItem(
        canvas: Canvas,
        view: View,
        index: Int,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        val layoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        textPaint.color = titleBgColor
        canvas.drawRect(
            left,
            top,
            right,
            bottom, textPaint
        )
        textPaint.color = titleTextColor
        textPaint.getTextBounds(titles[index], 0, titles[index].length, textBounds)
        canvas.drawText(
            titles[index],
            left + view.paddingStart,
            bottom - (titleHeight / 2 - textBounds.height() / 2),
            textPaint
        )
        canvas.drawLine(left, bottom, right, bottom, linePaint)
        // 绘制右侧状态图标
        if (visibleList.isNotEmpty()) {
            // The icon bitmap is decoded from resources on every call. When visibleList is
            // non-empty it must have an entry for index.
            val btnBitmap =
                if (visibleList[index]) {
                    if (SkinHelper.isDarkSkin()) {
                        BitmapFactory.decodeResource(
                            context.resources,
                            DrawableRes2.checkedDark
                        )
                    } else {
                        BitmapFactory.decodeResource(
                            context.resources,
                            DrawableRes2.checkedLight
                        )
                    }
                } else {
                    if (SkinHelper.isDarkSkin()) {
                        BitmapFactory.decodeResource(
                            context.resources,
                            DrawableRes2.uncheckedDark
                        )
                    } else {
                        BitmapFactory.decodeResource(
                            context.resources,
                            DrawableRes2.uncheckedLight
                        )
                    }
                }
            // The icon's left edge is 31dp in from the right, and the icon is centred vertically
            // in the header using its decoded height.
            canvas.drawBitmap(
                btnBitmap,
                right - ScreenUtils.dpToPx(31f),
                top + (titleHeight / 2 - btnBitmap.height / 2),
                null
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The identity check keeps repeated layouts of the same RecyclerView from stacking
        // listeners. A different parent gets its own listener.
        if (touchListenerParent !== parent) {
        touchListenerParent = parent
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                super.onTouchEvent(rv, e)
                when (e.action) {
                    // On a down event, titleClickAction fires once for each recorded header rect
                    // containing the touch point, with that rect's title.
                    MotionEvent.ACTION_DOWN ->
                        titleRects.entries
                            .filter {
                                it.value.contains(
                                    e.x.toInt(),
                                    e.y.toInt()
                                )
                            }
                            .forEach { (section) ->
                                titleClickAction(section)
                            }
                }
            }
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A down event is claimed only when it lands inside a recorded header.
                        // Touches on rows fall through to the normal RecyclerView handling.
                        return titleRects.entries.isNotEmpty() &&
                            titleRects.entries.firstOrNull { it.value.contains(e.x.toInt(), e.y.toInt()) } != null
                    }
                }
                return super.onInterceptTouchEvent(rv, e)
            }
        })
        }
        val manager = parent.layoutManager
        // The same guard is repeated in all three callbacks: no layout manager, no attached
        // children, or fewer titles than attached children means nothing is reserved or drawn.
        if (manager == null ||
            manager.childCount <= 0 ||
            titles.size < manager.childCount
        ) {
            return
        }
        if (manager is LinearLayoutManager) {
            val position =
                (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (position > -1) {
                // Example with titles [A, A, B]: position 0 gets titleHeight on top only. Position
                // 1 gets lineHeight below only. Position 2 starts a new section and gets
                // titleHeight on top plus lineHeight below.
                if (position == 0) {
                    outRect.set(0, titleHeight, 0, 0)
                } else {
                    if (titles[position].isNotEmpty() && titles[position] != titles[position - 1]) {
                        outRect.set(0, titleHeight, 0, lineHeight)
                    } else {
                        outRect.set(0, 0, 0, lineHeight)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Clearing first means taps can only hit headers drawn in the current frame.
        titleRects.clear()
        val manager = parent.layoutManager
        if (manager == null ||
            manager.childCount <= 0 ||
            titles.size < manager.childCount
        ) {
            return
        }
        if (manager is LinearLayoutManager) {
            var position: Int  // 当前子View对应的数据索引
            var childView: View
            val childCount = parent.childCount
            // 绘制头部标题和分隔
            for (index in 0 until childCount) {
                childView = parent.getChildAt(index)
                position =
                    (childView.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                // A negative layout position ends the whole pass, not just this child, so later
                // children draw no headers.
                if (position <= -1) {
                    return
                }
                val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
                val left = childView.left.toFloat()
                // By default the header fills the titleHeight gap that getItemOffsets reserved
                // directly above the child's top margin.
                var top =
                    (childView.top - layoutParams.topMargin - titleHeight).toFloat()
                val right = childView.right.toFloat()
                var bottom = (top + titleHeight)
                if (position == 0) {
                    // Position 0's header is always drawn at the parent's top padding rather than
                    // above the child.
                    top = parent.paddingTop.toFloat()
                    bottom = (top + titleHeight)
                    drawTitleItem(canvas, childView, position, left, top, right, bottom)
                    titleRects[titles[position]] =
                        Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                } else {
                    if (titles[position].isNotEmpty() && titles[position] != titles[position - 1]) {
                        // When a section's first row is also the first visible row, its inline
                        // header is moved to the top padding, the same spot where onDrawOver
                        // paints the pinned header.
                        if (position == manager.findFirstVisibleItemPosition()) {
                            // 第一条可见项的标题贴着列表顶部绘制
                            top = parent.paddingTop.toFloat()
                            bottom = (top + titleHeight)
                        }
                        drawTitleItem(canvas, childView, position, left, top, right, bottom)
                        titleRects[titles[position]] =
                            Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                    }
                }
            }
        }
    }

    // Runs after the children are drawn, so the pinned header for the first visible position
    // covers whatever row content has scrolled under the top padding.
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val manager = parent.layoutManager
        if (manager == null ||
            manager.childCount <= 0 ||
            titles.size < manager.childCount
        ) {
            return
        }
        if (manager is LinearLayoutManager) {
            val position = manager.findFirstVisibleItemPosition()
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // 当前Item对应的标题数据
            val title: String = titles[position]
            // 寻找ViewHolder对应的View
            val viewHolder = parent.findViewHolderForLayoutPosition(position)
            // Without a ViewHolder for the first visible position, no pinned header is drawn this
            // frame.
            if (viewHolder == null || viewHolder.itemView == null) {
                return
            }
            val itemView: View = viewHolder.itemView
            // How much of the first visible row remains below the top padding. For example,
            // paddingTop 0, height 200 and top -120 give 80.
            val rectHeight: Int = itemView.height + itemView.top - parent.paddingTop
            var hasCanvasTop = false
            // The header is pushed up only when the next row starts another section and less than
            // titleHeight of the current row is visible. The size check keeps position + 1 inside
            // titles. With titleHeight 153 and rectHeight 80, the canvas shifts up by 73. The clip
            // spans 73..153 in shifted coordinates, so only the header's bottom 80px show, at
            // 0..80 on screen.
            if (position < titles.size - 1 && title.isNotEmpty() && title != titles[position + 1] && rectHeight < titleHeight) {
                // 需要进行绘制移除
                canvas.save()
                canvas.translate(0f, (rectHeight - titleHeight).toFloat())
                canvas.clipRect(
                    itemView.left.toFloat(),
                    ((parent.paddingTop + titleHeight) - rectHeight).toFloat(),
                    itemView.right.toFloat(),
                    (parent.paddingTop + titleHeight).toFloat()
                )
                hasCanvasTop = true
            }
            // The pinned header is drawn at paddingTop in canvas coordinates, so during a push-up
            // the translate above moves it.
            textPaint.color = titleBgColor
            canvas.drawRect(
                itemView.left.toFloat(),
                parent.paddingTop.toFloat(),
                itemView.right.toFloat(),
                (parent.paddingTop + titleHeight).toFloat(),
                textPaint
            )
            textPaint.color = titleTextColor
            textPaint.getTextBounds(title, 0, title.length, textBounds)
            canvas.drawText(
                titles[position],
                itemView.left.toFloat() + itemView.paddingStart,
                (
                    parent.paddingTop + titleHeight -
                        (
                            titleHeight / 2 -
                                textBounds.height() / 2
                            )
                    ).toFloat(),
                textPaint
            )
            // The pinned header's divider sits lineHeight above its bottom edge, whereas inline
            // headers draw theirs exactly on the bottom edge.
            val top = (parent.paddingTop + titleHeight - lineHeight).toFloat()
            canvas.drawLine(itemView.left.toFloat(), top, itemView.right.toFloat(), top, linePaint)
            // 绘制右侧状态图标
            if (visibleList.isNotEmpty()) {
                val btnBitmap =
                    if (visibleList[position]) {
                        if (SkinHelper.isDarkSkin()) {
                            BitmapFactory.decodeResource(
                                context.resources,
                                DrawableRes2.checkedDark
                            )
                        } else {
                            BitmapFactory.decodeResource(
                                context.resources,
                                DrawableRes2.checkedLight
                            )
                        }
                    } else {
                        if (SkinHelper.isDarkSkin()) {
                            BitmapFactory.decodeResource(
                                context.resources,
                                DrawableRes2.uncheckedDark
                            )
                        } else {
                            BitmapFactory.decodeResource(
                                context.resources,
                                DrawableRes2.uncheckedLight
                            )
                        }
                    }
                canvas.drawBitmap(
                    btnBitmap,
                    itemView.right.toFloat() - ScreenUtils.dpToPx(31f),
                    parent.paddingTop.toFloat() + (titleHeight / 2 - btnBitmap.height / 2),
                    null
                )
            }
            // The hit rect is stored at full header size in parent coordinates, regardless of any
            // translate or clip applied above.
            titleRects[titles[position]] =
                Rect(
                    itemView.left,
                    parent.paddingTop,
                    itemView.right,
                    parent.paddingTop + titleHeight - 0
                )
            // restore is paired with the save taken only on the push-up branch.
            if (hasCanvasTop) {
                canvas.restore()
            }
        }
    }
}
