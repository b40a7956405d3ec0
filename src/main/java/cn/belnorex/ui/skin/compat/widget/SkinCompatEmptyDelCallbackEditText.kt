/*
 * Makes the empty-delete-callback edit text skinnable by pairing it with a background helper and a
 * text helper. Both helpers load their attributes during construction, and applySkin replays them
 * together. Each setter override first lets the superclass apply the resource and then passes the
 * same ids to the matching helper. That way the helper gets ids set later in code as well as those
 * read from XML.
 */
package cn.belnorex.ui.skin.compat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.EmptyDelCallbackEditText

class SkinCompatEmptyDelCallbackEditText(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EmptyDelCallbackEditText(context, attrs, defStyleAttr),
    Skinnable {

    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Runs after super, so the helper receives an id that the view is already showing.
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int,
        @DrawableRes top: Int,
        @DrawableRes right: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        // Left and right are physical sides, while the relative variant below takes start and end,
        // so both overloads are forwarded to textHelper separately.
        textHelper.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        textHelper.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }

    override fun setTextAppearance(resId: Int) {
        // Funnels into the overload that takes a Context, where both super and textHelper are
        // called.
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.setTextAppearance(context, resId)
    }
}
