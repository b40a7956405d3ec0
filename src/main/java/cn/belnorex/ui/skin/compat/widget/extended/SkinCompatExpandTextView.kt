/*
 * Skinnable ExpandTextView. A background helper and a SkinTextHelper take the layout attributes,
 * and a link text colour id is read from the view's own styleable. applySkin reapplies the
 * background, then the text, then the link colour. The setters for background, compound drawables
 * and text appearance call the framework first and then report the same ids to the matching
 * helper.
 */
package cn.belnorex.ui.skin.compat.widget.extended

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.ResourceIds
import cn.belnorex.ui.core.extended.ExpandTextView
import app.skin.Skinnable
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper

@SuppressLint("RestrictedApi")
class SkinCompatExpandTextView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ExpandTextView(context, attrs, defStyleAttr), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)
    /**
     * Assigned in init instead of at declaration, after backgroundHelper has loaded its
     * attributes.
     */
    private val textHelper: SkinTextHelper

    private var linkTextColorRes: Int = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper = SkinTextHelper.create(this)
        textHelper.loadFromAttributes(attrs, defStyleAttr)

        context.obtainStyledAttributes(attrs, ResourceIds.ExpandTextView).let {
            // The default 0 equals Resources.ID_NULL, so a view without this attribute never has
            // its link colour or highlight changed.
            linkTextColorRes = it.getResourceId(ResourceIds.ExpandTextView_linkTextColor, 0)
            it.recycle()
            applyLinkTextColor()
        }
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        textHelper.applySkin()
        applyLinkTextColor()
    }

    /**
     * Public, and it looks the colour up through SkinCompatResources on every call. The highlight
     * colour is made transparent only inside this branch, so it keeps its earlier value when no
     * link colour id is set.
     */
    fun applyLinkTextColor() {
        if (linkTextColorRes != Resources.ID_NULL) {
            setLinkTextColor(SkinCompatResources.getColor(context, linkTextColorRes))
            highlightColor = Color.TRANSPARENT
        }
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
     * Routes the one-argument form to the two-argument override, so textHelper sees text
     * appearance changes from either entry point.
     */
    override fun setTextAppearance(resId: Int) {
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.applyTextAppearance(context, resId)
    }
}
