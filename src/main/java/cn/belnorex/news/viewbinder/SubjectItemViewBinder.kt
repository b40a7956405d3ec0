/*
 * Binds a SubjectCategoryItem into a row with a title, a description and a thumbnail, and makes
 * the whole row open the featured topic for that item. SubjectViewBinder registers one instance of
 * it for the nested list inside each subject section, so that instance draws every category row
 * there.
 */
package cn.belnorex.news.viewbinder

import analytics2.NewsRouter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.SubjectData.SubjectCategoryItem
import cn.belnorex.news.helper.NewsUiHelper
import com.drakeet.multitype.ItemViewBinder
import res.strings.IdRes2
import res.strings.LayoutIdConstants

class SubjectItemViewBinder : ItemViewBinder<SubjectCategoryItem, SubjectItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SubjectCategoryItem) {
        holder.titleView.setText(item.title)
        holder.subtitleView.setText(item.description)
        NewsUiHelper.loadThumbnail(holder.imageView, item.imgUrl)
        // The click passes the fixed source tag "subjectsecondtab" with the item's topic id, image
        // URL, title and description. These values are captured when the listener is set on this
        // bind.
        holder.itemView.setOnClickListener(View.OnClickListener({ view ->
            NewsRouter.openFeaturedTopic(view.getContext(), "subjectsecondtab", item.topicId, item.imgUrl, item.title, item.description)
        }))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_subject, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView

        val subtitleView: TextView

        val imageView: ImageView

        init {
            titleView = itemView.findViewById(IdRes2.title)
            subtitleView = itemView.findViewById(IdRes2.subtitle)
            imageView = itemView.findViewById(IdRes2.image)
        }
    }
}
