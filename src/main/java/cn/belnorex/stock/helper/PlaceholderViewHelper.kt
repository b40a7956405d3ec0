/*
 * Builds a detached empty-state view from view_data_error. It fills or hides the view's text and
 * icon and sets its background colour.
 */
package cn.belnorex.stock.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.belnorex.stock.R

/**
 * 占位图
 */
object PlaceholderViewHelper {

    /**
     * @param desc 占位提示文字，传入null则隐藏文字显示
     * @param iconId 占位提示icon, 传入null则隐藏icon显示
     * @param bgColor 占位图背景色，默认为@color/color_background
     */
    fun inflatePlaceholder(
        context: Context,
        @StringRes desc: Int? = R.string.default_placeholder_text,
        @DrawableRes iconId: Int? = R.drawable.ic_placeholder,
        @ColorRes bgColor: Int = R.color.color_background
    ): View {
        // Inflated with a null parent, so the caller must attach the view, and the root's layout_*
        // attributes from XML are not applied.
        val placeHolderView = LayoutInflater.from(context)
            .inflate(R.layout.view_data_error, null)
        // An explicit null, rather than the default, hides the field with GONE so it takes no
        // space; the same rule applies to the icon below.
        if (desc != null) {
            placeHolderView.findViewById<TextView>(R.id.tv_error).setText(desc)
        } else {
            placeHolderView.findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        }
        if (iconId != null) {
            placeHolderView.findViewById<ImageView>(R.id.iv_error)
                .setImageResource(iconId)
        } else {
            placeHolderView.findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
        }

        // bgColor is a colour resource, and setBackgroundResource accepts it because colour
        // resources resolve to a drawable.
        placeHolderView.setBackgroundResource(bgColor)

        return placeHolderView
    }
}
