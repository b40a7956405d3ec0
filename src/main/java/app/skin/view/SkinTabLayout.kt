/*
 * TabLayout whose background, selected-tab indicator color and tab text colors follow the skin.
 * Construction reads three color resource ids through Material's ThemeEnforcement, with
 * SkinDefaults.tabStyle as the default style attribute, and then calls applySkin. applySkin
 * re-resolves each id through SkinCompatHelper and sets colors from SkinCompatResources.
 * Background, indicator and text colors are applied in that order.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.tabs.TabLayout
import res.styleable.SkinDefaults
import res.styleable.StyleableIds
import res.styleable.ThemeStringIds

open class SkinTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = SkinDefaults.tabStyle
) : TabLayout(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper = ViewBackgroundHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    @ColorRes
    private var indicatorColorResId = 0

    @ColorRes
    private var tabTextColorResId = 0

    @ColorRes
    private var tabTextSelectedColorResId = 0

    /**
     * Runs after the 0 initializers of the three id fields, so the ids read here are kept.
     */
    init {
        ThemeEnforcement.obtainStyledAttributes(
            context, attrs, StyleableIds.shapeAttrs, defStyleAttr,
            ThemeStringIds.themeDescriptionRes,
            StyleableIds.indexMinWidth
        ).apply {
            indicatorColorResId = getResourceId(StyleableIds.indexPaddingStart, 0)

            // A text appearance style is read first, falling back to ThemeStringIds.themeLabelRes.
            // Its color at StyleableIds.threeOffset becomes the default tab text color.
            val textAppearance = getResourceId(
                StyleableIds.indexMinWidth,
                ThemeStringIds.themeLabelRes
            )
            context.obtainStyledAttributes(textAppearance, StyleableIds.autoCompleteAttrs)
                .apply {
                    // The finally block recycles this inner array even when the read throws.
                    try {
                        tabTextColorResId = getResourceId(StyleableIds.threeOffset, 0)
                    } finally {
                        recycle()
                    }
                }

            // A color set in this view's own attributes overrides the one taken from the text
            // appearance.
            if (hasValue(StyleableIds.indexMaxHeight)) {
                tabTextColorResId = getResourceId(StyleableIds.indexMaxHeight, 0)
            }

            if (hasValue(StyleableIds.indexMaxWidth)) {
                tabTextSelectedColorResId = getResourceId(StyleableIds.indexMaxWidth, 0)
            }

            recycle()
        }

        applySkin()
    }

    fun applyIndicatorColor() {
        SkinCompatHelper.apply {
            // The resolved id is stored back; an id of 0 leaves the indicator color unchanged.
            indicatorColorResId = resolve(indicatorColorResId)
            if (indicatorColorResId != 0) {
                setSelectedTabIndicatorColor(
                    SkinCompatResources.getColor(
                        context,
                        indicatorColorResId
                    )
                )
            }
        }
    }

    fun applyTabTextColors() {
        SkinCompatHelper.apply {
            tabTextColorResId = resolve(tabTextColorResId)
            tabTextSelectedColorResId = resolve(tabTextSelectedColorResId)

            // With no normal color, nothing is set, even when a selected color exists.
            if (tabTextColorResId != 0) {
                // A missing selected color falls back to the normal one. With tabTextColorResId =
                // A and the selected id 0, both states use color A.
                if (tabTextSelectedColorResId == 0) {
                    tabTextSelectedColorResId = tabTextColorResId
                }
                val normalSelected = SkinCompatResources.getColor(
                    context,
                    tabTextColorResId
                )
                val selected = SkinCompatResources.getColor(
                    context,
                    tabTextSelectedColorResId
                )
                setTabTextColors(normalSelected, selected)
            }
        }
    }

    override fun applySkin() {
        skinHelper.applySkin()
        applyIndicatorColor()
        applyTabTextColors()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper.run {
            setBackgroundResId(resId)
        }
    }
}
