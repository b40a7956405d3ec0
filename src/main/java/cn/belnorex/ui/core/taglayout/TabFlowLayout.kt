/*
 * Lays out text tags in left-to-right lines, capped at maxLines. When there are tags, one extra
 * trailing tab is added as the last child and squeezed onto the last allowed line. setTags
 * inflates one TextView per tag, shortens long text and draws a styled ordinal before the first
 * indexNumCount tags. onMeasure and onLayout each rerun a greedy line fill that reserves the
 * trailing tab's width on the final line. Tags that do not fit are laid out at zero size.
 */
package cn.belnorex.ui.core.taglayout

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import cn.belnorex.ui.core.Color2
import cn.belnorex.ui.core.DrawableIds
import cn.belnorex.ui.core.LayoutIds
import cn.belnorex.ui.core.ResourceIds
import cn.belnorex.ui.core.Style
import cn.belnorex.utils.android.ScreenUtils
import kotlin.math.max

open class TabFlowLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : ViewGroup(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    companion object {
    }

    /**
     * Label of the trailing tab. When the attribute is absent it stays null and that tab is set to
     * GONE.
     */
    private var defaultText: String? = null

    /**
     * When true, tag views get the font feature setting that turns ligatures off.
     */
    private var noLigatures = false

    /**
     * Scratch state rebuilt on every onLayout pass: the children assigned to each line, each
     * line's height, and the line currently being filled.
     */
    private val lines = mutableListOf<List<View>>()
    private val lineHeights = mutableListOf<Int>()
    private val currentLine = mutableListOf<View>()

    /**
     * These defaults hold until readAttributes replaces any value the XML sets. Sizes are
     * converted to pixels up front.
     */
    private var maxLines = 3
    private var maxTagLength = 8
    private var tabHeight = ScreenUtils.dpToPx(30F)
    /**
     * Pixel size for tag text. It is also the AbsoluteSizeSpan size used after an ordinal.
     */
    var tabTextSize = ScreenUtils.spToPx(12F)

    @StyleRes
    var tabTextAppearanceRes = Style.tabTextAppearance

    @DrawableRes
    var tabBackgroundRes = DrawableIds.tabBackground

    private var singleTextSize = ScreenUtils.spToPx(12F)

    @StyleRes
    private var singleTextAppearanceRes = Style.singleTextAppearance

    @DrawableRes
    var lastTabBackgroundRes = DrawableIds.lastTabBackground

    /**
     * Only the first indexNumCount tags get an ordinal, and only while showIndexNum is true.
     */
    var showIndexNum = true
    var indexNumCount = 3

    var indexTextSize = ScreenUtils.spToPx(14F)

    private var horizontalPadding = ScreenUtils.dpToPx(15F)
    private var topMargin = ScreenUtils.dpToPx(10F)
    private var endMargin = ScreenUtils.dpToPx(10F)

    @ColorInt
    var indexTextColor = ContextCompat.getColor(context, Color2.indexText)

    /**
     * Set here from the default appearance, then resolved again in readAttributes once the XML
     * appearance is known.
     */
    @ColorInt
    var tabTextColor = ContextCompat.getColor(context, resolveColorRes(tabTextAppearanceRes))

    /**
     * Copy of the last list passed to setTags.
     */
    val innerTags = mutableListOf<String>()

    init {
        readAttributes(context, attributeSet)
    }

    /**
     * The index passed in is tags.size, one past the last tag, so the click callback can tell the
     * trailing tab apart from the tags.
     */
    private fun addLastTab(tagClick: ((Int) -> Unit), index: Int) {
        val singleView =
            LayoutInflater.from(context).inflate(LayoutIds.tabFlowItem, null) as TextView
        singleView.apply {
            text = defaultText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, singleTextSize.toFloat())
            // The appearance is applied after the pixel size, so a text size defined in that style
            // would take precedence.
            setTextAppearance(singleView.context, singleTextAppearanceRes)
            setBackgroundResource(lastTabBackgroundRes)
            styleTagView(this)
            setOnClickListener { tagClick(index) }
            if (defaultText == null) {
                visibility = View.GONE
            }
        }
        addView(singleView)
    }

    fun setTags(
        tags: List<String>,
        tagClick: ((Int) -> Unit),
    ) {
        // Each call starts from an empty group, which keeps the trailing tab as the last child;
        // measure and layout rely on that.
        removeAllViews()
        innerTags.clear()
        innerTags.addAll(tags)
        tags.forEachIndexed { index, tag ->
            // 创建标签视图
            val view = LayoutInflater.from(context).inflate(LayoutIds.tabFlowItem, null) as TextView
            val ellipsizedTag = ellipsize(tag)
            // 设置序号和标签文本
            if (showIndexNum && index < indexNumCount) {
                val numberPart = "${index + 1}  "
                val spannableString = SpannableStringBuilder("$numberPart$ellipsizedTag")
                val numberEndIndex = numberPart.indexOf(' ') // 找到序号结束的位置
                spannableString.setSpan(
                    AbsoluteSizeSpan(indexTextSize), 0, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 设置序号的字号

                spannableString.setSpan(
                    ForegroundColorSpan(indexTextColor), 0, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 设置序号的颜色
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD_ITALIC), 0, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 设置序号的样式
                spannableString.setSpan(
                    AbsoluteSizeSpan(tabTextSize), numberEndIndex, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 设置标签文本的字号
                spannableString.setSpan(
                    ForegroundColorSpan(tabTextColor),
                    numberEndIndex,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 设置标签文本的颜色
                view.text = spannableString
            } else {
                // Tags without an ordinal use the plain size and appearance instead of spans.
                view.text = ellipsizedTag
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
                view.setTextAppearance(context, tabTextAppearanceRes)
            }
            view.setBackgroundResource(tabBackgroundRes)
            styleTagView(view)
            view.setOnClickListener { tagClick(index) }
            addView(view)
        }
        // With no tags the group has no children, so onMeasure and onLayout do nothing.
        if (tags.isNotEmpty()) {
            addLastTab(tagClick, tags.size)
        }
    }

    @ColorRes
    private fun resolveColorRes(@StyleRes style: Int): Int {
        // Reads a style's textColor attribute through the TabFlowLayout attribute set. Falls back
        // to Color2.defaultText when the style defines none.
        val typedArray = context.obtainStyledAttributes(style, ResourceIds.TabFlowLayout)
        val colorRes = typedArray.getResourceId(ResourceIds.TabFlowLayout_textColor, Color2.defaultText)
        typedArray.recycle()
        return colorRes
    }

    private fun ellipsize(tag: String): String {
        // With maxTagLength 8, "abcdefghij" becomes "abcdefgh...". Strings of length 8 or less are
        // unchanged.
        return if (tag.length > maxTagLength) {
            tag.substring(0, maxTagLength) + "..."
        } else {
            tag
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.TabFlowLayout)

        maxLines = typedArray.getInt(ResourceIds.TabFlowLayout_maxLines, maxLines)
        maxTagLength = typedArray.getInt(ResourceIds.TabFlowLayout_maxTagLength, maxTagLength)

        tabHeight = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_tabHeight, tabHeight)

        tabTextSize = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_tabTextSize, tabTextSize)
        tabTextAppearanceRes = typedArray.getResourceId(ResourceIds.TabFlowLayout_tabTextAppearance, tabTextAppearanceRes)
        tabBackgroundRes = typedArray.getResourceId(ResourceIds.TabFlowLayout_tabBackground, tabBackgroundRes)

        singleTextSize = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_singleTextSize, singleTextSize)
        singleTextAppearanceRes =
            typedArray.getResourceId(ResourceIds.TabFlowLayout_singleTextAppearance, singleTextAppearanceRes)
        lastTabBackgroundRes = typedArray.getResourceId(ResourceIds.TabFlowLayout_lastTabBackground, lastTabBackgroundRes)

        indexTextSize = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_indexTextSize, indexTextSize)
        // Despite its name, this holds the index text appearance style; its colour is resolved
        // below.
        val indexTextColorRes =
            typedArray.getResourceId(ResourceIds.TabFlowLayout_indexTextAppearance, Style.indexTextAppearance)

        showIndexNum = typedArray.getBoolean(ResourceIds.TabFlowLayout_showIndexNum, showIndexNum)
        indexNumCount = typedArray.getInt(ResourceIds.TabFlowLayout_indexNumCount, indexNumCount)

        horizontalPadding =
            typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_horizontalPadding, horizontalPadding)
        topMargin = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_topMargin, topMargin)
        endMargin = typedArray.getDimensionPixelSize(ResourceIds.TabFlowLayout_endMargin, endMargin)

        defaultText = typedArray.getString(ResourceIds.TabFlowLayout_defaultText)
        noLigatures = typedArray.getBoolean(ResourceIds.TabFlowLayout_noLigatures, noLigatures)
        typedArray.recycle()

        // Colours are resolved after recycle because they need the final appearance resources,
        // including one just read from XML.
        indexTextColor = ContextCompat.getColor(context, resolveColorRes(indexTextColorRes))
        tabTextColor = ContextCompat.getColor(context, resolveColorRes(tabTextAppearanceRes))
    }

    private fun styleTagView(textView: TextView) {
        if (noLigatures) {
            textView.fontFeatureSettings = "liga=0"
        }
        textView.gravity = Gravity.CENTER
        // Only the horizontal padding is replaced; vertical padding from the inflated layout is
        // kept.
        textView.setPaddingRelative(horizontalPadding, textView.paddingTop, horizontalPadding, textView.paddingBottom)
        // Every tag gets wrap-content width and a fixed tabHeight. Measure and layout add its end
        // and top margins to the child's size.
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tabHeight
        )
        layoutParams.marginEnd = endMargin
        layoutParams.topMargin = topMargin
        textView.layoutParams = layoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        lines.clear()
        lineHeights.clear()
        currentLine.clear()
        if (childCount > 0) {
            val lastChild = getChildAt(childCount - 1)
            var currentLineHeight = 0
            var currentWidth = 0
            // The trailing tab's full horizontal footprint, margins included, which is reserved
            // while filling the last allowed line.
            val (lastChildWidth, _) = (lastChild.layoutParams as MarginLayoutParams).run {
                lastChild.measuredWidth + marginStart + marginEnd to lastChild.measuredHeight + topMargin + bottomMargin
            }
            // For example, with width 300, maxLines 2, tags 100 wide and a trailing tab of 80,
            // line one takes three tags, since 300 is not over 300. On line two, the second tag
            // needs 100+100+80 = 280 but the third would need 380. So line two ends with two tags
            // plus the trailing tab.
            for (i: Int in 0..childCount - 1) {
                val child = getChildAt(i)
                val layoutParams = child.layoutParams as MarginLayoutParams
                val childWidth: Int = child.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd
                val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                // The reservation applies only while lines.size == maxLines - 1, that is, on the
                // last allowed line.
                val testWidthWithLast: Int = currentWidth + childWidth + if (lines.size == maxLines - 1) {
                    lastChildWidth
                } else 0
                if (testWidthWithLast > width) {
                    // 换行
                    lineHeights.add(currentLineHeight)
                    // When the last allowed line is closed, the trailing tab is appended to it and
                    // the loop stops. The child that overflowed is never placed.
                    if (lines.size + 1 == maxLines) {
                        // 行数已满，最后一个标签放到最后一行末尾
                        currentLine.add(lastChild)
                    }
                    lines.add(ArrayList(currentLine))
                    currentLine.clear() // 清空当前行
                    if (lines.size >= maxLines) break
                    currentWidth = 0
                }
                currentWidth += childWidth
                currentLineHeight = currentLineHeight.coerceAtLeast(childHeight)
                currentLine.add(child)
            }
            // If the loop finishes without reaching maxLines, the open line is stored. It already
            // holds the trailing tab in its natural place as the last child.
            if (!currentLine.isEmpty()) {
                lines.add(ArrayList(currentLine))
                lineHeights.add(currentLineHeight) // 添加最后一行
            }
            // Every child is first laid out at zero size, so children left out of lines draw
            // nothing.
            for (i: Int in 0 until childCount) getChildAt(i).layout(0, 0, 0, 0)
            var top = 0
            for (line in 1..if (lines.size <= maxLines) lines.size else maxLines) {
                var left = 0
                // 下一行的顶部为该行行高乘以行号
                val bottom = lineHeights[line - 1] * line
                for (child: View in lines[line - 1]) {
                    // GONE children, such as a trailing tab with no text, take no horizontal
                    // space.
                    if (child.visibility == GONE) continue
                    val layoutParams = child.layoutParams as MarginLayoutParams
                    val childRight: Int = left + layoutParams.marginStart + child.measuredWidth
                    child.layout(
                        left + layoutParams.marginStart,
                        top + layoutParams.topMargin,
                        childRight,
                        top + layoutParams.topMargin + child.measuredHeight
                    )
                    left = childRight + layoutParams.marginEnd
                }
                top = bottom
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measurement made here is overwritten by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (childCount > 0) {
            val lastChild = getChildAt(childCount - 1)
            var unLimitLine = false
            // The trailing tab is measured first because its width is reserved on the last line.
            // The loop below stops before reaching it.
            measureChild(lastChild, widthMeasureSpec, heightMeasureSpec)
            var lineIndex = 0
            var currentWidth = 0
            var currentLineHeight = 0
            val (lastChildWidth, _) = (lastChild.layoutParams as MarginLayoutParams).run {
                lastChild.measuredWidth + marginStart + marginEnd to lastChild.measuredHeight + topMargin + bottomMargin
            }
            for (i: Int in 0 until childCount - 1) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val layoutParams = child.layoutParams as MarginLayoutParams
                val childWidth: Int = child.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd
                val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                val testWidth = currentWidth + childWidth
                // On the last allowed line a tag must leave room for the trailing tab. A wrap past
                // maxLines ends the scan.
                if (testWidth + (if (lineIndex == maxLines - 1) lastChildWidth else 0) > widthSize) {
                    // 换行
                    val nextLine = lineIndex + 1
                    if (nextLine >= maxLines) break
                    width = max(width, currentWidth)
                    height += currentLineHeight
                    currentLineHeight = childHeight
                    lineIndex = nextLine
                    currentWidth = childWidth
                } else {
                    currentLineHeight = max(currentLineHeight, childHeight)
                    currentWidth = testWidth
                }
                // The first tag's line is counted here, and each wrap adds the closed line's
                // height. With equal heights h and k wraps, height is therefore (k+1)h.
                if (i == 0) {
                    height = currentLineHeight
                }
                // Records whether the trailing tab would spill past the current line after this
                // tag. The value left by the last processed tag decides the final size.
                unLimitLine = currentWidth + lastChildWidth > widthSize
            }
            // The trailing tab's width counts towards the width only when it fits beside the last
            // line. Otherwise one more line's height is added for it.
            width = max(width, currentWidth + if (unLimitLine) 0 else lastChildWidth)
            if (lineIndex < maxLines && unLimitLine) {
                height += currentLineHeight
            }
        }
        // An exact spec from the parent replaces the computed size in either dimension.
        height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightSize else height
        width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) widthSize else width
        setMeasuredDimension(width, height)
    }
}
