/*
 * Draws a horizontal row of rounded bars, one per page reported by a PageProvider, with every bar
 * in the background color and the bar at currentIndex in the foreground color. Setting an adapter
 * runs layoutItems, which takes sizes and colors from the adapter's source when it is an
 * IndicatorSizeConfig and builds one RectF per page. onMeasure then sizes the view from the first
 * rectangle and the page count, and onDraw paints the stored rectangles. In the layout editor,
 * construction installs a fixed three-page preview adapter.
 */
package cn.belnorex.ui.core.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.utils.android.dpToPx
import kotlin.properties.Delegates
import app.ui.pager.IndicatorConfig
import app.ui.pager.PageProvider
import paint.createPaint
import paint.setupPaint

open class CrossBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @ColorRes
        private val DEFAULT_BACKGROUND_COLOR_RES = cn.belnorex.ui.core.Color.indicatorItemBackground

        @ColorRes
        private val DEFAULT_FOREGROUND_COLOR_RES = cn.belnorex.ui.core.Color.indicatorItemForeground
    }

    private var itemWidth = 0f
    private var itemHeight = 0f
    private var itemSpace = 0f

    @ColorInt
    private var backgroundColor: Int = 0

    @ColorInt
    private var foregroundColor: Int = 0

    private var currentIndex: Int = 0
    private val paint = createPaint(color = Color.WHITE)
    /**
     * onMeasure reads this, so layoutItems must assign it first. Delegates.notNull throws if it is
     * read before any assignment, which is the case when the adapter's count was zero or less at
     * layout time.
     */
    private var mFirstItemRectF by Delegates.notNull<RectF>()
    private val itemRects = mutableListOf<RectF>()

    /**
     * Starts at zero because itemHeight is still zero here. setIndicatorConfig recomputes it as
     * half the bar height, which gives fully rounded ends.
     */
    private var radius = itemHeight / 2

    private lateinit var mIndicatorAdapter: PageProvider

    init {
        if (isInEditMode) {
            mIndicatorAdapter = PreviewAdapter()
            refresh()
        }
    }

    private fun refresh() {
        layoutItems()
    }

    /**
     * Only an IndicatorSizeConfig changes anything; any other or null config keeps the previous
     * sizes, radius and colors.
     */
    private fun setIndicatorConfig(indicatorConfig: IndicatorConfig?) {
        if (indicatorConfig is IndicatorSizeConfig) {
            itemWidth = indicatorConfig.itemWidth
            itemHeight = indicatorConfig.itemHeight
            radius = itemHeight / 2
            itemSpace = indicatorConfig.itemSpace

            setIndicatorColorsConfig(indicatorConfig.indicatorColorsConfig)
        }
    }

    fun layoutItems() {
        val adapter = mIndicatorAdapter
        val count = adapter.count
        // With no pages, the previous rectangles and sizes stay as they were.
        if (count <= 0) return

        setIndicatorConfig(adapter.source)

        mFirstItemRectF = RectF(0f, 0f, itemWidth, itemHeight)

        itemRects.clear()
        // Each rectangle copies the previous one's size and shifts right by that width plus
        // itemSpace. With the 24dp/4dp defaults and three pages, the bars span 0–24, 28–52 and
        // 56–80 dp.
        for (i in 0 until count) {
            if (i == 0) {
                itemRects.add(mFirstItemRectF)
                continue
            }
            val lastItemRectF = itemRects[i - 1]
            itemRects.add(
                RectF(
                    lastItemRectF.right + itemSpace,
                    lastItemRectF.top,
                    lastItemRectF.right + itemSpace + lastItemRectF.width(),
                    lastItemRectF.bottom
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (::mIndicatorAdapter.isInitialized && itemRects.isNotEmpty()) {
            paint.color = backgroundColor
            for (itemRect in itemRects) {
                canvas.drawRoundRect(itemRect, radius, radius, paint)
            }

            setupPaint(paint)
            paint.color = foregroundColor
            // currentIndex must be below the number of rectangles, or this lookup throws.
            canvas.drawRoundRect(itemRects[currentIndex], radius, radius, paint)
            setupPaint(paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (!::mIndicatorAdapter.isInitialized) return
        val count = mIndicatorAdapter.count
        if (count == 0) return

        val screenWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val width = mFirstItemRectF.width()
        // Three 24dp bars with two 4dp gaps give 72 + 8 = 80dp, and the width is capped at the
        // size from the width measure spec.
        val itemsWidth = width * count + itemSpace * (count - 1)

        val desireWidth: Float = if (itemsWidth < screenWidth) {
            itemsWidth
        } else {
            screenWidth
        }

        setMeasuredDimension(desireWidth.toInt(), mFirstItemRectF.height().toInt())
    }

    fun setIndicatorAdapter(adapter: PageProvider) {
        mIndicatorAdapter = adapter
        refresh()
        invalidate()
    }

    /**
     * Resolves both color resources through the view's context and redraws. setIndicatorConfig
     * calls this on every layout, and subclasses may override it.
     */
    open fun setIndicatorColorsConfig(indicatorColorsConfig: IndicatorColorsConfig) {
        backgroundColor =
            ContextCompat.getColor(context, indicatorColorsConfig.itemBackgroundColorRes)
        foregroundColor =
            ContextCompat.getColor(context, indicatorColorsConfig.itemForegroundColorRes)
        invalidate()
    }

    // Sample data shown in the layout editor.
    private class PreviewAdapter : PageProvider {
        override val source: IndicatorConfig
            get() = IndicatorSizeConfig()

        override val count: Int
            get() = 3
    }

    /**
     * Defaults for bar size, gap and colors; the sizes are converted from dp with dpToPx.
     */
    class IndicatorSizeConfig(
        val itemWidth: Float = dpToPx(24f),
        val itemHeight: Float = dpToPx(2f),
        val itemSpace: Float = dpToPx(4f),
        val indicatorColorsConfig: IndicatorColorsConfig = IndicatorColorsConfig(),
        val relativeLayoutRules: Array<Int> = arrayOf(
            RelativeLayout.CENTER_HORIZONTAL,
            RelativeLayout.ALIGN_PARENT_BOTTOM
        )
    ) : IndicatorConfig

    class IndicatorColorsConfig(
        @ColorRes
        val itemBackgroundColorRes: Int = DEFAULT_BACKGROUND_COLOR_RES,
        @ColorRes
        val itemForegroundColorRes: Int = DEFAULT_FOREGROUND_COLOR_RES
    )
}
