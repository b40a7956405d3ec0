/*
 * Draws a treemap heat map in which each item is a rounded tile tinted by its change value and
 * labelled with its name and a signed percentage; taps on tiles are passed to a listener.
 * setTreeModel builds the model and keeps its nodes. It then calls SquarifiedLayout.arrange with
 * the view's bounds, either at once or from onSizeChanged when the size is not yet known. onDraw
 * and onTouchEvent both read each node's bounds. Touch handling shares downX/downY, pressedIndex
 * and dragging across the down, move and up events, so a click fires only when the finger stays
 * within touch slop. The paints are shared by all tiles: each draw call changes their size, color
 * or alpha and then restores the color and alpha.
 */
package cn.belnorex.market.view.heatmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.res.ResourcesCompat
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.content.res.SkinCompatResources
import resource.ColorRes
import app.res2.DimenIds
import treemap.Bounds
import treemap.HeatMapClickItem
import treemap.HeatMapTreeModel
import treemap.MapNode
import treemap.SquarifiedLayout
import treemap.TreeLayoutAlgorithm
import kotlin.math.abs
import kotlin.math.min

class MapLayoutView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    /**
     * Stays null until the first non-null model arrives; onSizeChanged arranges nodes only once it
     * is set.
     */
    private var layout: TreeLayoutAlgorithm? = null
    /**
     * When null, onDraw draws no tiles and touches go to View's default handling.
     */
    private var nodes: Array<MapNode>? = null
    /**
     * Its fill color is chosen again for every tile in drawItemBackground, based on the current
     * skin.
     */
    private lateinit var mRectBorderPaint: Paint
    /**
     * All text drawing uses this paint, and drawItem changes its textSize on every call. Colors
     * are restored after each draw, but the size is left at whatever the last tile used.
     */
    private lateinit var mTextPaint: Paint
    /**
     * mRedStrongPaint, mGreenWeakPaint and mUnChangePaint get a per-tile alpha in
     * drawItemBackground, which puts the old alpha back afterwards.
     */
    private lateinit var mRedStrongPaint: Paint
    private lateinit var mGreenWeakPaint: Paint
    private lateinit var mUnChangePaint: Paint
    private var listener: OnMapItemClickListener? = null
    private var defaultTypeface: Typeface? = null

    // 触摸事件相关变量

    private var downX = 0f
    private var downY = 0f
    /**
     * Index into nodes of the tile under the finger, or -1 when no tile is pressed.
     */
    private var pressedIndex: Int = -1
    /**
     * Set once movement exceeds touchSlop; from then until up or cancel, no click can fire.
     */
    private var dragging = false

    interface OnMapItemClickListener {
        fun onItemClick(item: HeatMapClickItem, position: Int)
    }

    fun setOnMapItemClickListener(listener: OnMapItemClickListener?) {
        this.listener = listener
    }

    /**
     * Distance in pixels that a move may cover on either axis before the gesture counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The cached typeface wins; otherwise the font resource is used, and Typeface.DEFAULT when
     * getFont returns null.
     */
    private fun getDefaultTypeface(): Typeface {
        return defaultTypeface ?: (ResourcesCompat.getFont(context, DimenIds.spacingId) ?: Typeface.DEFAULT)
    }

    /**
     * This must run before any draw, because the lateinit paints are first assigned in initPaints.
     */
    init {
        initPaints()
    }

    /**
     * Text colors are resolved once here. The sizes scale with density, so 15 * density is 30 px
     * at density 2.
     */
    fun initPaints() {
        val density = resources.displayMetrics.density

        Paint().apply {
            color = Color.CYAN
            style = Paint.Style.FILL
        }

        mRectBorderPaint = Paint().apply {
            style = Paint.Style.FILL
        }

        Paint().apply {
            color = Color.BLUE
            style = Paint.Style.FILL
        }

        mTextPaint = Paint().apply {
            typeface = getDefaultTypeface()
            color = SkinCompatResources.resolveColor(context, ColorRes.h)
            textSize = 15 * density
        }
        mRedStrongPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        mGreenWeakPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        mUnChangePaint = Paint().apply {
            color = SkinCompatResources.resolveColor(context, ColorRes.h)
            style = Paint.Style.FILL
        }
    }

    /**
     * 二分查找能在 maxWidth 内放下的最长前缀，超出部分直接截掉。
     */
    fun ellipsize(text: String, maxWidth: Float, paint: Paint): String {
        if (paint.measureText(text) <= maxWidth) return text
        // lo..hi covers prefix lengths from 0 to length. A prefix that fits records best and moves
        // lo up; one that does not moves hi down. The result is the longest fitting prefix, with
        // no marker added. If not even one character fits, the result is the empty string.
        var lo = 0
        var hi = text.length
        var best = 0
        while (lo <= hi) {
            val mid = (lo + hi) / 2
            val s = text.take(mid)
            if (paint.measureText(s) <= maxWidth) {
                best = mid
                lo = mid + 1
            } else hi = mid - 1
        }
        return text.take(best) // 去掉末尾
    }

    /**
     * breakText measures forwards and returns how many leading characters fit in maxWidth; each
     * pass cuts that many off into a new line. If a single character is wider than maxWidth, idx
     * is 0 and the rest is dropped, so the lines may not cover the whole text. Empty text gives an
     * empty list.
     */
    fun splitLines(text: String, maxWidth: Float, paint: Paint): List<String> {
        val lines = mutableListOf<String>()
        var rest = text
        while (rest.isNotEmpty()) {
            val idx = paint.breakText(rest, true, maxWidth, null)
            if (idx <= 0) break
            lines.add(rest.substring(0, idx))
            rest = rest.substring(idx)
        }
        return lines
    }

    @SuppressLint("DefaultLocale")
    fun drawItem(canvas: Canvas, item: HeatMapClickItem, rect: RectF) {
        val label = item.label
        // These thresholds are raw pixels, not scaled by density. Smaller tiles keep only their
        // background.
        if (rect.width() <= 30f || rect.height() <= 50f) return

        val density = resources.displayMetrics.density
        // For example, at density 2: padding 10, gap 4, nameSp 30, minSp 12.
        val padding = 5 * density
        val gap = 2 * density                         // 名称与涨跌幅的间距
        val nameSp = 15 * density                     // 名称期望字号
        val minSp = 6 * density                       // 最小字号
        val change = item.change
        // 1.234 gives "+1.23%", -0.5 gives "-0.50%" and 0 gives "+0.00%". The decimal separator
        // follows the default locale.
        val changeText = "%+.2f%%".format(change)            // 固定保留两位小数

        // Width loses the padding on both sides, height only once. A 200x120 tile at density 2
        // gives maxW 180 and maxH 110.
        val maxW = (rect.width() - 2 * padding)
        val maxH = (rect.height() - padding)
        if (maxW <= 0 || maxH <= 0) return

        // 首选：名称单行，涨跌幅在名称下方
        mTextPaint.textSize = nameSp
        var fm = mTextPaint.fontMetrics
        var labelH = fm.descent - fm.ascent
        var nameW = mTextPaint.measureText(label)
        var changeW = mTextPaint.measureText(changeText)
        // First attempt: name and change on two stacked lines at full size. With labelH 35 and gap
        // 4, totalH is 74, which fits maxH 110.
        val totalH = labelH * 2 + gap
        if (nameW <= maxW && changeW <= maxW && totalH <= maxH) {
            // This relies on mTextPaint still being at nameSp, because drawSingleLineLabel
            // recomputes the metrics from the paint.
            drawSingleLineLabel(
                canvas = canvas,
                label = label,
                changeText = changeText,
                rect = rect,
                startX = rect.left + padding,
                change = change
            )
            return
        }

        // 缩小字号尝试（文字缩小）
        var size = nameSp
        while (size >= minSp) {
            mTextPaint.textSize = size
            fm = mTextPaint.fontMetrics
            labelH = fm.descent - fm.ascent
            changeW = mTextPaint.measureText(changeText)
            // 若当前字号下涨跌幅都放不下，直接继续缩
            if (changeW > maxW) {
                size -= 0.5f * density
                continue
            }
            // 名称逐行排布
            val lines = splitLines(label, maxW, mTextPaint)
            val blockH = labelH * (lines.size + 1) + gap
            if (blockH <= maxH) {
                drawLabelsWithChange(
                    canvas = canvas,
                    labelLines = lines,
                    changeText = changeText,
                    rect = rect,
                    change = change

                )
                return
            }
            size -= 0.5f * density
        }

        // 仍放不下：最小字号下只绘制名称
        mTextPaint.textSize = minSp
        fm = mTextPaint.fontMetrics
        labelH = fm.descent - fm.ascent

        // 名称自动换行并限制行数
        val lines = splitLines(label, maxW, mTextPaint)
        val lineHeight = labelH
        val remainingH = maxH
        // Number of whole lines that fit; for example, maxH 110 and lineHeight 16 give 6.
        val availableLinesForName = (remainingH / lineHeight).toInt()

        if (availableLinesForName <= 0) return // 连一行名称都放不下则不画

        // 限制名称行数，超出时截断最后一行
        val finalLines = ArrayList<String>()
        // Lines beyond the available count are dropped; the last kept line goes through ellipsize
        // only when some were dropped.
        val maxNameLines = min(lines.size, availableLinesForName)
        for (i in 0 until maxNameLines) {
            finalLines.add(
                if (i == maxNameLines - 1 && lines.size > maxNameLines) {
                    // 末行截断处理
                    ellipsize(lines[i], maxW, mTextPaint)
                } else lines[i]
            )
        }

        // 绘制名称
        drawLines(canvas, finalLines, rect)
    }

    /**
     * Centers the block vertically: baseline = centerY - totalH/2 - ascent, where ascent is
     * negative. With centerY 60, lineH 20 and ascent -16, two lines land on baselines 56 and 76.
     * Lines are left-aligned at the padding.
     */
    fun drawLines(
        canvas: Canvas,
        lines: List<String>,
        rect: RectF
    ) {
        val fm = mTextPaint.fontMetrics
        val lineH = fm.descent - fm.ascent
        val totalH = lineH * lines.size
        var y = rect.centerY() - totalH / 2f - fm.ascent

        val padding = 5 * resources.displayMetrics.density
        val startX = rect.left + padding

        val originalColor = mTextPaint.color
        mTextPaint.color = SkinCompatResources.resolveColor(context, ColorRes.h)

        lines.forEach { line ->
            canvas.drawText(line, startX, y, mTextPaint)
            y += lineH
        }

        //恢复原始颜色
        mTextPaint.color = originalColor
    }

    /**
     * Uses whatever textSize the caller left on mTextPaint. The change line sits labelH + gap
     * below the name and is colored by getChangeColor.
     */
    fun drawSingleLineLabel(
        canvas: Canvas,
        label: String,
        changeText: String,
        rect: RectF,
        startX: Float,
        change: Double
    ) {
        // 使用传入的 rect 参数
        val fm = mTextPaint.fontMetrics
        val labelH = fm.descent - fm.ascent
        val gap = 2 * resources.displayMetrics.density
        val totalH = labelH * 2 + gap
        var baseY = rect.centerY() - totalH / 2f - fm.ascent

        val originalColor = mTextPaint.color
        mTextPaint.color = SkinCompatResources.resolveColor(context, ColorRes.h)

        canvas.drawText(label, startX, baseY, mTextPaint)

        //重新设置涨跌幅颜色
        mTextPaint.color = getChangeColor(change)
        baseY += labelH + gap
        canvas.drawText(changeText, startX, baseY, mTextPaint)

        // 恢复原始颜色
        mTextPaint.color = originalColor
    }

    /**
     * Centers the name lines plus the change line with the same formula as drawLines. The x
     * position is fixed at the padding, whatever rect width is given.
     */
    fun drawLabelsWithChange(
        canvas: Canvas,
        labelLines: List<String>,
        changeText: String,
        rect: RectF,
        change: Double
    ) {
        // 使用传入的 rect 参数
        val fm = mTextPaint.fontMetrics
        val labelH = fm.descent - fm.ascent
        val gap = 2 * resources.displayMetrics.density
        val totalH = labelH * (labelLines.size + 1) + gap
        var baseY = rect.centerY() - totalH / 2f - fm.ascent
        val startX = rect.left + 5 * resources.displayMetrics.density

        val originalColor = mTextPaint.color
        mTextPaint.color = SkinCompatResources.resolveColor(context, ColorRes.h)

        // 绘制名称
        labelLines.forEach { line ->
            canvas.drawText(line, startX, baseY, mTextPaint)
            baseY += labelH
        }

        //重新设置涨跌幅颜色
        baseY += gap
        mTextPaint.color = getChangeColor(change)
        canvas.drawText(changeText, startX, baseY, mTextPaint)

        //恢复原始颜色
        mTextPaint.color = originalColor
    }

    /**
     * Positive change takes StockColorHelper.getFallColor, negative takes getRiseColor, and zero
     * takes the skin text color. This matches the tints in drawItemBackground.
     */
    fun getChangeColor(change: Double): Int = when {
        change > 0 -> StockColorHelper.getFallColor(context)
        change < 0 -> StockColorHelper.getRiseColor(context)
        else -> SkinCompatResources.resolveColor(context, ColorRes.h)
    }

    /**
     * Alpha tiers on |change|: above 2 gives 51, above 0.5 gives 26, otherwise 13. Zero uses
     * mUnChangePaint at 51. For example, 1.0 gives 26 and -3 gives 51 (51/255 = 20% opacity).
     */
    fun drawItemBackground(canvas: Canvas, rect: RectF, item: HeatMapClickItem) {
        val density = resources.displayMetrics.density
        val cornerRadius = 4 * density  // 圆角半径
        val gap = 1.5f * density               // 内缩间隔

        val change = item.change
        val (paint, alpha) = when {
            change > 0 -> {
                mRedStrongPaint.color = StockColorHelper.getFallColor(context)
                val alpha = when {
                    change > 2 -> 51      // 强红
                    change > 0.5 -> 26    // 中红
                    else -> 13            // 弱红
                }
                mRedStrongPaint to alpha
            }

            change < 0 -> {
                mGreenWeakPaint.color = StockColorHelper.getRiseColor(context)
                val alpha = when {
                    abs(change) > 2 -> 51    // 强绿
                    abs(change) > 0.5 -> 26  // 中绿
                    else -> 13               // 弱绿
                }
                mGreenWeakPaint to alpha
            }

            else -> {
                mUnChangePaint to 51
            }
        }

        // The alpha is saved so it can be restored, since the paint is shared by every tile.
        val originalAlpha = paint.alpha
        paint.alpha = alpha

        // 先画边框底色，再叠加涨跌色（均为圆角并内缩）
        mRectBorderPaint.setColor(if(SkinManager.getInstance().getCurrentSkinName() == ""){
            SkinCompatResources.resolveColor(context, ColorRes.d)
        }else{
            SkinCompatResources.resolveColor(context, ColorRes.f)
        })
        // Every tile is inset by gap on each side, so neighbours are 2 * gap apart; at density 2
        // that is 3 px each side and 6 px between tiles.
        val content = RectF(rect.left + gap, rect.top + gap, rect.right - gap, rect.bottom - gap)
        canvas.drawRoundRect(content, cornerRadius, cornerRadius, mRectBorderPaint)
        val contentRoundRect = RectF(
            rect.left + gap,
            rect.top + gap,
            rect.right - gap,
            rect.bottom - gap
        )
        canvas.drawRoundRect(contentRoundRect, cornerRadius, cornerRadius, paint)

        // 恢复 Paint 状态
        paint.alpha = originalAlpha

    }

    /**
     * Only HeatMapClickItem nodes are painted, background first and then text, in array order.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        nodes?.forEach {
            if (it is HeatMapClickItem) {
                val bounds = it.bounds
                (it as? HeatMapClickItem)?.let { item ->
                    drawItemBackground(canvas, bounds, item)
                }
                drawItem(canvas, it, bounds)
            }
        }
    }

    /**
     * Re-arranges every node to the new size, but only once setTreeModel has created a layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (layout != null) {
            nodes?.let {
                val bounds = Bounds(0.0, 0.0, w.toDouble(), h.toDouble())
                layout?.arrange(it, bounds)
                invalidate()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val nodes = this.nodes ?: return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.action) {
            // Records the start point and clears any drag. The first tile in array order
            // containing the point becomes pressed, and the parent is told not to intercept.
            // Returning true even on a miss keeps the later moves coming here.
            MotionEvent.ACTION_DOWN -> {
                downX = x; downY = y; dragging = false
                nodes.forEachIndexed { i, node ->
                    if (node is HeatMapClickItem && node.bounds.contains(x, y)) {
                        pressedIndex = i
                        invalidate()
                        // 核心：一旦按到了可点区域，立即告知父容器“别拦我”，后续滑动也能吃到
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
                return true
            }

            // Once dx or dy passes the slop the gesture stays a drag; for example, with slop 16 a
            // 20 px horizontal move starts one. The parent is then allowed to intercept again, so
            // the page can scroll.
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val dx = abs(x - downX)
                    val dy = abs(y - downY)
                    if (dx > touchSlop || dy > touchSlop) {
                        dragging = true
                        pressedIndex = -1
                        invalidate()
                        // 进入拖动后，允许父容器重新拦截，实现页面滚动
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // While not dragging, the pressed index follows the finger from tile to tile, and
                // becomes -1 off all tiles.
                if (!dragging) {
                    // 真实点击状态（非拖动）时的命中与高亮
                    nodes.forEachIndexed { i, node ->
                        if (node is HeatMapClickItem && node.bounds.contains(x, y)) {
                            if (pressedIndex != i) {
                                pressedIndex = i
                                invalidate()
                            }
                            return true
                        }
                    }
                    // 移动到非命中区域时，取消按压态
                    if (pressedIndex != -1) {
                        pressedIndex = -1
                        invalidate()
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A click needs no drag and a tile under the finger at release. The listener gets
                // the node and its index in nodes.
                if (!dragging && pressedIndex != -1) {
                    // 仅在非拖动时触发点击
                    listener?.let { clickListener ->
                        (nodes[pressedIndex] as? HeatMapClickItem)?.let { item ->
                            clickListener.onItemClick(item, pressedIndex)
                        }
                    }
                }
                pressedIndex = -1
                dragging = false
                invalidate()
                return true
            }

            // Resets the state without a click; control then reaches the final return true.
            MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                dragging = false
                invalidate()
            }
        }
        return true
    }

    /**
     * A null model clears the nodes but keeps the layout. Each non-null model gets a new
     * SquarifiedLayout.
     */
    fun setTreeModel(model: HeatMapTreeModel?) {
        if (model == null) {
            nodes = null
            invalidate()
            return
        }

        layout = SquarifiedLayout()

        // build runs before nodes is read, so nodes is taken from the built model.
        model.build()
        nodes = model.nodes
        // 首选：立刻计算布局并刷新
        if (width > 0 && height > 0) {
            // Arranges at once when the view already has a size. Otherwise only a redraw is
            // requested, and onSizeChanged arranges once the size is known.
            layout?.arrange(nodes!!, Bounds(0.0, 0.0, width.toDouble(), height.toDouble()))
            invalidate()
        } else {
            // 尺寸还不可用时只请求重绘，布局在 onSizeChanged 中计算
            postInvalidate()
        }
    }
}
