/*
 * Makes the security-keyboard edit text reskinnable by pairing it with a background helper and a
 * text helper. Both helpers read the XML attributes once at construction. Each later resource-id
 * setter below first does the normal view work, then passes the same ids to the matching helper.
 * applySkin asks both helpers to reapply, background first, then text. The helpers are property
 * initializers declared above the init block, so they already exist when it calls them.
 */
package cn.belnorex.ui.skin.compat.widget.keyboardview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.keyboardview.SecurityKeyboardEditText
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * @description: 能感知换肤的 [SecurityKeyboardEditText] 变体。
 */
class SkinCompatSecurityKeyboardEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SecurityKeyboardEditText(context, attrs), Skinnable {

    /**
     * 文本相关属性加载器。
     */
    private val viewHelper = SkinTextHelper.create(this)

    /**
     * 背景加载器。
     */
    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        viewHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Runs on a skin change, and only the helpers' own applySkin work happens here; anything not
     * routed into a helper is left as it is.
     */
    override fun applySkin() {
        backgroundHelper.applySkin()
        viewHelper.applySkin()
    }

    /**
     * The super call shows the drawable at once. Handing the same id to the background helper
     * means its applySkin works from the current id, not the one read from XML.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int,
        @DrawableRes end: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        // The same id tuple that super just set is recorded, so the helper's later applySkin acts
        // on what the caller chose last.
        viewHelper.updateCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int,
        @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        viewHelper.updateCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Routed through the two-argument overload so the text helper is updated whichever overload a
     * caller uses.
     */
    override fun setTextAppearance(resId: Int) {
        this.setTextAppearance(this.context, resId)
    }

    @SuppressLint("RestrictedApi")
    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        viewHelper.updateTextAppearance(context, resId)
    }
}
