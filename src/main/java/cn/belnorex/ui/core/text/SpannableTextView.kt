/*
 * Makes the first occurrence of one string inside another a colored, clickable span that calls
 * back with the view's Context. setClickableText resolves two string resources and a color
 * resource and records them in public properties. It then hands the resolved values to
 * setClickSpan, which builds the SpannableString, sets it as the text and installs
 * LinkMovementMethod so touches reach the span. The init block makes the press highlight
 * transparent.
 */
package cn.belnorex.ui.core.text

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

open class SpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
    }

    /**
     * String resource ids from the last setClickableText call; both stay 0 until it runs.
     */
    var originText: Int = 0
    var targetText: Int = 0
    var spannableClickAction: (Context) -> Unit = {}
    init {
        // 禁用系统选中背景高亮
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Color resource id from the last setClickableText call, 0 before that.
     */
    var clickTextColorResId: Int = 0



    fun setClickSpan(
        origin: String,
        target: String,
        @ColorInt color: Int,
        clickAction: (Context) -> Unit
    ) {
        // indexOf finds only the first match. For origin "Read the terms" and target "terms",
        // start is 9 and end is 14. If the target is absent, the method returns before changing
        // text or movementMethod, so the view keeps what it showed.
        val start = origin.indexOf(target)
        if (start < 0) return
        val end = start + target.length
        val spannableString = SpannableString(origin)
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span, while text
        // inserted at its end stays outside.
        spannableString.setSpan(ClickSpan(color, clickAction), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text = spannableString
        // 启用链接点击
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Resolves the color resource against this view's context; it is open, so a subclass can
     * supply the color another way.
     */
    @ColorInt
    open fun getClickTextColor(
        @ColorRes clickTextColorResId: Int,
    ): Int {
        return ContextCompat.getColor(context, clickTextColorResId)
    }

    /**
     * 设置可点击文本
     * @param originText 原始文本
     * @param targetText 目标文本
     * @param color 点击文本颜色
     * @param clickAction 点击文本的回调
     */
    fun setClickableText(
        @StringRes originText: Int,
        @StringRes targetText: Int,
        @ColorRes color: Int,
        clickAction: (Context) -> Unit,
    ) {
        this.spannableClickAction = clickAction
        this.clickTextColorResId = color
        this.originText = originText
        this.targetText = targetText
        val origin = context.getString(originText)
        val target = context.getString(targetText)
        // ClickSpan receives the resolved color int, not the resource id stored above.
        setClickSpan(origin, target, getClickTextColor(color), clickAction)
    }

    /**
     * Draws its range in a fixed color and runs the action with the clicked widget's Context.
     */
    class ClickSpan(
        @ColorInt private val color: Int,
        private val clickAction: (Context) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke(widget.context)
        }

        /**
         * Only the color is set. The base ClickableSpan implementation is not called, so no link
         * color or underline is applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }
    }
}
