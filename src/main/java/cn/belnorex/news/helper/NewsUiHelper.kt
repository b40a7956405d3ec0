/*
 * Binds news list items to views and routes their clicks, read state and sharing. Click handlers
 * pick a URL and open it through NewsRouter.openJockey. They then set NewsIdCache.leavingForDetail
 * and mark the id viewed under a channel number: 0 for featured content, 1 for recommended and 2
 * for watch-list items. applyReadStyle checks channel 0 and applyTitleReadStyle checks channel 2,
 * and the click handlers apply the same read styles at once so a row changes without being
 * rebound. Sharing either renders a report layout offscreen into a bitmap or loads a thumbnail
 * with Glide in the activity's lifecycleScope before passing it to ShareHelper.
 */
package cn.belnorex.news.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.news.ConceptNewsItem
import app.news.FeaturedNews
import app.news.ReportItem
import app.news.WatchListItem
import analytics2.NewsIdCache
import analytics2.NewsRouter
import app.util.StringUtils
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.base.extension.setTextOrHide
import cn.belnorex.base.extension.suspendGet
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsActionDispatcher
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.CommonManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.NotificationCache
import res.strings.R

object NewsUiHelper {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * An empty URL hides the image entirely. A non-empty one makes the view visible again, which
     * is needed if it was hidden before, and loads with ic_news_placeholder.
     */
    fun loadThumbnail(imageView: ImageView, url: String) {
        if (TextUtils.isEmpty(url)) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.loadUrl(url, R.drawable.ic_news_placeholder)
        }
    }

    /**
     * The bitmap is built on the calling thread before sharing starts.
     */
    fun shareImage(context: Context, item: ReportItem) {
        ShareHelper.shareBitmap(context, createShareBitmap(context, item), true)
    }

    /**
     * Inflates the share layout without a parent, fills it from the item, then measures, lays out
     * and draws it into a new ARGB_8888 bitmap.
     */
    fun createShareBitmap(context: Context, item: ReportItem): Bitmap {
        val root = View.inflate(context, R.layout.news_report_share, null) as ViewGroup
        val date = root.findViewById<TextView>(R.id.tv_report_date)
        val time = root.findViewById<TextView>(R.id.tv_report_time)
        val title = root.findViewById<TextView>(R.id.tv_report_title)
        val content = root.findViewById<TextView>(R.id.tv_report_content)
        // With a groupTime such as 'aaaa-bb-cc', the dashes become slashes. The time view then
        // gets 'aaaa/bb' and the date view gets 'cc', and the character at index 7 goes to
        // neither.
        val groupTime = item.groupTime.replace("-", "/")
        // First seven characters go to the time view, the rest from index 8 to the date view
        val timeStr = StringUtils.substringRange(groupTime, 0, 7, "")
        val dateStr = StringUtils.substringFrom(groupTime, 8, "")
        date.text = dateStr
        time.text = timeStr
        title.text = item.title
        content.text = item.content
        // Width is fixed to the screen width while height is unspecified, so the bitmap is as tall
        // as the title and content need.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        root.measure(widthSpec, heightSpec)
        // A detached view's children keep zero bounds until layout runs, so drawing before this
        // step would show nothing of them.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        return bitmap
    }

    /**
     * context must be a BaseActivity because the coroutine runs in its lifecycleScope; any other
     * context throws ClassCastException. The work is cancelled along with that lifecycle.
     */
    fun showShareDialog(
        context: Context,
        url: String,
        name: String,
        desc: String,
        thumbnailUrl: String? = null,
        needSharePoint: Boolean
    ) {
        var desc = desc
        // An empty description is replaced with the news_empty string, so the shared card always
        // has text.
        if (TextUtils.isEmpty(desc)) {
            desc = context.getString(R.string.news_empty)
        }
        // A val snapshot of the final description, used by both the handler and the coroutine
        // body.
        val fixedDesc = desc
        // When the thumbnail cannot be loaded, share with the placeholder image instead
        (context as BaseActivity).lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            Logs.error("glide get bitmap with thumbnail url failed, error = $e")
            // Any exception thrown in the block below ends up here, whether from the Glide
            // request, the drawable conversion or the share call. The share then goes ahead with
            // the placeholder bitmap.
            ShareHelper.shareWebLink(
                context, url,
                name, fixedDesc, BitmapFactory.decodeResource(context.resources, R.drawable.image_placeholder),
                needSharePoint
            )
        }) {
            Logs.wtf("glide get bitmap with thumbnail url start, thumbnailUrl = $thumbnailUrl")
            // The same drawable serves as placeholder and error image. submit() with no size loads
            // the image at its own size rather than into a view.
            val future = Glide.with(context)
                .load(thumbnailUrl)
                .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                .submit()

            val resource = future.suspendGet()
            // Glide yields a Drawable, and shareWebLink takes a Bitmap, as the fallback above
            // shows.
            val bitmap = OptimalBitmapUtils.drawableToBitmap(resource)
            Logs.wtf("glide get bitmap with thumbnail url succeed")
            ShareHelper.shareWebLink(
                context, url,
                name, fixedDesc, bitmap,
                needSharePoint
            )
        }

    }

    /**
     * When contentUrl is empty, the method returns without marking the item viewed or changing its
     * style. Otherwise the detail opens with source tag 'choiceness', the title, the description
     * and the stock list serialized to JSON.
     */
    fun onContentItemClick(newsItem: FeaturedNews, newsTitleTextView: TextView, newsDescTextView: TextView?, v: View) {
        val contentUrl = newsItem.contentUrl
        val id = newsItem.id
        if (contentUrl.isEmpty()) {
            Logs.wtf("content url of news is empty,news id is = $id")
            return
        }
        NewsRouter.openJockey(
            v.context,
            contentUrl,
            "$id",
            "choiceness",
            false,
            newsItem.title,
            newsItem.desc,
            JsonUtils.toJson(newsItem.stockModelList)
        )
        // Channel 0 is the one applyReadStyle checks. The row is restyled with the read styles at
        // once so it looks viewed without being rebound.
        NewsIdCache.leavingForDetail = true
        NewsIdCache.markViewed(0, "$id")
        newsTitleTextView.setTextAppearance(newsTitleTextView.context, R.style.dialogTitle)
        newsDescTextView?.setTextAppearance(newsTitleTextView.context, R.style.dialogMessage)
    }

    fun onRecommendItemClick(newsItem: ConceptNewsItem, newsTitleTextView: TextView, v: View) {
        val id = newsItem.newsId
        // For example, a recommended item with isH5 1 uses h5Url only when tipEnabled is true, and
        // uses originalUrl otherwise. A concept item with isRedirect 1 uses jumpUrl, and any other
        // value uses contentUrl.
        val url = if (newsItem.isRecommendedNews) {
            if (newsItem.isH5 == 1 && NotificationCache.createDefault().tipEnabled) {
                newsItem.h5Url
            } else {
                newsItem.originalUrl
            }
        } else {
            if (newsItem.isRedirect == 1) newsItem.jumpUrl else newsItem.contentUrl
        }
        // An empty URL, including an empty default filled in by NewsMapper, returns before the
        // item is marked or restyled.
        if (url.isEmpty()) {
            Logs.wtf("recommended url is empty, news id = $id")
            return
        }

        NewsRouter.openJockey(v.context, url, id, "recommend", false)
        NewsIdCache.leavingForDetail = true
        // Recommended items are marked under channel 1, and only the title is restyled because no
        // description view is passed here.
        NewsIdCache.markViewed(1, "$id")
        newsTitleTextView.setTextAppearance(newsTitleTextView.context, R.style.dialogTitle)
    }

    /**
     * Shares the content URL with the item's thumbnail; needSharePoint is true for every featured
     * item shared this way.
     */
    fun shareNewsItem(newsItem: FeaturedNews, v: View) {
        showShareDialog(
            v.context,
            newsItem.contentUrl,
            newsItem.title,
            newsItem.desc,
            newsItem.thumbnailUrl,
            true
        )
    }

    /**
     * NewsActionDispatcher picks one of the three openers from newsSource and url. Whichever
     * opener runs, the item is marked viewed under channel 2, matching applyTitleReadStyle, and
     * its title is restyled at once.
     */
    fun onOptionalItemClick(reportItem: WatchListItem, newsTitleTextView: TextView, v: View) {
        NewsActionDispatcher.dispatchNewsAction(
            reportItem.newsSource,
            reportItem.url,
            {
                openOptionalById(reportItem, v)
            },
            {
                openOptionalByStatus(v, reportItem)
            },
            {
                openOptionalUrl(v, reportItem)
            }
        )
        NewsIdCache.leavingForDetail = true
        NewsIdCache.markViewed(2, "${reportItem.newsId}")
        newsTitleTextView.setTextAppearance(newsTitleTextView.context, R.style.dialogTitle)
    }

    private fun openOptionalById(reportItem: WatchListItem, v: View) {
        val params: HashMap<String, String> = HashMap()
        params["id"] = "${reportItem.newsId}"
        // The detail URL comes from AppConfig, with the news id as its only parameter.
        val url = AppConfig.getInstance().getNewsDetailUrl(params)
        NewsRouter.openJockey(
            v.context,
            url,
            "${reportItem.newsId}",
            "optional",
            false,
            null,
            null,
            JsonUtils.toJson(reportItem.stockModelList)
        )
    }

    private fun openOptionalByStatus(v: View, reportItem: WatchListItem) {
        // from is '4' only for category 'VA' and empty otherwise. status falls back to '0' when
        // there is no agent info or it has no mainStatus.
        val from = if (reportItem.category == "VA") "4" else ""
        val agentInfo = CommonManager.getInstance().agentInfo
        val status = agentInfo?.mainStatus ?: "0"
        // The detail URL built from the id, from and status is wrapped by buildTertiaryUrl before
        // it is opened.
        val tertiaryUrl = ApiUrlBuilder.buildTertiaryUrl(
            NewsDetailUrlBuilder.buildNewsDetailUrl(
                reportItem.newsId,
                from,
                status
            )
        )
        NewsRouter.openJockey(
            v.context, tertiaryUrl,
            reportItem.newsId,
            "optional",
            false,
            null,
            null,
            JsonUtils.toJson(reportItem.stockModelList)
        )
    }

    private fun openOptionalUrl(v: View, reportItem: WatchListItem) {
        // Opens the item's own url without changing it.
        NewsRouter.openJockey(
            v.context, reportItem.url,
            "${reportItem.newsId}",
            "optional",
            false,
            null,
            null,
            JsonUtils.toJson(reportItem.stockModelList)
        )
    }

    /**
     * Returns the top-news label, two spaces, then the source, with only the label coloured. For
     * example, label 'Top' and source 'X' give 'Top  X' with the first three characters coloured.
     */
    fun buildSourceSpan(context: Context, source: String?): CharSequence {
        val topDesc = context.getString(R.string.news_top_desc)
        val sp = SpannableString("$topDesc  $source")
        sp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF6C2E)),
            0,
            topDesc.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }

    /**
     * Checks read state for channel 0. Viewed items get dialogTitle and dialogMessage, the same
     * styles onContentItemClick applies; other items get dialogPositive and dialogNegative.
     */
    fun applyReadStyle(titleText: TextView, descText: TextView?, newsId: String) {
        if (NewsIdCache.isViewed(0, newsId)) {
            titleText.setTextAppearance(titleText.context, R.style.dialogTitle)
            descText?.setTextAppearance(descText.context, R.style.dialogMessage)
        } else {
            titleText.setTextAppearance(titleText.context, R.style.dialogPositive)
            descText?.setTextAppearance(descText.context, R.style.dialogNegative)
        }
    }

    fun bindSourceText(sourceText: TextView, item: FeaturedNews) {
        // date holds the HH:mm form of updateTime and time holds the MM/dd form. The first segment
        // therefore reads hour:minute, then month/day, then author, separated by '·'.
        val date = DateUtils.convertDateFormat(item.updateTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        val time = DateUtils.convertDateFormat(item.updateTime, "yyyy-MM-dd HH:mm:ss", "MM/dd")
        val stArray = arrayOf(
            "$date·$time·${item.author}",
            item.updateFlag
        )
        // updateFlag follows the time and author segment, joined with two spaces.
        val st = UiHelper.joinNonEmpty(stArray, "  ")

        // Top items get the coloured label prefix and the ic_news_top icon on the left. Other
        // items get plain text, and passing 0 clears any left icon set earlier on this view.
        val finalSt: CharSequence = if (item.isTop) {
            buildSourceSpan(sourceText.context, st)
        } else {
            st
        }

        sourceText.setTextOrHide(finalSt)
        sourceText.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isTop) R.drawable.ic_news_top else 0,
            0,
            0,
            0
        )
    }

    /**
     * Checks channel 2 read state for watch-list titles, the channel onOptionalItemClick marks.
     */
    fun applyTitleReadStyle(titleText: TextView, newsId: String) {
        if (NewsIdCache.isViewed(2, newsId)) {
            titleText.setTextAppearance(titleText.context, R.style.dialogTitle)
        } else {
            titleText.setTextAppearance(titleText.context, R.style.dialogPositive)
        }
    }

    /**
     * The item is captured when the listener is set. A view holds one click listener, so binding
     * it again replaces the old target item.
     */
    fun bindContentClick(
        view: View,
        titleText: TextView,
        descText: TextView?,
        item: FeaturedNews
    ) {
        view.setOnClickListener {
            onContentItemClick(
                item,
                titleText,
                descText,
                it
            )
        }
    }

    /**
     * Passes the clicked view along, and the handler reads its context to open the detail.
     */
    fun bindRecommendClick(view: View, titleText: TextView, item: ConceptNewsItem) {
        view.setOnClickListener {
            onRecommendItemClick(
                item,
                titleText,
                it
            )
        }
    }

    fun bindShareClick(view: View, item: FeaturedNews) {
        view.setOnClickListener {
            shareNewsItem(
                item,
                it
            )
        }
    }

    fun bindOptionalClick(view: View, titleText: TextView, item: WatchListItem) {
        view.setOnClickListener {
            onOptionalItemClick(
                item,
                titleText,
                it
            )
        }
    }
}
