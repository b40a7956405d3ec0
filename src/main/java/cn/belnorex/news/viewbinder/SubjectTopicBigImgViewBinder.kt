/*
 * Binds a SubjectCategoryItem as a large cover image with its title and description. Unlike
 * SubjectItemViewBinder, it sets no click handler, so tapping its rows does nothing.
 */
package cn.belnorex.news.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.SubjectData.SubjectCategoryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.drakeet.multitype.ItemViewBinder
import res.strings.DrawableRes2
import res.strings.IdRes2
import res.strings.LayoutIdConstants

/**
 * 大图样式展示
 *
 */
class SubjectTopicBigImgViewBinder : ItemViewBinder<SubjectCategoryItem, SubjectTopicBigImgViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SubjectCategoryItem) {
        // Glide.with(view) ties the request to the lifecycle of the view's host. into() clears any
        // earlier load on this recycled ImageView before starting the new one, and the placeholder
        // shows until the image arrives.
        val requestManager: RequestManager = Glide.with(holder.coverView)
        requestManager.load(item.imgUrl).placeholder(DrawableRes2.default_image).into(holder.coverView)
        holder.titleView.setText(item.title)
        holder.descView.setText(item.description)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_subject_topic_big_img, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView

        val descView: TextView

        val coverView: ImageView

        init {
            titleView = itemView.findViewById(IdRes2.title)
            descView = itemView.findViewById(IdRes2.description)
            coverView = itemView.findViewById(IdRes2.cover)
        }
    }
}
