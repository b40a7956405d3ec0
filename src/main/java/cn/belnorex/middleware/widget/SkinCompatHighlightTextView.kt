/*
 * Wraps a highlight-capable text view so that it follows skin changes. During construction, two
 * helpers load the background and text resource ids from the XML attributes. The overridden
 * setters record any later ids in those same helpers. applySkin asks both helpers to reapply their
 * ids, then reruns highlighting with the inherited text, color id and words, which sends the color
 * id through resolveHighlightColor again.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper
import app.skin.compat.SkinResolver

class SkinCompatHighlightTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : HighlightTextView(context, attrs, defStyleAttr), Skinnable {
    /**
     * Field initializers run before the init block, so both helpers exist by the time the
     * attributes are loaded.
     */
    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * The raw color id goes through SkinResolver.resolveResId first, and the parent's resolution
     * is applied to whatever id that returns.
     */
    override fun resolveHighlightColor(highlightWordColorRes: Int): Int {
        return SkinResolver
            .resolveResId(context, highlightWordColorRes)
            .let { wrapper -> super.resolveHighlightColor(wrapper) }
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        // Rerunning highlighting after the helpers makes the highlight color pass through
        // resolveHighlightColor again under the current skin.
        setHighlightedText(originText, highlightWordColorRes, *highlightWords)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Super runs first so the drawable is shown now; the helper keeps the id so that applySkin
        // can reload it later.
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        textHelper.applyCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        textHelper.applyCompoundDrawables(left, top, right, bottom)
    }

    override fun setTextAppearance(res: Int) {
        // Routed to the two-argument form so that both overloads record the appearance in
        // textHelper.
        setTextAppearance(context, res)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.applyTextAppearance(context, resId)
    }
}
