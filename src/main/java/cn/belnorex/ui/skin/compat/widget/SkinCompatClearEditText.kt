/*
 * Wraps the clear-button edit text so that its background, text attributes and clear icon follow
 * the active skin. During construction both helpers read their attributes and the clear icon id is
 * read from the ClearEditText styleable. applySkin then replays the helpers and the icon. The icon
 * is kept as a raw resource id, and only the SkinResolver result reaches the superclass, so every
 * skin change resolves it again from the same raw id.
 */
package cn.belnorex.ui.skin.compat.widget

import uires.ResIds
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.ClearEditText

class SkinCompatClearEditText(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ClearEditText(context, attrs, defStyleAttr),
    Skinnable {

    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)

    /**
     * Raw, unresolved clear icon id, zero until init reads it.
     */
    @DrawableRes
    private var clearDrawableRes = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
        val a =
            context.obtainStyledAttributes(attrs, ResIds.ClearEditText, defStyleAttr, 0)
        // Falls back to the superclass's clearIconRes when the XML sets no clearDrawable
        // attribute.
        clearDrawableRes =
            a.getResourceId(ResIds.ClearEditText_clearDrawable, clearIconRes)
        a.recycle()
        // The first icon goes through the override, so it is resolved the same way as later
        // changes.
        setClearDrawable(clearDrawableRes)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        setClearDrawable(clearDrawableRes)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    /**
     * Storing id before resolving lets applySkin repeat the lookup. If a resolved id were stored
     * here, the icon would stay tied to one skin.
     */
    override fun setClearDrawable(id: Int) {
        clearDrawableRes = id
        super.setClearDrawable(SkinResolver.resolveResId(context, clearDrawableRes))
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int,
        @DrawableRes top: Int,
        @DrawableRes right: Int,
        @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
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
        // Routed to the overload that takes a Context, so textHelper is told about appearances in
        // only one place.
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.setTextAppearance(context, resId)
    }
}
