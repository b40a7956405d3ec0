/*
 * Supplies the empty-state row for search results. StatusViewBuilder builds the view in code with
 * the search empty background, text and image, and binding does nothing because the item is Unit.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.ResColor
import app.chart.res.StringRes2
import cn.belnorex.middleware.helper.StatusViewBuilder
import com.drakeet.multitype.ItemViewBinder

class SearchEmptyViewBinder : ItemViewBinder<Unit, SearchEmptyViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Unit) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = StatusViewBuilder.buildFullView(
            context = context,
            bgColor = ResColor.search_empty_background,
            desc = StringRes2.search_empty_text,
            iconId = DrawableRes2.search_empty_image,
        )
        // Both dimensions match the parent, so the empty state takes all the space the list gives
        // it instead of wrapping its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
