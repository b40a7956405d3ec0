/*
 * Skinnable CustomKeyboardEditText. Background and text helpers load the attributes in init,
 * applySkin reapplies the background and then the text, and the resource-based setters call super
 * before passing the ids on. @JvmOverloads produces the shorter constructors that Java callers and
 * layout inflation use.
 */
package cn.belnorex.ui.skin.compat.widget.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

@SuppressLint("RestrictedApi")
class SkinCompatCustomKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : CustomKeyboardEditText(context, attrs), Skinnable {

    /**
     * Created at declaration, before backgroundHelper, but init still loads the background
     * helper's attributes first.
     */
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
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        textHelper.applyRelativeDrawables(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(@DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        textHelper.applyDrawables(left, top, right, bottom)
    }

    /**
     * Routed to the two-argument overload so that textHelper also sees this call.
     */
    override fun setTextAppearance(resId: Int) {
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.applyTextAppearance(context, resId)
    }
}
