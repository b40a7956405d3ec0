/*
 * Wraps the stock-order keyboard edit text so that its background, text appearance and compound
 * drawables follow skin changes. Both helpers read their skinnable resource ids from the layout
 * attributes once, at construction. After that, each setter that takes a resource id first applies
 * it through the superclass and then records it in the matching helper. A later applySkin call
 * then works from the recorded ids rather than only the ones from the layout.
 */
package cn.belnorex.middleware.widget.skin

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.middleware.widget.keyboard.StockOrderKeyboardEditText
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

internal class SkinCompatStockOrderKeyboardEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr :Int = android.R.attr.editTextStyle
) : StockOrderKeyboardEditText(context, attrs), Skinnable {

    /**
     * Property initializers run before the init block, so both helpers already exist when the
     * attributes are loaded.
     */
    private val skinTextHelper = SkinTextHelper.create(this)
    private val skinBackgroundHelper = ViewBackgroundHelper(this)

    init {
        skinBackgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        skinTextHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        skinBackgroundHelper.applySkin()
        skinTextHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinBackgroundHelper.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        skinTextHelper.updateRelativeDrawables(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        skinTextHelper.updateDrawables(left, top, right, bottom)
    }

    /**
     * Routes the single-argument form through the two-argument override so that both paths update
     * the text helper.
     */
    override fun setTextAppearance(resId: Int) {
        setTextAppearance(context, resId)
    }
    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        skinTextHelper.updateTextAppearance(context, resId)
    }
}
