package ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import app.resources.R
import app.ui.titlesubtitle.ToolbarItem

class CheckBoxItem(
    context: Context,
    type: Int,
    position: Int
) : ToolbarItem<CheckBox>(context, type, position) {

    /**
     * The inflated root must be a CheckBox, or the cast throws ClassCastException. The type and
     * position come from the caller.
     */
    override fun createView(root: ViewGroup): CheckBox {
        return LayoutInflater.from(context).inflate(R.layout.item_checkbox, root, false)
            .apply {
                this as CheckBox
            } as CheckBox
    }

    override fun getView(): CheckBox {
        return super.getView()
    }

    /** The created CheckBox; null until the toolbar has created the item's view. */
    val checkBox: CheckBox?
        get() = super.getView()

    /** The tag is the item's id, by which the toolbar removes it. */
    fun setTag(tag: String) = apply { id = tag }
}
