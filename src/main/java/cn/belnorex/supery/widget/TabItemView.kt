/*
 * A tab view for BottomBar: a centered column with a 24dp icon over a 10sp title, on the theme's
 * borderless selectable background. The selection state sets the icon's selected state and
 * switches the title between the brand color and a muted color. Setting tabPosition to 0 selects
 * the tab, so the first tab a bar adds starts out selected. Subclasses can override updateSizes to
 * change the icon and title sizes.
 */
package cn.belnorex.supery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DensityUtils
import com.zenbedex.finance.app.R

open class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    icon: Int,
    @StringRes titleResId: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    var tabPosition = -1
        set(value) {
            field = value
            // Only position 0 selects; assigning any other value leaves the current selected state
            // as it is.
            if (value == 0) isSelected = true
        }

    private var titleResId = 0

    /**
     * Both colors are read once when the view is built and reused by each setSelected call.
     */
    private val selectedColor = getColorValue(R.color.middleware_color_brand_blue_196eff)
    private val unselectedColor = getColorValue(R.color.middleware_skin_color_text60_6d)

    private lateinit var context: Context
    private var icon: ImageView? = null
    private var title: TextView? = null

    init {
        // Runs after the field initializers above, so the colors are ready when init sets the
        // title's starting color.
        init(context, icon, titleResId)
    }

    /**
     * Every selection change, whether from a click or from BottomBar, restyles the icon and the
     * title here together.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon?.isSelected = selected

        if (selected) {
            title?.setTextColor(selectedColor)
        } else {
            title?.setTextColor(unselectedColor)
        }
    }

    /**
     * The text is looked up again from the new id, replacing what init set.
     */
    fun setTitleResId(@StringRes titleResId: Int) {
        this.titleResId = titleResId
        refreshTitle()
    }

    private fun init(context: Context, @DrawableRes icon: Int, @StringRes titleResId: Int) {
        this.titleResId = titleResId
        this.context = context
        // The attribute array is recycled right after its single entry is read.
        context.obtainStyledAttributes(
            intArrayOf(androidx.appcompat.R.attr.selectableItemBackgroundBorderless)
        ).apply {
            background = getDrawable(0)
            recycle()
        }

        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        this.icon = ImageView(context).apply {
            setImageResource(icon)
        }

        this.title = AppCompatTextView(context).apply {
            setText(context.getText(titleResId))
            textSize = 10f
            setTextColor(unselectedColor)
            setTextAppearance(R.style.TextStyle_Medium)
        }
        // Sizes are applied before the children are added to the column.
        updateSizes()
        linearLayout.addView(this.icon)
        linearLayout.addView(this.title)
        addView(linearLayout)
    }

    protected open fun updateSizes() {
        val iconSize = DensityUtils.dpToPx(context, 24f)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        icon?.layoutParams = layoutParams

        val layoutParams2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = DensityUtils.dpToPx(context, 2F)
            // 4dp at each side keeps a title that fills its tab apart from its neighbours'.
            leftMargin = DensityUtils.dpToPx(context, 4F)
            rightMargin = leftMargin
        }
        title?.layoutParams = layoutParams2
    }

    private fun refreshTitle() {
        title?.text = getStringValue(titleResId)
    }

    /**
     * The secondary constructors pass 0 as the style attribute, and the shortest one also passes a
     * null attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?, icon: Int, @StringRes titleResId: Int) : this(context, attrs, 0, icon, titleResId)

    constructor(context: Context, @DrawableRes icon: Int, @StringRes titleResId: Int) : this(context, null, icon, titleResId)
}
