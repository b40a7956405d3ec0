/*
 * Text view with image spans that can be reskinned. The background and text helpers load XML
 * attributes in init and are refreshed in applySkin. After that, the image spans are rebuilt from
 * the text and the start and end image lists kept by the base view. Resource ids for span images
 * pass through iconResOf, which maps them for the active skin. Each setter override calls the base
 * setter first and then reports the new ids to the text helper.
 */
package cn.belnorex.ui.skin.compat.widget.span

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.SkinTextHelper
import skinwidget.ViewBackgroundHelper
import app.text.span.SpannableImageModel
import cn.belnorex.ui.core.text.SpannableImageTextView

/**
 * 带图片的 TextView，支持换肤
 *
 */
class SkinCompatSpannableImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SpannableImageTextView(context, attrs, defStyleAttr), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)
    /**
     * Declared without an initializer and assigned in init, after the background helper has loaded
     * its attributes.
     */
    private val textHelper: SkinTextHelper

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper = SkinTextHelper.create(this)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Passes the model's resource id through SkinResolver with this view's context, so span icons
     * can follow the active skin instead of the raw id.
     */
    override fun iconResOf(model: SpannableImageModel): Int {
        return SkinResolver.resolveResId(context, model.resId)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        // Runs after the text helper and re-applies the images from the stored origin text and
        // both image lists. This rebuilds the spans for the new skin.
        applyImages(originText, startSpannableImageList, endSpannableImageList)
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

    override fun setTextAppearance(resid: Int) {
        setTextAppearance(context, resid)
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        textHelper.updateTextAppearance(context, resid)
    }
}
