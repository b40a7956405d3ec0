/*
 * Skinnable RoundImageView that has background and image helpers and also tracks three colour
 * resource ids: border, inner border and mask. Each id is kept unresolved in a field and is
 * resolved through SkinResolver only when it is handed to the superclass. Because of this,
 * applySkin can run the setters again with the stored ids and get whatever the current skin maps
 * them to. init reads the ids from XML and applies them once.
 */
package cn.belnorex.ui.skin.compat.widget.circularview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.ResourceIds
import cn.belnorex.ui.core.circularview.RoundImageView
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper

@SuppressLint("CustomViewStyleable", "RestrictedApi")
class SkinCompatRoundImageView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RoundImageView(context, attrs), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)
    private val imageHelper = ImageViewHelper(this)

    /**
     * Holds the unresolved id most recently given for the border. After init it is either the XML
     * value or RoundImageView's default.
     */
    @ColorRes
    private var borderColorRes: Int = 0

    @ColorRes
    private var innerBorderColorRes: Int = 0

    @ColorRes
    private var maskColorRes: Int = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        imageHelper.loadFromAttributes(attrs, defStyleAttr)

        // Each missing attribute falls back to RoundImageView's default id. The array is recycled
        // before applyColorResources, which reads only the three fields.
        context.obtainStyledAttributes(attrs, ResourceIds.RoundImageView).let {
            borderColorRes = it.getResourceId(ResourceIds.RoundImageView_borderColor, RoundImageView.defaultBorderColorRes())
            innerBorderColorRes = it.getResourceId(ResourceIds.RoundImageView_innerBorderColor, RoundImageView.defaultInnerBorderColorRes())
            maskColorRes = it.getResourceId(ResourceIds.RoundImageView_maskColor, RoundImageView.defaultMaskColorRes())
            it.recycle()
            applyColorResources()
        }
    }

    /**
     * Calls the overridden setters instead of super, so each id is stored and resolved exactly as
     * it would be for an outside call.
     */
    private fun applyColorResources() {
        setBorderColorRes(borderColorRes)
        setInnerBorderColorRes(innerBorderColorRes)
        setMaskColorRes(maskColorRes)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        imageHelper.applySkin()
        applyColorResources()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    /**
     * Example: setBorderColorRes(id) stores id unchanged and passes super the result of
     * SkinResolver.resolveResId(context, id). A later applySkin resolves that same stored id
     * again.
     */
    override fun setBorderColorRes(@ColorRes borderColor: Int) {
        borderColorRes = borderColor
        super.setBorderColorRes(SkinResolver.resolveResId(context, borderColorRes))
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        imageHelper.setImageResId(resId)
    }

    /**
     * Works like setBorderColorRes: the raw id is kept for applySkin and only the resolved id
     * reaches super.
     */
    override fun setInnerBorderColorRes(@ColorRes innerBorderColor: Int) {
        innerBorderColorRes = innerBorderColor
        super.setInnerBorderColorRes(SkinResolver.resolveResId(context, innerBorderColorRes))
    }

    /**
     * The mask colour follows the same store-then-resolve pattern as the two border colours.
     */
    override fun setMaskColorRes(@ColorRes maskColor: Int) {
        maskColorRes = maskColor
        super.setMaskColorRes(SkinResolver.resolveResId(context, maskColorRes))
    }
}
