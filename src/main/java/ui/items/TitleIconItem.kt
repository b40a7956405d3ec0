/*
 * Toolbar item that inflates a title, subtitle and icon layout and lets callers set them after
 * creation, with both texts auto-sized through AutoSizeTextHelper.
 */
package ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import app.resources.R
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.middleware.helper.AutoSizeTextHelper

class TitleIconItem(context: Context) : ToolbarItem<View>(context, 0, 2) {

    /**
     * Assigned only in createView; calling any setter before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvSubTitle: AppCompatTextView
    private lateinit var ivTitleIcon: ImageView

    override fun createView(root: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_title_icon, root, false).apply {
            tvTitle = findViewById(R.id.tv_title)
            tvSubTitle = findViewById(R.id.tv_subtitle)
            ivTitleIcon = findViewById(R.id.iv_icon)
        }
    }

    override fun getView(): View {
        return super.getView()
    }

    fun setTitleIcon(@DrawableRes id: Int) {
        ivTitleIcon.setImageResource(id)
    }

    fun setSubTitle(text: String) {
        AutoSizeTextHelper.setAutoSizeText(tvSubTitle, text)
    }

    /**
     * Nothing is stored on the item, so the text lives only in the current view.
     */
    fun setTitle(text: String) {
        AutoSizeTextHelper.setAutoSizeText(tvTitle, text)
    }
}
