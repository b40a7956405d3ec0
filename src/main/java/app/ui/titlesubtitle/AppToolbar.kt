package app.ui.titlesubtitle

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

/**
 * The toolbar of a screen: the CustomToolbar, its title/subtitle item and the view on its left
 * (the back button) that stands in when no left item is set.
 */
class AppToolbar(
    val activity: Activity,
    val toolbar: CustomToolbar,
    val titleSubtitleView: TitleSubtitleView,
    val leftSpacer: View?
) {

    fun setTitle(title: String) {
        titleSubtitleView.setTitle(title)
    }

    fun setSubtitle(subtitle: String?) {
        titleSubtitleView.setSubtitle(subtitle)
    }

    fun addToolbarItem(item: ToolbarItem<*>) {
        toolbar.addItem(item)
    }

    fun addToolbarItems(items: Collection<ToolbarItem<*>>) {
        toolbar.addItems(items)
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        toolbar.setBackgroundColor(color)
    }

    fun showBottomLine() {
        toolbar.setBottomLineVisible(true)
    }

    fun hideBottomLine() {
        toolbar.setBottomLineVisible(false)
    }

    fun show() {
        toolbar.visibility = View.VISIBLE
    }

    fun hide() {
        toolbar.visibility = View.GONE
    }
}
