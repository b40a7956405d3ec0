/*
 * ListView whose background, divider and selector follow the skin. Construction reads the divider
 * and selector resource ids from the attributes and then calls applySkin. applySkin resolves each
 * id through SkinCompatHelper and sets the matching drawable from SkinCompatResources.
 */
package app.skin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import res.styleable.StyleableIds

open class SkinListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr), Skinnable {

    private val skinHelper = ViewBackgroundHelper(this).also {
        it.loadFromAttributes(attrs, defStyleAttr)
    }

    @DrawableRes
    private var dividerResId = 0

    @DrawableRes
    private var selectorResId = 0

    /**
     * Placed after both id fields so that their 0 initializers run first and do not overwrite the
     * ids read here.
     */
    init {
        context.obtainStyledAttributes(attrs, StyleableIds.gridLayoutAttrs, defStyleAttr, 0)
            .apply {
                val dividerIndex = StyleableIds.oneMask
                // Each id is taken only when its attribute is present; otherwise it stays 0.
                if (hasValue(dividerIndex)) {
                    dividerResId = getResourceId(dividerIndex, 0)
                }
                val selectorIndex = StyleableIds.zeroMask
                if (hasValue(selectorIndex)) {
                    selectorResId = getResourceId(selectorIndex, 0)
                }
                recycle()
            }
        applySkin()
    }

    override fun applySkin() {
        skinHelper.applySkin()
        SkinCompatHelper.apply {
            // Resolved ids are stored back. An id of 0 leaves the current divider or selector in
            // place.
            dividerResId = resolve(dividerResId)
            if (dividerResId != 0) {
                setDivider(SkinCompatResources.getDrawable(context, dividerResId))
            }
            selectorResId = resolve(selectorResId)
            if (selectorResId != 0) {
                setSelector(SkinCompatResources.getDrawable(context, selectorResId))
            }
        }
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper.run {
            setBackgroundResId(resId)
        }
    }
}
