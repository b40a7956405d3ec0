/*
 * Text view with clickable spans that can be reskinned. The background and text helpers load XML
 * attributes in init and are refreshed in applySkin. After that, the clickable span is set again
 * from the text, target, color id and action that the base view stored. Color lookups for the
 * clickable text go through getClickTextColor, which maps the id for the active skin before the
 * base lookup. Each setter override calls the base setter first and then tells the text helper the
 * new ids.
 */
package cn.belnorex.ui.skin.compat.widget.span

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.SkinTextHelper
import skinwidget.ViewBackgroundHelper
import cn.belnorex.ui.core.text.SpannableTextView

class SkinCompatSpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SpannableTextView(context, attrs, defStyleAttr), Skinnable {
    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Maps the color resource id through SkinResolver before the base class turns it into a color,
     * so a skin that supplies its own variant of that color takes effect.
     */
    override fun getClickTextColor(clickTextColorResId: Int): Int {
        val skinClickTextColorResId = SkinResolver.resolveResId(context, clickTextColorResId)
        return super.getClickTextColor(skinClickTextColorResId)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        // Comes last so the clickable span is rebuilt after the text helper has reapplied text
        // attributes. It is rebuilt with the same stored color id, which is resolved again for the
        // new skin.
        setClickableText(originText, targetText, clickTextColorResId, spannableClickAction)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        textHelper.updateCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int,
        @DrawableRes top: Int,
        @DrawableRes right: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        textHelper.updateCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Routes through the two-argument overload so that both entry points update the text helper.
     */
    override fun setTextAppearance(resid: Int) {
        setTextAppearance(context, resid)
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        textHelper.updateTextAppearance(context, resid)
    }
}
