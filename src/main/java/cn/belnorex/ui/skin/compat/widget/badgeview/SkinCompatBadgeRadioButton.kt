/*
 * Skinnable radio button with a badge, combining text, background and compound-button helpers with
 * a badge paint color. All three helpers load their attributes at construction, in the order text,
 * background, button. After that, paintColor is read and applied. applySkin reapplies the paint
 * color first and then replays the helpers. Each setter override calls super and then passes the
 * same ids to the helper that owns them.
 */
package cn.belnorex.ui.skin.compat.widget.badgeview

import uires.DefaultStyleAttrs
import uires.ResIds
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.CompoundButtonHelper
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.badgeView.BadgeRadioButton

/**
 * defStyleAttr reaches the helpers but not BadgeRadioButton, which is built from context and attrs
 * alone.
 */
class SkinCompatBadgeRadioButton(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DefaultStyleAttrs.radioButtonStyle) :
    BadgeRadioButton(context, attrs), Skinnable {

    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)
    /**
     * Handles the button drawable and is fed by setButtonDrawable below.
     */
    private val buttonHelper = CompoundButtonHelper(this)

    @ColorRes
    private var paintColorRes: Int = 0

    init {
        textHelper.loadFromAttributes(attrs, defStyleAttr)
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        buttonHelper.loadFromAttributes(attrs, defStyleAttr)
        // No default style attribute is passed here, so the radio button style does not take part
        // in the paintColor lookup.
        val a = context.obtainStyledAttributes(attrs, ResIds.BadgeRadioButton)
        // If the attribute is absent, the superclass's defaultBadgeColor id is used.
        paintColorRes = a.getResourceId(
            ResIds.BadgeRadioButton_paintColor,
            defaultBadgeColor
        )
        a.recycle()
        setPaintColor(paintColorRes)
    }

    override fun applySkin() {
        setPaintColor(paintColorRes)
        backgroundHelper.applySkin()
        textHelper.applySkin()
        buttonHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setButtonDrawable(@DrawableRes resId: Int) {
        super.setButtonDrawable(resId)
        // Only the resource-id overload is overridden here; a Drawable passed to setButtonDrawable
        // goes to super without reaching buttonHelper.
        buttonHelper.setButtonResId(resId)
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
    /**
     * Stores the raw color resource id so applySkin can resolve it again; super receives only the
     * SkinResolver result.
     */
    override fun setPaintColor(color: Int) {
        paintColorRes = color
        super.setPaintColor(SkinResolver.resolveResId(context,paintColorRes))
    }

    override fun setTextAppearance(resId: Int) {
        // A single path, so textHelper hears about every appearance change made through either
        // overload.
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        textHelper.setTextAppearance(context, resId)
    }
}
