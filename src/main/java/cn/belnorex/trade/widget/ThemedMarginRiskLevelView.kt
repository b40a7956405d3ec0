/*
 * Draws a margin risk level view whose background, text and hint colours follow the app skin. The
 * style attributes are read once at construction and give resource ids. resolveThemeAttrs maps
 * those ids through SkinResolver for the current skin and then invalidates. applySkin repeats that
 * step on each skin change.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.resources2.ViewAttrIds
import app.skin.Skinnable
import app.skin.compat.SkinResolver

class ThemedMarginRiskLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarginRiskLevelView(context, attrs, defStyleAttr), Skinnable {
    /**
     * These hold the raw ids from XML and are zero when an attribute is absent. They never change,
     * so each skin switch resolves again from the same source ids.
     */
    private var backgroundAttr = 0
    private var textColorAttr = 0
    private var hintColorAttr = 0
    private var resolvedBackground = 0
    private var resolvedTextColor = 0

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, ViewAttrIds.themedMarginRiskLevelView)
        backgroundAttr = typedArray.getResourceId(ViewAttrIds.themedMarginRiskLevelViewBackground, 0)
        textColorAttr = typedArray.getResourceId(ViewAttrIds.themedMarginRiskLevelViewTextColor, 0)
        // The reads must finish before recycle, because the array cannot be used afterwards.
        typedArray.recycle()
        hintColorAttr = hintColor
        resolveThemeAttrs()
    }

    /**
     * Resolves each stored id for the current skin, then redraws. This runs
     * at construction and again on every theme refresh.
     */
    fun resolveThemeAttrs() {
        resolvedBackground = SkinResolver.resolveResId(context, backgroundAttr)
        resolvedTextColor = SkinResolver.resolveResId(context, textColorAttr)
        hintColor = SkinResolver.resolveResId(context, hintColorAttr)
        invalidate()
    }

    override fun applySkin() {
        resolveThemeAttrs()
    }
}
