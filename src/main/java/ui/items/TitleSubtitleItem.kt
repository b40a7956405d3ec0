/*
 * Toolbar item holding a title and subtitle: createView inflates the layout and shows the stored
 * strings, and the setters then update the views directly. The title can carry image tags on
 * either side of its text, built from drawable ids.
 */
package ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.resources.R
import app.text.span.SpannableImageModel
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.ui.core.text.SpannableImageTextView
import cn.belnorex.utils.android.ScreenUtils

class TitleSubtitleItem(context: Context) : ToolbarItem<View>(context, 0, 2) {

    /**
     * Set in createView; every setter here reads these views, so calling one before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: SpannableImageTextView
    private lateinit var tvSubTitle: AppCompatTextView

    /**
     * Stored so createView can show the last text again; the tag images are not stored, so a
     * recreated title shows plain text.
     */
    private var title: String = ""
    private var subTitle: String = ""

    override fun createView(root: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_title_subtitle, root, false).apply {
            tvTitle = findViewById(R.id.tv_title)
            tvSubTitle = findViewById(R.id.tv_subtitle)
            tvTitle.text = title
            tvSubTitle.text = subTitle
        }
    }

    override fun getView(): View {
        return super.getView()
    }

    fun setSubTitleText(text: String) {
        this.subTitle = text
        tvSubTitle.text = subTitle
    }

    fun setSubTitleColor(color: Int) {
        tvSubTitle.setTextColor(color)
    }

    fun setTitleWithTags(
        title: String,
        leftTagList: MutableList<Int> = mutableListOf(),
        rightTagList: MutableList<Int> = mutableListOf()
    ) {
        this.title = title
        // Each drawable id is wrapped in a SpannableImageModel with the same arguments, 0f and 3dp
        // in pixels; applyImages then combines the title with the left and right lists.
        val leftList = leftTagList.map { SpannableImageModel(it, 0f, ScreenUtils.dpToPx(3f)) }
        val rightList = rightTagList.map { SpannableImageModel(it, 0f, ScreenUtils.dpToPx(3f)) }
        tvTitle.applyImages(title, leftList, rightList)
    }

    fun setSubTitleVisible(enable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden subtitle gives up its space in the layout.
        tvSubTitle.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
