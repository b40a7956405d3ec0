/*
 * A banner indicator whose colors are given as resource ids and resolved through the skin
 * resolver, so they follow skin changes. setIndicatorColorsConfig keeps the unresolved config and
 * passes the parent a copy with resolved values. applySkin resolves that config again and
 * reapplies the background through the helper.
 */
package ui.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.banner.indicator.CrossBarIndicator

/**
 * Banner 底部标志
 */
class CrossBarIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CrossBarIndicator(context, attrs, defStyleAttr), Skinnable {
    /**
     * Holds the config as passed in, with resource ids rather than resolved colors, so each
     * applySkin can resolve them again.
     */
    private var colorsConfig = CrossBarIndicator.IndicatorColorsConfig()
    private val attrsHelper = ViewBackgroundHelper(this)

    init {
        attrsHelper.loadFromAttributes(attrs, defStyleAttr)
        setIndicatorColorsConfig(colorsConfig)
    }

    override fun applySkin() {
        setIndicatorColorsConfig(colorsConfig)
        attrsHelper.applySkin()
    }

    /**
     * Records the resource id so the helper can reapply the background under a new skin.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        attrsHelper.setBackgroundResId(resId)
    }

    override fun setIndicatorColorsConfig(indicatorColorsConfig: CrossBarIndicator.IndicatorColorsConfig) {
        colorsConfig = indicatorColorsConfig
        // The resolved ids replace the raw ones only in the copy given to the parent; colorsConfig
        // keeps the originals.
        val backgroundColor = SkinResolver.resolveResId(context, colorsConfig.itemBackgroundColorRes)
        val foregroundColor = SkinResolver.resolveResId(context, colorsConfig.itemForegroundColorRes)
        super.setIndicatorColorsConfig(
            CrossBarIndicator.IndicatorColorsConfig(backgroundColor, foregroundColor)
        )
    }
}
