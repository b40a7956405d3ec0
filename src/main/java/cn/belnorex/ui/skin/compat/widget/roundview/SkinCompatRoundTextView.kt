/*
 * Round text view that can be reskinned at runtime. Three helpers each load their share of the XML
 * attributes in init: background, then text, then round shape. They run in declaration order,
 * after the base constructor. applySkin calls them in that same order. Each setter override calls
 * the base setter first and then tells the matching helper the new resource ids, so a later reskin
 * starts from the ids last set and not only from XML.
 */
package cn.belnorex.ui.skin.compat.widget.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import skinwidget.ViewBackgroundHelper
import cn.belnorex.ui.core.roundview.RoundTextView
import skinview.RoundBackgroundDelegate

class SkinCompatRoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : RoundTextView(context, attrs, defStyleAttr), Skinnable {

    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)
    private val skinDelegate: RoundBackgroundDelegate =
        RoundBackgroundDelegate(this, context, attrs)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
        skinDelegate.loadAttributes(attrs)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        skinDelegate.applySkin()
    }

    /**
     * Returns the round delegate as the base class's delegate type. This compiles only because
     * RoundBackgroundDelegate is a subtype of ui.style.ViewBackgroundHelper.
     */
    override fun getDelegate(): ui.style.ViewBackgroundHelper = skinDelegate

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
     * Routes through the two-argument overload so that both entry points reach
     * updateTextAppearance. Without this, calls to the one-argument form would leave the text
     * helper unaware of the new appearance.
     */
    override fun setTextAppearance(resid: Int) {
        setTextAppearance(context, resid)
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        textHelper.updateTextAppearance(context, resid)
    }
}
