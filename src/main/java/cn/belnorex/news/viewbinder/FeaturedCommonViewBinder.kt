/*
 * Binds FeaturedNews items into a card with title, thumbnail, source line, up to two stocks, an
 * optional first topic, and share and content clicks, leaving most styling and click wiring to
 * NewsUiHelper. An optional right-hand label, fixed for each binder instance, is set up once when
 * a holder is created rather than on every bind. Topic clicks pass through a debounce kept in
 * shared Settings2 fields, so the check spans all holders.
 */
package cn.belnorex.news.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import analytics2.NewsIdCache
import analytics2.NewsRouter
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.widget.StockInfoContainerView
import cn.belnorex.news.helper.NewsUiHelper
import com.drakeet.multitype.ItemViewBinder
import app.news.FeaturedNews
import res.strings.IdRes2
import res.strings.LayoutIdConstants

class FeaturedCommonViewBinder(
    @StringRes private val titleRes: Int? = null,
    private val categoryClickListener: View.OnClickListener? = null
) : ItemViewBinder<FeaturedNews, FeaturedCommonViewBinder.ViewHolder>() {

    companion object {}

    override fun onBindViewHolder(holder: ViewHolder, item: FeaturedNews) {
        holder.title.text = item.title
        NewsUiHelper.loadThumbnail(holder.thumbnail, item.thumbnailUrl)
        // Only the first two stock models reach the container; a shorter or empty list is passed
        // as is.
        val extraStockModels = item.stockModelList.take(2)
        NewsUiHelper.bindSourceText(holder.sub, item)
        NewsUiHelper.applyReadStyle(holder.title, null, item.id)

        // Only the first topic is shown; a null or empty topicList hides the topic view.
        val model = item.topicList?.firstOrNull()
        holder.topic.text = model?.topicTitle
        holder.topic.visibility = if (model == null) View.GONE else View.VISIBLE
        val topicView = holder.topic
        // Ignores repeated clicks on the same view within the shared click interval
        topicView.setOnClickListener {
            // A click on a different view always passes and becomes the tracked one. For the same
            // view, with clickInterval at 500 ms, clicks at 1000 and 1300 ms drop the second; a
            // dropped click leaves lastClickTime alone, so the window counts from the last
            // accepted click.
            if (topicView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = topicView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // The debounce state is already updated at this point, so a click on a topic without
            // an id is still recorded but opens nothing.
            val topicId = model?.topicId ?: return@setOnClickListener
            NewsRouter.openFeaturedList(topicView.context, "subjectsecondtab", topicId)
        }

        NewsUiHelper.bindShareClick(holder.share, item)
        NewsUiHelper.bindContentClick(holder.itemView, holder.title, null, item)

        holder.stockContainer.setStocks(extraStockModels)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(LayoutIdConstants.item_featured_common, parent, false)).also {
            // Runs at creation, so every holder from this binder keeps the same label setup across
            // rebinds.
            if (titleRes == null) {
                it.right.visibility = View.GONE
            } else {
                it.right.visibility = View.VISIBLE
                it.right.text = it.itemView.context.getString(titleRes)
                it.right.setOnClickListener(categoryClickListener)
            }
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val right: TextView = itemView.findViewById(IdRes2.tv_right)
        val title: TextView = itemView.findViewById(IdRes2.tv_title)
        val thumbnail: ImageView = itemView.findViewById(IdRes2.iv_thumbnail)
        val stockContainer: StockInfoContainerView = itemView.findViewById(IdRes2.stock_container)
        val topic: TextView = itemView.findViewById(IdRes2.tv_topic)
        val sub: TextView = itemView.findViewById(IdRes2.tv_sub)
        val share: View = itemView.findViewById(IdRes2.v_share)

        init {
            stockContainer.setExtraStockListener {
                NewsIdCache.leavingForDetail = true
            }
        }
    }
}
