/*
 * GridView whose background and selector follow the skin. Construction reads the selector
 * resource; applySkin then re-resolves it through SkinCompatHelper and sets the drawable from
 * SkinCompatResources.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import res.styleable.StyleableIds

open class SkinGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper = ViewBackgroundHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    @DrawableRes
    private var selectorResId = 0

    /**
     * Runs after selectorResId's initializer, so the value read here is not reset to 0.
     */
    init {
        context.obtainStyledAttributes(attrs, StyleableIds.zeroSpanAttrs, defStyleAttr, 0)
            .apply {
                val flagsIndex = StyleableIds.zeroFlags
                // Without the attribute, selectorResId stays 0 and no selector is set.
                if (hasValue(flagsIndex)) {
                    selectorResId = getResourceId(flagsIndex, 0)
                }
                recycle()
            }
        applySkin()
    }

    override fun applySkin() {
        skinHelper.applySkin()
        // The resolved id is stored back; an id of 0 skips setSelector and keeps the current
        // selector.
        selectorResId = SkinCompatHelper.resolve(selectorResId)
        if (selectorResId != 0) {
            setSelector(SkinCompatResources.getDrawable(
                context,
                selectorResId
            ))
        }
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper.setBackgroundResId(resId)
    }
}
