/*
 * Extends the AppCompat auto-complete field with a background helper and a text helper. The
 * platform constructor runs first; then both helpers are built and read the XML attributes and the
 * theme style named by defStyleAttr. After that, each resource-id setter lets the platform apply
 * its value before handing the id to the matching helper, and applySkin has both helpers reapply.
 */
package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * An auto-complete field whose background and text colours follow the skin.
 */
open class SkinCompatAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr), Skinnable {

    // The platform may call the setters below from its constructor, before these exist.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)
    private val textHelper: SkinTextHelper? = SkinTextHelper.create(this)

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so both helpers
        // exist here. Setter calls made during the platform constructor found them null and were
        // skipped, so the attributes are read here instead.
        backgroundHelper?.loadFromAttributes(attrs, defStyleAttr)
        textHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper?.applySkin()
        textHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        @DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        textHelper?.updateCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        textHelper?.updateCompoundDrawables(left, top, right, bottom)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper?.updateTextAppearance(context, resId)
    }
}
