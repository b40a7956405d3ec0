/*
 * Renders one saved news entry as a swipeable row with a two-step delete and a tap that opens the
 * article. onCreateViewHolder attaches every listener once per holder, so the handlers read the
 * current NewsItemModel back from itemView.tag, which onBindViewHolder sets on each bind. Deleting
 * takes two taps: the delete trigger slides in the confirm button, and the confirm button passes
 * the row position and the item's id and title to the item's own deleteAction. A menu-change event
 * with isClosed false puts the row back to its first delete state.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.widget.SwipeMenuLayout
import cn.belnorex.mine.model.NewsItemModel
import com.drakeet.multitype.ItemViewBinder
import app.res3.ColorResources
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds
import app.margin.RouteNavigator

class CollectionItemViewBinder :
   ItemViewBinder<NewsItemModel, CollectionItemViewBinder.ViewHolder>() {

   /**
    * One helper instance is shared by every holder this binder creates, and each new holder's
    * swipe layout is bound to it.
    */
   private val swipeBinder = SwipeMenuLayout.SwipeStateHelper()

   override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
      val v = inflater.inflate(LayoutIds.collectionItem, parent, false)
      val holder = ViewHolder(v)
      swipeBinder.bind(holder.swipeLayout)
      holder.swipeLayout.setOnMenuChangeListener {
         swipeMenuLayout,
         isClosed,
         ->
         resetMenuState(holder, swipeMenuLayout, isClosed)
      }
      holder.deleteTrigger.setOnClickListener { onDeleteClick(holder, it) }
      holder.confirmButton.setOnClickListener { onConfirmDeleteClick(holder, it) }
      holder.newsLink.setOnClickListener { onItemClick(holder, it) }
      return holder
   }

   /**
    * Acts only when isClosed is false: it shows the delete trigger again and hides the confirm
    * button, so a row left in the confirm state starts over.
    */
   private fun resetMenuState(holder: ViewHolder, swipeMenuLayout: SwipeMenuLayout, isClosed: Boolean) {
      if (!isClosed) {
         holder.deleteTrigger.visibility = VISIBLE
         holder.confirmButton.visibility = GONE
      }
   }

   private fun onDeleteClick(holder: ViewHolder, view: View) {
      Logs.wtf("delete favorite item click")
      // The tag is the model set in onBindViewHolder; a missing tag or one of another type makes
      // the click do nothing.
      val item = holder.itemView.tag
      if (item == null || item !is NewsItemModel) {
         return
      }
      holder.confirmButton.visibility = VISIBLE
      // The confirm button starts shifted right by the trigger's width and slides back to 0. For
      // example, a 120 px trigger starts it at 120 and animates it by -120 over 300 ms, fast at
      // first and then slowing.
      val translateX = holder.deleteTrigger.width.toFloat()
      holder.confirmButton.translationX = translateX
      holder.confirmButton.animate()
         .translationXBy(-translateX)
         .setDuration(300L)
         .setInterpolator(DecelerateInterpolator(2f))
         .start()

   }

   private fun onConfirmDeleteClick(holder: ViewHolder, view: View) {
      Logs.wtf("confirm delete favorite item click")
      val item = holder.itemView.tag
      if (item == null || item !is NewsItemModel) {
         return
      }
      // Position of this row at click time, passed on with the id and title; newsId and title must
      // be non-null or the !! throws.
      val index = holder.adapterPosition
      item.deleteAction.invoke(index, item.newsId!!, item.title!!)
   }

   private fun onItemClick(holder: ViewHolder, view: View) {
      val model = holder.itemView.tag
      if (model == null || model !is NewsItemModel) return
      RouteNavigator.routeTo("/belnorex_news/NewsJockeyActivity", view.context) {
         // The detail URL is built from the news id (empty if null) and the agent's mainStatus,
         // which falls back to "0" when agentInfo or its mainStatus is null, and the result is
         // then wrapped by buildTertiaryUrl.
         val url = ApiUrlBuilder
            .buildTertiaryUrl(
               NewsDetailUrlBuilder.buildNewsDetailUrl(
                  model.newsId.orEmpty(),
                  mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
               )
            )
         // The routed activity gets these extras under the keys web.url, news_id and title; the
         // title is a fixed string resource, not the article title.
         withString("web.url", url)
         withString("news_id", model.newsId)
         withString("title", view.context.getString(StringIds.app_v3_news_news_detail))
      }
   }

   override fun onBindViewHolder(holder: ViewHolder, item: NewsItemModel) {
      // Listeners are set once per holder, so storing the item here is how the click handlers see
      // the model of the row the holder currently shows.
      holder.itemView.tag = item
      // A recycled holder may carry an earlier state, so the trigger is made visible again on each
      // bind.
      holder.deleteTrigger.visibility = VISIBLE
      // The divider is hidden only on the last row: with 5 items, position 4 equals size - 1 and
      // hides it.
      holder.divider.isVisible = holder.bindingAdapterPosition != adapterItems.size - 1
      holder.titleText.text = item.title
      // date must be non-null; an empty string hides the date view instead of formatting it.
      val dateTime = item.date!!
      if (dateTime.isEmpty()) {
         holder.sourceText.visibility = GONE
      } else {
         holder.sourceText.visibility = VISIBLE
         holder.sourceText.text = DateUtils.reformatDateTime(dateTime)
      }
      // The cover is shown and loaded with a placeholder only when imgUrl has text; a null or
      // empty URL hides the image.
      if (!item.imgUrl.isNullOrEmpty()) {
         holder.coverImage.visibility = VISIBLE
         holder.coverImage.loadUrl(item.imgUrl, ColorResources.placeholder)
      } else {
         holder.coverImage.visibility = GONE
      }
   }

   /**
    * Each child view is looked up once at creation, so binds and clicks reuse the references.
    */
   class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val swipeLayout: SwipeMenuLayout = itemView.findViewById(ViewIds.swipeMenu)
      val newsLink: View = itemView.findViewById(ViewIds.content)
      val titleText: TextView = itemView.findViewById(ViewIds.title)
      val sourceText: TextView = itemView.findViewById(ViewIds.date)
      val coverImage: ImageView = itemView.findViewById(ViewIds.cover)
      val deleteTrigger: TextView = itemView.findViewById(ViewIds.delete)
      val confirmButton: TextView = itemView.findViewById(ViewIds.confirmDelete)
      val divider: View = itemView.findViewById(ViewIds.divider)
   }
}
