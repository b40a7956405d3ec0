/*
 * Styles every substring that matches a regex by wrapping it in a clickable span painted in the
 * highlight color. The setText override sends all incoming text through highlightText, which
 * records match starts and texts in two parallel lists and then spans each range. Spans are added
 * only when regex is non-empty.
 */
package com.belnorex.captcha.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.belnorex.skin.widget.SkinCompatTextView
import java.util.regex.Pattern

class DiyStyleTextView : SkinCompatTextView {

    /**
     * 高亮颜色
     */
    private var textColor = 0

    /**
     * 高亮正则
     */
    private var regex: String? = ""

    /**
     * 对应正则 开始位置集合
     */
    private val matchStarts: MutableList<Int>

    /**
     * 对应正则 文字集合
     */
    private val matchTexts: MutableList<String>

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        matchStarts = ArrayList()
        matchTexts = ArrayList()
    }

    /**
     * [内部类] 点击事件的实现
     */
    inner class TextClickSpan(val clickText: String) : ClickableSpan() {
        /**
         * Super is not called, so only the color changes and the default link underline is not
         * applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = textColor
        }

        override fun onClick(widget: View) {
            TODO("not implemented")
        }
    }

    /**
     * 高亮显示文本
     */
    fun highlightText(value: CharSequence, isSetText: Boolean): CharSequence {
        // Empty input is returned as is, with no spans.
        if (TextUtils.isEmpty(value)) {
            if (isSetText) {
                super@DiyStyleTextView.setText(value)
            }
            return value
        }
        // Spans go on this builder copy, not on the caller's text.
        val spannableString = SpannableStringBuilder(value)
        if (!TextUtils.isEmpty(regex)) {
            val pattern: Pattern
            matchStarts.clear()
            matchTexts.clear()
            pattern = Pattern.compile(regex!!)
            val matcher = pattern.matcher(value)
            // Example: regex "\\d+" on "ab12c345" gives starts 2 and 5 with texts "12" and "345".
            while (matcher.find()) {
                val match = matcher.group()
                matchTexts.add(match)
                val start = matcher.start()
                matchStarts.add(start)
            }

            // 设置点击事件及颜色
            for (i in matchStarts.indices) {
                val clickStart = matchStarts[i]
                val clickText = matchTexts[i]
                // For that example, the spans cover [2,4) and [5,8).
                val clickEnd = clickStart + clickText.length
                spannableString.setSpan(TextClickSpan(clickText), clickStart, clickEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isSetText) {
            // Calling the base setText skips the override, so the text is not highlighted twice.
            super@DiyStyleTextView.setText(spannableString)
        }
        return spannableString
    }

    /**
     * The base class receives the spanned copy, and isSetText is false so setText is not called
     * twice.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // 自动添加span标签
        super.setText(highlightText(text, false), type)
    }
}
