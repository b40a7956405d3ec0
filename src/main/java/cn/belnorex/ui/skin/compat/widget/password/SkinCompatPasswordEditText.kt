/*
 * Makes the plain password edit text follow skin changes. A background helper and a text helper
 * read the XML attributes once in init. Each later resource-id setter then records its id in the
 * matching helper after the normal view call. applySkin asks both helpers to reapply, background
 * first. The helpers are created by property initializers placed above init, so they exist when it
 * runs.
 */
package cn.belnorex.ui.skin.compat.widget.password

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.password.PasswordEditText
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * @description: 能感知换肤的 PasswordEditText 变体。
 */
class SkinCompatPasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PasswordEditText(context, attrs, defStyleAttr), Skinnable {

    /**
     * 文本相关属性加载器。
     */
    private val viewHelper = SkinTextHelper.create(this)

    /**
     * 背景加载器。
     */
    private val backgroundHelper = ViewBackgroundHelper(this)

    /**
     * Reads the attributes with defStyleAttr, which is editTextStyle unless a caller passes
     * another one.
     */
    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        viewHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        viewHelper.applySkin()
    }

    /**
     * The view is updated first; the background helper then keeps this id so its applySkin starts
     * from the caller's latest choice.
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
        // Records the relative (start/end) ids; the absolute variant below records left/right
        // instead.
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
     * Sends both overloads through one path so the text helper always hears about the new
     * appearance.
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
