/*
 * Horizontal row of rounded tag labels that keeps only as many tags as fit on one line. setTags
 * replaces all children with a newly inflated view for each ContentTag, styled from the sizes read
 * in initAttributes. onMeasure then measures each child against the available width and removes
 * the first tag that would overflow and every tag after it. Trimmed tags are removed, not hidden,
 * so widening the view later does not bring them back until setTags runs again.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.middleware.R
import cn.belnorex.middleware.model.ContentTag
import cn.belnorex.ui.core.roundview.RoundTextView
import cn.belnorex.base.utils.DensityUtils

/**
 * @desc 单行tag控件，内部自裁剪
 */
class SingleLineTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 文字大小
    private var textSize: Int = 0

    // 垂直间距
    private var verticalMargin: Int = 0

    // 水平间距
    private var horizontalMargin: Int = 0

    // 线框宽度
    private var strokeWidth: Int = 0

    // 内容的水平Padding
    private var paddingHorizontal: Int = 0

    // 内容的垂直Padding
    private var paddingVertical: Int = 0

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Returns an unattached view that setTags adds. Only tags after the first get a left margin,
     * so the row starts flush with the layout's padding.
     */
    private fun createTagView(fundTag: ContentTag, needMargin: Boolean): TextView {
        val tagView =
            LayoutInflater.from(context).inflate(R.layout.middleware_layout_single_line_tag_text, this, false) as RoundTextView
        tagView.text = fundTag.text
        tagView.setTextAppearance(fundTag.textStyleRes)
        // The size is set after setTextAppearance so the attribute size overrides any text size in
        // the tag's style.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        tagView.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        tagView.delegate.apply {
            setBackgroundColor(context.getColor(fundTag.bgColorRes))
            setCornerRadius(DensityUtils.dp(2f))
        }
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (needMargin) {
            layoutParams.leftMargin = horizontalMargin
        }
        tagView.layoutParams = layoutParams
        return tagView
    }

    /**
     * Unset attributes fall back to 10sp text, a 6dp gap between tags and 4dp by 1dp inner
     * padding. recycle must come after the last read.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        context.obtainStyledAttributes(
            attrs, R.styleable.SingleLineTagLayout, defStyleAttr, 0
        ).apply {
            textSize =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagTextSize, DensityUtils.sp(10f))
            verticalMargin =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagVerticalMargin, DensityUtils.dp(2f))
            horizontalMargin =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagHorizontalMargin, DensityUtils.dp(6f))
            strokeWidth =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagStrokeWidth, DensityUtils.dp(0.5f))
            paddingVertical =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagPaddingVertical, DensityUtils.dp(1f))
            paddingHorizontal =
                getDimensionPixelSize(R.styleable.SingleLineTagLayout_tagPaddingHorizontal, DensityUtils.dp(4f))
            recycle()
        }
        // In the layout editor, sample tags are added so the preview shows a populated row.
        if (isInEditMode) {
            // 预览
            setTags(
                listOf(
                    ContentTag("Tag A", R.style.PreviewTagTextA, R.color.preview_tag_bg_a),
                    ContentTag("Tag B", R.style.PreviewTagTextB, R.color.preview_tag_bg_b),
                    ContentTag("Tag C", R.style.PreviewTagTextC, R.color.preview_tag_bg_c)
                )
            )
        }
    }

    /**
     * 设置标签
     */
    fun setTags(fundTags: List<ContentTag>) {
        // Clearing first makes each call a full replacement, which also restores tags trimmed by
        // an earlier measure.
        this.removeAllViews()
        fundTags.forEachIndexed { index, fundTag ->
            addView(createTagView(fundTag, index > 0))
        }
    }

    // 重写onMeasure方法，进行tag的stub处理，目前只允许出现一行
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Available width excludes padding. For example, with maxWidth 200 and tags 80, 70 and 60
        // wide with 6 gaps: 80 fits (total 80) and 76 fits (total 156). The third needs 66, which
        // would reach 222, so cutIndex becomes 2 and only the third tag is removed.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var totalWidth = 0 // tag的总宽度
        // Starts at childCount, so nothing is removed when all tags fit.
        var cutIndex = childCount
        run outsideLoop@{
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                val childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                val childHeightMeasureSpec = heightMeasureSpec
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                val layoutParams = child.layoutParams as MarginLayoutParams
                val marginParameters = layoutParams.leftMargin + layoutParams.rightMargin
                if (child.measuredWidth + marginParameters + totalWidth > maxWidth) {
                    // 宽度超过限制，对后续的子View进行裁剪
                    cutIndex = index
                    return@outsideLoop
                }
                totalWidth += child.measuredWidth + marginParameters
            }
        }
        // With a zero width every tag with any width would overflow and be cut, so removal is
        // skipped then. Removal runs from the end so the lower indices stay valid.
        if (maxWidth != 0) {
            for (index in childCount - 1 downTo cutIndex) {
                this.removeViewAt(index)
            }
        }
    }

}
