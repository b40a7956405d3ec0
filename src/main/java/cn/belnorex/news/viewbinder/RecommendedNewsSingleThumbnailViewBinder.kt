/*
 * Binds a ConceptNewsItem into a recommended-news row with a title, one thumbnail, a
 * source-and-time line, an optional concept tag and a close button. onCreateViewHolder inflates
 * the row, and the ViewHolder looks up its child views once. onBindViewHolder then fills those
 * views for each item as RecyclerView recycles holders. Tapping the close button hands the item to
 * the noInterestListener given to the constructor. Tapping the concept tag opens that concept's
 * list through NewsRouter.
 */
package cn.belnorex.news.viewbinder

import analytics2.NewsIdCache
import analytics2.NewsRouter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.ConceptNewsItem
import cn.belnorex.base.extension.setTextOrHide
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.news.helper.NewsUiHelper
import com.drakeet.multitype.ItemViewBinder
import res.strings.IdRes2
import res.strings.LayoutIdConstants
import res.strings.StringIds

/**
 * noInterestListener is called with the bound item when its close button is tapped; nothing in
 * this binder removes the item itself.
 */
class RecommendedNewsSingleThumbnailViewBinder constructor(val noInterestListener: Function1<ConceptNewsItem, Unit>) : ItemViewBinder<ConceptNewsItem, RecommendedNewsSingleThumbnailViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ConceptNewsItem) {
        holder.titleView.setText(item.title)
        NewsUiHelper.loadThumbnail(holder.thumbnailView, item.thumbnailOne)
        // item.timestamp is multiplied by 1000 before formatting, so 90 becomes 90000; the media
        // name and the formatted time are then joined with two spaces.
        val authorTime: String = UiHelper.joinNonEmpty(arrayOf(item.mediaName, NumberFormatUtils.formatTimestamp(item.timestamp * 1000)), "  ")
        holder.timeView.setTextOrHide(authorTime)
        val highlightColor: TextView? = null
        NewsUiHelper.applyReadStyle(holder.titleView, highlightColor, item.newsId)
        // The tag needs both a non-empty concept name and a non-empty id. The else branch hides
        // the tag, so a recycled holder never keeps a previous item's tag.
        if (!TextUtils.isEmpty(item.conceptName) && !TextUtils.isEmpty(item.conceptId)) {
            holder.actionView.setVisibility(View.VISIBLE)
            holder.actionView.setText(item.conceptName)
            holder.actionView.setOnClickListener(View.OnClickListener({ view -> NewsRouter.openConceptList(view.getContext(), item.conceptId, item.conceptName) }))
        } else {
            holder.actionView.setVisibility(View.GONE)
        }
        NewsUiHelper.bindRecommendClick(holder.itemView, holder.titleView, item)
        // Listeners are set again on every bind, so each one captures the item shown now and not
        // the one this holder showed before.
        holder.closeView.setOnClickListener(View.OnClickListener({ view -> noInterestListener.invoke(item) }))
        if (NewsIdCache.isViewed(1, item.newsId)) {
            run { holder.titleView.setTextAppearance(holder.itemView.getContext(), StringIds.dialogTitleRes) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendedNewsSingleThumbnailViewBinder.ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_recommended_news_single_thumbnail, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView

        val thumbnailView: ImageView

        val actionView: TextView

        val timeView: TextView

        val closeView: ImageView

        init {
            titleView = itemView.findViewById(IdRes2.title)
            thumbnailView = itemView.findViewById(IdRes2.image)
            actionView = itemView.findViewById(IdRes2.concept)
            timeView = itemView.findViewById(IdRes2.source_time)
            closeView = itemView.findViewById(IdRes2.close)
        }
    }
}
