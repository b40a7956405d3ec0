/*
 * Skinnable text view that draws a badge, keeping its background, text attributes and two badge
 * colors in step with the active skin. Construction loads both helpers, reads the badgeColor and
 * badgeTextColor resource ids from the BadgeViewUtil styleable, and applies them through the
 * overriding setters. Those setters store each raw id in a field and give the superclass only the
 * SkinResolver result. This is what lets applySkin resolve both colors again before replaying the
 * helpers.
 */
package cn.belnorex.ui.skin.compat.widget.badgeview

import uires.ResIds
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.SkinTextHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.badgeView.BadgeTextView
import badge.BadgeDrawer

class SkinCompatBadgeTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : BadgeTextView(context, attrs),
    Skinnable {

    private val textHelper = SkinTextHelper.create(this)
    private val backgroundHelper = ViewBackgroundHelper(this)

    @ColorRes
    private var badgeColorRes: Int = 0

    @ColorRes
    private var badgeTextColorRes: Int = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
        val a = context.obtainStyledAttributes(
            attrs,
            ResIds.BadgeViewUtil
        )
        // Missing attributes fall back to the BadgeDrawer defaults. For example, a layout that
        // sets only badgeColor still gets BadgeDrawer.defaultBadgeTextColor for the text.
        badgeColorRes = a.getResourceId(
            ResIds.BadgeViewUtil_badgeColor,
            BadgeDrawer.defaultBadgeColor
        )
        badgeTextColorRes = a.getResourceId(
            ResIds.BadgeViewUtil_badgeTextColor,
            BadgeDrawer.defaultBadgeTextColor
        )
        a.recycle()
        // The colors are routed through the overrides, so the first values are resolved exactly as
        // later ones are.
        setBadgeBackgroundColorRes(badgeColorRes)
        setBadgeTextColorRes(badgeTextColorRes)
    }

    override fun setBadgeBackgroundColorRes(color: Int): BadgeDrawer {
        badgeColorRes = color
        // Returns the superclass's BadgeDrawer unchanged, so callers get the same value as they
        // would without skinning.
        return super.setBadgeBackgroundColorRes(SkinResolver.resolveResId(context,badgeColorRes))
    }

    override fun setBadgeTextColorRes(color: Int): BadgeDrawer {
        badgeTextColorRes = color
        return super.setBadgeTextColorRes(SkinResolver.resolveResId(context,badgeTextColorRes))
    }

    override fun applySkin() {
        // Badge colors are refreshed before the helpers run.
        setBadgeBackgroundColorRes(badgeColorRes)
        setBadgeTextColorRes(badgeTextColorRes)
        backgroundHelper.applySkin()
        textHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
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
        setTextAppearance(context, resId)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        // Super applies the appearance first; textHelper then receives the same resource id.
        super.setTextAppearance(context, resId)
        textHelper.setTextAppearance(context, resId)
    }

}
