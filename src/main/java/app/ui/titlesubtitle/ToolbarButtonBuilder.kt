/*
 * Describes one image button of a toolbar before the button exists. Each setter only records a
 * value in a field and returns the builder. onCreateView, reached through ToolbarItem.createView,
 * reads those fields once to build the ImageButton, so a value set after that does not reach the
 * view. The many setter names all route to the same four setters.
 */
package app.ui.titlesubtitle

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/**
 * An image button of a CustomToolbar: layout type 0 on the left, 1 on the right. Without an icon it
 * shows the back arrow. The setters only store their values; the view takes them when it is created.
 */
class ToolbarButtonBuilder(context: Context, order: Int, layoutType: Int) :
    ToolbarItem<ImageButton>(context, order, layoutType) {

    /**
     * Order 0 with the given layout type.
     */
    constructor(context: Context, type: Int) : this(context, 0, type)

    /**
     * Order 0 and layout type 0, the left side.
     */
    constructor(context: Context) : this(context, 0, 0)

    @DrawableRes
    private var iconRes: Int = androidx.appcompat.R.drawable.abc_ic_ab_back_material

    /**
     * Zero leaves the icon untinted; any other value is a colour resource, resolved only when the
     * view is created.
     */
    @ColorRes
    private var colorRes: Int = 0

    /**
     * Handed unchanged to View.setVisibility, so it takes VISIBLE, INVISIBLE or GONE.
     */
    private var visibility: Int = View.VISIBLE

    /**
     * Null means the button gets no click listener; each later setter call replaces the earlier
     * listener.
     */
    private var clickListener: ((View) -> Unit)? = null

    override fun onCreateView(parent: ViewGroup): ImageButton {
        val button = ImageButton(context)
        // Wrap width and full parent height give the button the toolbar's height and its icon's
        // width.
        button.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Dropping the background leaves only the icon, without the platform button's frame.
        button.background = null
        button.setImageResource(iconRes)
        if (colorRes != 0) {
            // valueOf gives one colour for every state, so a pressed or disabled button keeps the
            // same tint.
            ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
        }
        button.visibility = visibility
        // The lambda is wrapped in a platform listener that passes the tapped button on.
        clickListener?.let { listener -> button.setOnClickListener { listener(it) } }
        return button
    }

    /**
     * apply returns this builder so calls can be chained; the icon aliases below all end here.
     */
    fun setIcon(@DrawableRes res: Int) = apply { iconRes = res }
    fun setIconRes(@DrawableRes res: Int) = setIcon(res)
    fun icon(@DrawableRes res: Int) = setIcon(res)
    fun iconRes(@DrawableRes res: Int) = setIcon(res)
    fun withIcon(@DrawableRes res: Int) = setIcon(res)
    fun leftIcon(@DrawableRes res: Int) = setIcon(res)
    fun setImageRes(@DrawableRes res: Int) = setIcon(res)
    fun imageRes(@DrawableRes res: Int) = setIcon(res)
    fun buildWithIcon(@DrawableRes res: Int) = setIcon(res)
    fun setResource(@DrawableRes res: Int) = setIcon(res)
    fun backIcon(@DrawableRes res: Int) = setIcon(res)
    fun switchButtonGetter(@ColorRes res: Int) = setColorRes(res)

    fun setColorRes(@ColorRes res: Int) = apply { colorRes = res }
    fun setColor(@ColorRes res: Int) = setColorRes(res)
    fun color(@ColorRes res: Int) = setColorRes(res)
    fun withColor(@ColorRes res: Int) = setColorRes(res)
    fun setIconColor(@ColorRes res: Int) = setColorRes(res)
    fun setTextColor(@ColorRes res: Int) = setColorRes(res)

    fun setVisibility(visibility: Int) = apply { this.visibility = visibility }
    fun visibility(visibility: Int) = setVisibility(visibility)
    fun setItemVisibility(visibility: Int) = setVisibility(visibility)
    fun padding(visibility: Int) = setVisibility(visibility)

    fun setOnClickListener(listener: (View) -> Unit) = apply { clickListener = listener }
    fun setOnClick(listener: (View) -> Unit) = setOnClickListener(listener)
    fun onClick(listener: (View) -> Unit) = setOnClickListener(listener)
    fun setClickListener(listener: (View) -> Unit) = setOnClickListener(listener)
    fun clickListener(listener: (View) -> Unit) = setOnClickListener(listener)
    fun onClickListener(listener: (View) -> Unit) = setOnClickListener(listener)
    fun eventHandler(listener: (View) -> Unit) = setOnClickListener(listener)
    fun clickAction(listener: (View) -> Unit) = setOnClickListener(listener)
    fun withClickListener(listener: (View) -> Unit) = setOnClickListener(listener)

    /** The tag is the item's id, by which the toolbar removes it. */
    fun setTag(tag: String) = apply { id = tag }
    fun setItemId(itemId: String) = setTag(itemId)
}
