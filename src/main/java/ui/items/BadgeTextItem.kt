/*
 * Toolbar item that inflates a BadgeTextView and styles it from values stored by chained setters:
 * text, colour or text appearance, badge and click listener. The setters only store fields, so
 * their values reach the view when createView runs; padding, badge shape and background are fixed
 * for every item.
 */
package ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import app.resources.R
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.ui.core.badgeView.BadgeTextView
import cn.belnorex.utils.android.ResourceUtils
import cn.belnorex.utils.android.ScreenUtils

class BadgeTextItem(
    context: Context,
    type: Int,
    position: Int
) : ToolbarItem<BadgeTextView>(context, type, position) {

    @ColorInt
    private var textColor: Int = 0
    private var showBadge: Boolean = false
    @StyleRes
    private var textAppearance: Int = -1
    private var enabled = true
    private var text = ""

    fun applyBackground(view: TextView) {
        // Resolves the theme's selectableItemBackground attribute to a resource id, so the text
        // gets the theme's pressed-state background.
        val layoutAttrId = ResourceUtils.resolveThemeResourceId(
            view.context, R.attr.selectableItemBackground
        )
        view.setBackgroundResource(layoutAttrId)
    }

    private var clickListener: ((View) -> Unit)? = null

    override fun createView(root: ViewGroup): BadgeTextView {
        return LayoutInflater.from(context).inflate(R.layout.item_badge_text, root, false)
            .apply {
                this as BadgeTextView
                this.text = this@BadgeTextItem.text
                applyBackground(this)
                isEnabled = enabled


                // A text appearance takes precedence: when one is set (not -1), textColor is
                // ignored even if given; with neither set, the layout's colour stays.
                if (textAppearance != -1) this.setTextAppearance(this.context, textAppearance)
                else if (textColor != 0) setTextColor(textColor)

                setBadgeCornerRadius(0).setBadgeOffset(4)

                // 8dp left and right and 4dp top and bottom, converted to pixels for the current
                // screen density.
                this.setPadding(
                    ScreenUtils.dpToPx(8f),
                    ScreenUtils.dpToPx(4f),
                    ScreenUtils.dpToPx(8f),
                    ScreenUtils.dpToPx(4f)
                )

                // The badge is shown or hidden through the animated setter, using showBadge as
                // stored at creation.
                setBadgeAnimated(showBadge)
                clickListener?.let { listener -> setOnClickListener { listener(it) } }
            } as BadgeTextView
    }

    override fun getView(): BadgeTextView {
        return super.getView()
    }

    fun withBadge(isShowBadge: Boolean): BadgeTextItem {
        this.showBadge = isShowBadge
        return this
    }

    fun withText(text: String): BadgeTextItem {
        this.text = text
        return this
    }

    fun withTextAppearance(@StyleRes resId: Int): BadgeTextItem {
        this.textAppearance = resId
        return this
    }

    fun withTextColor(@ColorInt colorInt: Int): BadgeTextItem {
        textColor = colorInt
        return this
    }

    /** Set on the view when it is created. */
    fun setOnClickListener(listener: (View) -> Unit): BadgeTextItem {
        this.clickListener = listener
        return this
    }
}
