/*
 * Skinnable badge image view covering its background, image and badge paint color. Construction
 * loads both helpers, then reads the paintColor resource id and pushes it through setPaintColor.
 * applySkin replays the helpers and that stored id.
 */
package cn.belnorex.ui.skin.compat.widget.badgeview

import uires.ResIds
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.badgeView.BadgeImageView

class SkinCompatBadgeImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BadgeImageView(context, attrs),
    Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)
    private val imageHelper: ImageViewHelper = ImageViewHelper(this)

    @ColorRes
    private var paintColorRes: Int = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        imageHelper.loadFromAttributes(attrs, defStyleAttr)
        // Read without a default style attribute, so only attrs and the theme can supply
        // paintColor.
        val a = context.obtainStyledAttributes(attrs, ResIds.BadgeImageView)
        // When the XML gives no paintColor, the superclass's defaultBadgeColor id is used.
        paintColorRes = a.getResourceId(
            ResIds.BadgeImageView_paintColor,
            defaultBadgeColor
        )
        a.recycle()
        setPaintColor(paintColorRes)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        imageHelper.applySkin()
        setPaintColor(paintColorRes)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        imageHelper.setImageResId(resId)
    }

    /**
     * The argument is treated as a color resource id. It is stored raw, and only the SkinResolver
     * result reaches super, so applySkin can resolve it again under a new skin.
     */
    override fun setPaintColor(color: Int) {
        paintColorRes = color
        super.setPaintColor(SkinResolver.resolveResId(context,paintColorRes))
    }
}
