/*
 * Shows a string in which every case-insensitive occurrence of each given word is coloured.
 * setHighlightedText stores its inputs, then for each word, trimmed and quoted so regex characters
 * match literally, puts a ForegroundColorSpan over every match. The colour comes from
 * resolveHighlightColor, which subclasses can override.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 带高亮显示特定字符串功能的TextView.
 */
open class HighlightTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * 原始文字
   */
  var originText: String = ""
  /**
   * Stored for reading back. Changing these fields does not re-render the text.
   */
  var highlightWords: Array<out String> = arrayOf()
  @ColorRes
  var highlightWordColorRes: Int = 0

  /**
   * Called once per match. By default the argument is treated as a colour resource id.
   */
  @ColorInt
  open fun resolveHighlightColor(@ColorRes highlightWordColorRes: Int): Int {
    return ContextCompat.getColor(context, highlightWordColorRes)
  }

  fun setHighlightedText(
    originText: String,
    @ColorRes highlightWordColorRes: Int,
    vararg highlightWords: String
  ) {
    this.originText = originText
    this.highlightWords = highlightWords
    this.highlightWordColorRes = highlightWordColorRes
    val spannableString = SpannableString(originText)
    highlightWords.forEach { highLightWord ->
      val p: Pattern = Pattern.compile(Pattern.quote(highLightWord.trim()), Pattern.CASE_INSENSITIVE)
      val m: Matcher = p.matcher(spannableString)
      while (m.find()) {
        val start = m.start()
        val end = m.end()
        // A new span object is made for each match because a span instance can sit at only one
        // range.
        spannableString.setSpan(
          ForegroundColorSpan(resolveHighlightColor(highlightWordColorRes)),
          start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
      }
    }
    setText(spannableString)
  }

  init {
    // This is TextView's selection highlight, not the word colour. Making it transparent hides the
    // selection background.
    highlightColor = Color.TRANSPARENT
  }
}
