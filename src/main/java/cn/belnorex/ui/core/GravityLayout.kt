/*
 * Lays visible children out in one horizontal row, packed against the left or right padding edge,
 * with each child placed top, bottom or centred by the vertical bits of its
 * GravityLayoutParams.gravity2. onMeasure measures the children one after another, each offered
 * only the width left by those before. If the row still overflows, it shrinks the last-measured
 * child to fit. It stores the row width in contentWidth, which onLayout reads to find the starting
 * x for right packing, so layout relies on a measure pass having run first.
 */
package cn.belnorex.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 自定义排列方式的布局
 * 使用[gravity]进行设置
 *
 * 以下描述为了方便说明，用start当作始端，end当作末端
 * 本布局作为父布局，可以根据gravity的值进行排列内部View，排列顺序均为从start到end，例如从左到右
 * 支持以下对齐方式
 * 1. 水平左/右对齐，竖直top/bottom对齐，竖直居中对齐
 * * 获取设置的对齐方式，根据对齐方式选择上述对齐方式中的一个
 * 2. 竖直方向的选项，只支持top/bottom，当存在top/bottom时则忽略居中对齐
 * 3. 选择对齐方式后即按照子View的顺序进行一次性排列，即：
 * Gravity.LEFT | Gravity.TOP的排列顺序为view1(从左向右排列)->view2->...->viewN
 * Gravity.RIGHT | Gravity.TOP的排列顺序为viewN(从右向左排列)->...->view2->view1
 */
open class GravityLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 内部View布局的内容宽度，在[onMeasure]内测量
     */
    private var contentWidth : Int = 0

    /**
     * 设置效果类似于[LinearLayout]的gravity, 但布局方式不同
     *
     * @see gravity
     * @see Gravity
     * @see Gravity.LEFT
     * @see Gravity.START
     */
    var gravity: Int = Gravity.START
        set(value) {
            // The setter also runs from initAttributes during construction, so the XML value
            // triggers requestLayout as well.
            field = value

            /**
             * 进行重新布局
             */
            requestLayout()
        }

    init {
        initAttributes(context, attrs, defStyleAttr, 0)
    }

    fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // A null context throws here, despite the nullable parameter type.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.GravityLayout, defStyleAttr, defStyleRes)
        gravity = array.getInt(R.styleable.GravityLayout_gravity, Gravity.START)
        array.recycle()
    }

    /**
     * Only GravityLayoutParams pass, so ViewGroup converts other params through
     * generateLayoutParams(p) when a child is added.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is GravityLayoutParams
    }

    /**
     * Children added without params get wrap_content both ways and gravity2 0, which centres them
     * vertically.
     */
    override fun generateDefaultLayoutParams(): LayoutParams? {
        return GravityLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams? {
        return GravityLayoutParams(context, attrs)
    }

    /**
     * Start x: when gravity resolved against the layout direction is RIGHT (START becomes RIGHT in
     * RTL), the row ends at the right padding edge. E.g. width 300, paddingRight 10 and
     * contentWidth 120 give 170. Any other horizontal gravity, centre included, starts at
     * paddingLeft.
     */
    @SuppressLint("RtlHardcoded")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 算出初始的水平起点
        var childLeft = if ((Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            // 进行右对齐
            width - paddingRight - contentWidth
        } else {
            // 默认使用左对齐
            paddingLeft
        }

        // 获取子布局排列顺序
        val start: Int
        val step: Int
        // In RTL the children are walked from last to first, so with three children index 2 is
        // placed leftmost and index 0 rightmost.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            // 从右到左进行排列，数值由大到小
            start = childCount - 1
            step = -1
        } else {
            // 从左到右进行排列，数值由小到大
            start = 0
            step = 1
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i * step + start)
            // GONE children take no space; INVISIBLE ones still occupy their slot.
            if (child == null || child.visibility == View.GONE) {
                continue
            }
            // Children without GravityLayoutParams are not positioned and do not advance
            // childLeft.
            val layoutParams = child.layoutParams as? GravityLayoutParams
            if (layoutParams != null) {
                val left = childLeft + layoutParams.leftMargin
                val right = left + child.measuredWidth
                val top: Int
                val gravity = layoutParams.gravity2 and Gravity.VERTICAL_GRAVITY_MASK
                // Missing or other vertical gravity centres the child's margin box inside the
                // padded height; e.g. height 100, no padding or margins and a child 30 tall give
                // top 35.
                when(gravity) {
                    Gravity.TOP -> top = paddingTop + layoutParams.topMargin
                    Gravity.BOTTOM -> top = height - paddingBottom - layoutParams.bottomMargin - child.measuredHeight
                    else -> top = (height - paddingBottom + paddingTop - layoutParams.bottomMargin + layoutParams.topMargin - child.measuredHeight) / 2
                }
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
                // The right margin is added after the child, so the next child's left margin
                // stacks on it.
                childLeft = right + layoutParams.rightMargin
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no children, default View sizing applies: the spec size, or the suggested minimum
        // when unspecified.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 获取子布局测量顺序，最后测量的View作为标记View
        val start: Int
        val step: Int
        // RIGHT or END gravity (both contain the RIGHT bits) measures first to last; anything else
        // measures last to first. The child measured last, which may be squeezed, is therefore the
        // last child for right gravity and the first otherwise.
        if ((gravity and Gravity.RIGHT) == Gravity.RIGHT) {
            // 从左到右进行测量，数值由小到大
            start = 0
            step = 1
        } else {
            // 从右到左进行测量，数值由大到小
            start = childCount - 1
            step = -1
        }

        var maxHeight = 0
        var childUsedWidth = 0
        var childRemeasureView: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i * step + start)
            if (child == null || child.visibility == View.GONE) {
                continue
            }
            // 尝试进行无赘余测量
            measureChildWithMargins(child, widthMeasureSpec, childUsedWidth, heightMeasureSpec, 0)
            val layoutParams = child.layoutParams as? MarginLayoutParams
            layoutParams?.let {
                childUsedWidth += child.measuredWidth + it.leftMargin + it.rightMargin
                maxHeight = max(maxHeight, child.measuredHeight + it.topMargin + it.bottomMargin)
                // After the loop this holds the last visible child in measuring order, which is
                // the one that gets truncated.
                childRemeasureView = child
            }
        }

        // Every child GONE, or none with margin params, falls back to default sizing.
        if (childRemeasureView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 获取测量后子View的最小宽度
        val childMinWidth = childUsedWidth + paddingLeft + paddingRight
        // 获取测量后的宽度
        val measuredWidth = resolveSize(max(childMinWidth, suggestedMinimumWidth), widthMeasureSpec)

        // 尝试获取标记View
        val remeasureChild = childRemeasureView as View
        // resultWidth includes child margins but not padding, matching what onLayout subtracts
        // from the right edge.
        var resultWidth = childUsedWidth
        // 需要进行重新测量
        if (measuredWidth < childMinWidth) {
            // When the resolved width is below what the row needs, only the marked child is
            // re-measured EXACTLY at its width minus the overflow, floored at 0. E.g. a row
            // needing 320, resolved to 300, with a marked child 80 wide gives newWidth 60. If the
            // overflow exceeds the child's width, it gets 0 and the row still overflows.
            resultWidth -= remeasureChild.measuredWidth
            val newWidth = max(0, remeasureChild.measuredWidth - (childMinWidth - measuredWidth))
            // This cast holds because childRemeasureView was only set inside the
            // MarginLayoutParams branch. The height spec below counts padding and vertical margins
            // as used space and keeps the child's own height parameter.
            val marginLayoutParams = remeasureChild.layoutParams as MarginLayoutParams
            // 对当前标记窗口只能采取截断方式
            remeasureChild.measure(
                // 截断宽度测量，直接指定为固定大小
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                // 截断高度测量，需要重新计算高度测量规格
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop
                            + paddingBottom
                            + marginLayoutParams.topMargin
                            + marginLayoutParams.bottomMargin,
                    marginLayoutParams.height
                )
            )
            // The narrower width replaces the old one in resultWidth; height is re-maxed because a
            // narrower child can come back taller.
            resultWidth += remeasureChild.measuredWidth
            // 竖直方向需要重新组装
            maxHeight = max(
                maxHeight,
                remeasureChild.measuredHeight
                        + marginLayoutParams.topMargin
                        + marginLayoutParams.bottomMargin
            )
        }

        // 保存当前已使用的内容宽度，包括所有子View
        contentWidth = resultWidth

        // Height is the tallest child's margin box plus padding, never below the suggested
        // minimum, resolved against the spec.
        setMeasuredDimension(
            measuredWidth,
            resolveSize(
                max(
                    maxHeight + paddingTop + paddingBottom,
                    suggestedMinimumHeight
                ), heightMeasureSpec
            )
        )
    }

    /**
     * Wrapped params leave gravity2 at 0, so such children centre vertically.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return GravityLayoutParams(p)
    }

    /**
     * 子View的布局参数，支持margin与竖直方向的gravity
     */
    class GravityLayoutParams : MarginLayoutParams {

        /**
         * Vertical gravity for this child; only the TOP and BOTTOM bits change placement, and 0
         * centres it.
         */
        var gravity2: Int = 0

        /**
         * Reads layout_gravity from XML, defaulting to 0 when absent.
         */
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val array = c.obtainStyledAttributes(attrs, R.styleable.GravityLayout_Layout)
            gravity2 = array.getInt(R.styleable.GravityLayout_Layout_layout_gravity, 0)
            array.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: LayoutParams) : super(source)
    }


}
