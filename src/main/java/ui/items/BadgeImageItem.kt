/*
 * Toolbar item that inflates a BadgeImageView and applies an icon, a badge flag and a click
 * listener that were stored beforehand through chained setters.
 */
package ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.resources.R
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.ui.core.badgeView.BadgeImageView

class BadgeImageItem(
    context: Context,
    type: Int,
    position: Int
) : ToolbarItem<BadgeImageView>(context, type, position) {

    @DrawableRes
    private var iconRes: Int = 0
    private var showRedCircle: Boolean = false

    private var clickListener: ((View) -> Unit)? = null

    override fun createView(root: ViewGroup): BadgeImageView {
        return LayoutInflater.from(context).inflate(R.layout.item_badge_image, root, false).apply {
            this as BadgeImageView
            // An iconRes of 0 means no icon was given, so the layout's own image is kept.
            if (iconRes != 0) this.setImageResource(iconRes)
            this.setShowBadge(showRedCircle)
            // The setters only store values and createView reads them once, so they must be called
            // before the view is created to take effect.
            clickListener?.let { listener -> setOnClickListener { listener(it) } }
        } as BadgeImageView
    }

    override fun getView(): BadgeImageView {
        return super.getView()
    }

    fun withIcon(@DrawableRes icon: Int): BadgeImageItem {
        this.iconRes = icon
        return this
    }

    fun withRedCircle(showRedCircle: Boolean): BadgeImageItem {
        this.showRedCircle = showRedCircle
        return this
    }

    /** Set on the view when it is created. */
    fun setOnClickListener(listener: (View) -> Unit): BadgeImageItem {
        this.clickListener = listener
        return this
    }
}
