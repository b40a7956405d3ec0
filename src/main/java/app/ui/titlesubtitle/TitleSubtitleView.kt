/*
 * Toolbar item showing a title and a subtitle. onCreateView inflates the layout, binds both text
 * views and fills them from the cached strings. The setters update both the cache and the views,
 * so they must only run after onCreateView has bound the views.
 */
package app.ui.titlesubtitle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import cn.belnorex.ui.core.R

class TitleSubtitleView(context: Context) : ToolbarItem<View>(context) {

    /**
     * Cached texts, reapplied whenever onCreateView inflates a new view.
     */
    private var title = ""

    private var subtitle = ""

    private lateinit var tvTitle: AppCompatTextView

    private lateinit var tvSubTitle: AppCompatTextView

    override fun onCreateView(root: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // Root is passed only for layout params; the view is returned unattached.
        val view = inflater.inflate(R.layout.view_title_subtitle, root, false)
        tvTitle = view.findViewById(R.id.actv_title)
        tvSubTitle = view.findViewById(R.id.tv_state)
        tvTitle.text = title
        tvSubTitle.text = subtitle
        return view
    }

    fun showSubtitle() {
        tvSubTitle.visibility = View.VISIBLE
    }

    fun hideSubtitle() {
        tvSubTitle.visibility = View.GONE
    }

    fun setSubtitle(text: String?) {
        // A null subtitle is cached as empty, and null or empty text hides the line, so
        // setSubtitle("") collapses it with GONE.
        this.subtitle = text ?: ""
        tvSubTitle.text = text
        if (text.isNullOrEmpty()) {
            hideSubtitle()
        } else {
            showSubtitle()
        }
    }

    fun setTitle(text: String) {
        this.title = text
        tvTitle.text = text
    }

    fun setTitleTextAppearance(@StyleRes id: Int) {
        tvTitle.setTextAppearance(context, id)
    }

    fun setSubtitleTextAppearance(@StyleRes id: Int) {
        tvSubTitle.setTextAppearance(context, id)
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        tvSubTitle.setTextColor(color)
    }
}
