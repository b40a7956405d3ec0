/*
 * Skins an AndroidX Toolbar: it records resource ids for the navigation icon and the title and
 * subtitle text colors, and resolves them through SkinCompatResources at construction and on every
 * applySkin call, so a skin change reloads them. Background skinning goes to a
 * ViewBackgroundHelper. The stored ids are the shared state. setNavigationIcon(Int) and
 * setBackgroundResource keep them in step with explicit calls, and checkResourceId may turn an id
 * into 0, which stops later reloads of that item.
 */
package cn.belnorex.skin.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import cn.belnorex.skin.content.res.SkinCompatResources
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import app.skin.widget.ViewBackgroundHelper
import res.styleable.SkinDefaults
import res.styleable.StyleableIds

class SkinCompatToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = SkinDefaults.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr),
    Skinnable {

    /**
     * Owns background skinning; it is created before loadFromAttributes and receives every later
     * background id through setBackgroundResource.
     */
    private val delegate: ViewBackgroundHelper
    /**
     * An id of 0 means no resource, and each update method then leaves that item untouched.
     */
    private var navigationIconResId = 0
    private var titleTextColorResId = 0
    private var subtitleTextColorResId = 0

    init {
        delegate = ViewBackgroundHelper(this)
        delegate.loadFromAttributes(attrs, defStyleAttr)
        // The first read takes the icon id and the title and subtitle text appearance ids from the
        // same attribute array and default style.
        val value =
                context.obtainStyledAttributes(attrs, StyleableIds.slideAttrs, defStyleAttr, 0)
        navigationIconResId = value.getResourceId(StyleableIds.indexTextSize, 0)
        val titleTextAppearance: Int = value.getResourceId(StyleableIds.indexTypeface, 0)
        val subtitleTextAppearance: Int = value.getResourceId(StyleableIds.indexTextColor, 0)
        value.recycle()

        // title text color
        if (titleTextAppearance != 0) {
            val titleTextColorValue = context.obtainStyledAttributes(
                titleTextAppearance, StyleableIds.autoCompleteAttrs
            )
            titleTextColorResId = titleTextColorValue.getResourceId(StyleableIds.threeOffset, 0)
            titleTextColorValue.recycle()
        }
        if (subtitleTextAppearance != 0) {
            val subtitleTextColorValue = context.obtainStyledAttributes(
                subtitleTextAppearance, StyleableIds.autoCompleteAttrs
            )
            subtitleTextColorResId = subtitleTextColorValue.getResourceId(StyleableIds.threeOffset, 0)
            subtitleTextColorValue.recycle()
        }
        // The second read lets an explicit value at indexFontFamily or indexTextStyle override the
        // color taken from the appearance, and hasValue keeps the appearance color when the
        // attribute is absent.
        val a = context.obtainStyledAttributes(
            attrs, StyleableIds.slideAttrs, defStyleAttr, 0
        )
        if (a.hasValue(StyleableIds.indexFontFamily)) {
            titleTextColorResId = a.getResourceId(StyleableIds.indexFontFamily, 0)
        }
        if (a.hasValue(StyleableIds.indexTextStyle)) {
            subtitleTextColorResId = a.getResourceId(StyleableIds.indexTextStyle, 0)
        }
        a.recycle()
        // These calls apply the current skin right away instead of waiting for the first
        // applySkin.
        updateTitleTextColor()
        updateSubtitleTextColor()
        updateNavigationIcon()
    }

    private fun updateNavigationIcon() {
        // The checked id is stored back, so once it becomes 0 later skin changes skip the icon
        // until setNavigationIcon supplies a new id.
        navigationIconResId = SkinCompatHelper.checkResourceId(navigationIconResId)
        if (navigationIconResId != 0) {
            navigationIcon = SkinCompatResources.getDrawableCompat(context, navigationIconResId)
        }
    }

    private fun updateSubtitleTextColor() {
        subtitleTextColorResId = SkinCompatHelper.checkResourceId(subtitleTextColorResId)
        if (subtitleTextColorResId != 0) {
            val colorStateList: ColorStateList? =
                SkinCompatResources.getColorStateList(context, subtitleTextColorResId)
            // A null color list leaves the toolbar's current subtitle color in place.
            if (colorStateList != null) setSubtitleTextColor(colorStateList)
        }
    }

    private fun updateTitleTextColor() {
        titleTextColorResId = SkinCompatHelper.checkResourceId(titleTextColorResId)
        if (titleTextColorResId != 0) {
            val colorStateList: ColorStateList? =
                SkinCompatResources.getColorStateList(context, titleTextColorResId)
            if (colorStateList != null) setTitleTextColor(colorStateList)
        }
    }

    /**
     * Reapplies the background and then re-resolves all three stored ids against the active skin.
     */
    override fun applySkin() {
        delegate?.applySkin()
        updateTitleTextColor()
        updateSubtitleTextColor()
        updateNavigationIcon()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Recording the id lets a later applySkin reload the background from the skin.
        delegate.setBackgroundResId(resId)
    }

    override fun setNavigationIcon(@DrawableRes res: Int) {
        // Super sets the default drawable first, and the stored id is then resolved through the
        // skin, which replaces it when the checked id is not 0.
        super.setNavigationIcon(res)
        navigationIconResId = res
        updateNavigationIcon()
    }

}
