/*
 * Makes parts of a TextView's text clickable and colored, and adds a few small string and number
 * helpers. Each span method finds its targets by substring search in origin and attaches a
 * ClickableSpan that runs the matching callback and sets only the text color. It then sets
 * LinkMovementMethod so the TextView passes taps to the spans. The array variants pair targets,
 * colors and actions by index, so the color and action arrays need at least as many entries as
 * there are targets.
 */
package cn.belnorex.base.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.util.parseFloatOrDefault

object SpanUtils {

    fun setClickableSpan(
        textView: TextView,
        origin: String,
        target: String,
        @ColorInt color: Int,
        clickAction: () -> Unit,
    ) {
        // endIndex holds the target's length, not an end position. The span ends at beginIndex
        // plus this length.
        val endIndex = target.length
        // Only the first occurrence is linked. When the target is absent, plain text is shown, but
        // LinkMovementMethod is still set below.
        val beginIndex = origin.indexOf(target)
        if (beginIndex < 0) {
            textView.text = origin
        } else {
            val spannableString = SpannableString((origin))
            val sp = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickAction()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overriding updateDrawState without calling super drops the default link
                    // color and underline, so only the given color is applied.
                    ds.color = color
                }
            }
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span and text
            // at its end does not. This matters only if the text is edited later.
            spannableString.setSpan(sp, beginIndex, beginIndex + endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setClickableSpans(
        textView: TextView,
        origin: String,
        targetArray: Array<String>,
        @ColorInt colorArray: Array<Int>,
        clickActionArray: Array<() -> Unit>,
    ): SpannableString {
        val spannableString = SpannableString((origin))
        targetArray.forEachIndexed { index, beforeSpanString ->
            val beginIndex = origin.indexOf(beforeSpanString)
            // Color and action are read before the found check, so a target that is not found
            // still needs its array slots, or the indexing throws.
            val clickedContentColor = colorArray[index]
            val clickSpanCallable = clickActionArray[index]
            if (beginIndex >= 0) {
                val sp = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickSpanCallable()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = clickedContentColor
                    }
                }
                spannableString.setSpan(
                    sp,
                    beginIndex,
                    beginIndex + beforeSpanString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        return spannableString
    }

    fun countDecimalPlaces(value: String): Int {
        // Counts the characters after the last dot without parsing. For example, "3.1400" gives 4
        // and "12" gives 0, and trailing zeros are counted.
        val decimalIndex = value.lastIndexOf('.')
        return if (decimalIndex != -1) {
            value.length - decimalIndex - 1
        } else {
            0
        }
    }

    /**
     * Only null or empty falls back to the default. A blank string such as " " is returned
     * unchanged.
     */
    fun nonEmptyOrDefault(value: String?, defaultValue: String?): String? {
        if (value.isNullOrEmpty()) {
            return defaultValue
        }
        return value
    }

    // 每个目标从上一个目标之后开始查找
    fun setClickableSpansSequential(
        textView: TextView,
        origin: String,
        targetArray: Array<String>,
        @ColorInt colorArray: Array<Int>,
        clickActionArray: Array<() -> Unit>,
    ): SpannableString {
        val spannableString = SpannableString((origin))
        var searchIndex = 0
        targetArray.forEachIndexed { index, beforeSpanString ->
            val beginIndex = origin.indexOf(beforeSpanString, searchIndex)
            if (beginIndex >= 0) searchIndex = beginIndex + beforeSpanString.length
            val clickedContentColor = colorArray[index]
            val clickSpanCallable = clickActionArray[index]
            if (beginIndex >= 0) {
                val sp = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickSpanCallable()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = clickedContentColor
                    }
                }
                spannableString.setSpan(
                    sp,
                    beginIndex,
                    beginIndex + beforeSpanString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        return spannableString
    }

    fun String.compareFloatValue(defaultValue: Float): Int {
        val value = this.parseFloatOrDefault(defaultValue)
        // A parsed value of 0 or below returns 0 before any comparison. Otherwise Float.compareTo
        // decides, so "2.5" against 2.0 gives a positive result.
        if (value <= 0f) {
            return 0
        }
        return value.compareTo(defaultValue)
    }

    // The names ChangeCalculator callers use (ChangeCalculator is this object under another name).

    fun setClickableText(
        textView: TextView, origin: String, target: String, @ColorInt color: Int, clickAction: () -> Unit,
    ) = setClickableSpan(textView, origin, target, color, clickAction)

    /**
     * This array overload forwards to setClickableSpans, so each target is searched from the start
     * of the text.
     */
    fun setClickableText(
        tvContent: TextView,
        text: String,
        targetTextArray: Array<String>,
        @ColorInt colorArray: Array<Int>,
        targetMethodArray: Array<() -> Unit>,
    ): SpannableString = setClickableSpans(tvContent, text, targetTextArray, colorArray, targetMethodArray)

    /**
     * Same as the single-target setClickableText: only the first occurrence of target is linked.
     */
    fun bindChange(
        textView: TextView, origin: String, target: String, @ColorInt color: Int, clickAction: () -> Unit,
    ) = setClickableSpan(textView, origin, target, color, clickAction)

    /** The sign of value against base, 0 for a value of 0 or below (see compareFloatValue). */
    fun calcChange(value: String?, base: Float): Int = value.orEmpty().compareFloatValue(base)

    /**
     * A null value becomes an empty string before parsing. calcChange, calculateChange and compare
     * all share this body.
     */
    fun calculateChange(value: String?, base: Float): Int = value.orEmpty().compareFloatValue(base)

    fun compare(value: String?, base: Float): Int = value.orEmpty().compareFloatValue(base)

}
