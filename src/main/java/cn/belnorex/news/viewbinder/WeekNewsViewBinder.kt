/*
 * Binds ReportItem entries of the round-the-clock news feed into timeline rows with a time, an
 * optional title, an HTML-stripped summary, an optional PDF link and a share icon.
 * onBindViewHolder runs the content through stripHtml and shows the timeline marker only at the
 * first adapter position. It attaches a new PdfClickListener whenever a PDF URL exists.
 * PdfClickListener keeps its click throttle in shared Settings2 fields, so that state spans all
 * rows.
 */
package cn.belnorex.news.viewbinder

import analytics2.NewsIdCache
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.ReportItem
import app.util.DateUtils
import cn.belnorex.logger.Logs
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.widget.StockInfoContainerView
import cn.belnorex.news.helper.NewsUiHelper
import com.drakeet.multitype.ItemViewBinder
import res.strings.IdRes2
import res.strings.LayoutIdConstants
import res.strings.StringRes2
import java.util.regex.Pattern

/**
 * 7*24小时的新闻
 */
class WeekNewsViewBinder : ItemViewBinder<ReportItem, WeekNewsViewBinder.ViewHolder>() {
    /**
     * Matches "<" through the next ">", so any tag, attributes included, is removed; a lone "<"
     * with no later ">" is left in place.
     */
    private val tagPattern: Pattern = Pattern.compile("<[^>]+>")
    /**
     * Html.fromHtml runs only when a closing tag "</" is present. In that case, "<p>A&amp;B</p>\n"
     * becomes "A&B". Without one, leftover tags are still stripped by tagPattern but entities stay
     * encoded, so "a<br>b" becomes "ab". Newlines are then removed and the result trimmed.
     */
    fun stripHtml(origin: String): String {
        var result = origin
        if (origin.contains("</")) {
            result = Html.fromHtml(origin, Html.FROM_HTML_MODE_LEGACY).toString()
        }
        val m = tagPattern.matcher(result)
        result = m.replaceAll("")
        // 去除 nextLine 字符
        result = result.replace("\n".toRegex(), "").trim()
        Logs.wtf("7*24 handle source content = $origin, result content = $result")
        return result
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReportItem) {
        val context: Context? = holder.itemView.getContext()

        // 显示时间线
        if (holder.getBindingAdapterPosition() == 0) {
            holder.rootView.setVisibility(View.VISIBLE)
        } else {
            holder.rootView.setVisibility(View.GONE)
        }
        holder.timeView.setText(DateUtils.reformatDate(item.timeStamp, "yyyy-MM-dd HH:mm:ss", "HH:mm", ""))
        holder.titleView.setText(item.title)
        // A title that is empty or exactly one space counts as missing; a title of two spaces
        // would still show.
        holder.titleView.setVisibility(if (!TextUtils.isEmpty(item.title) && item.title != " ") View.VISIBLE else View.GONE)

        // html到剔除标签
        val content: CharSequence = stripHtml(item.content)
        // Visibility follows the stripped text, so content made only of tags or newlines gives an
        // empty summary and hides the view.
        holder.summaryView.setVisibility(if (content.length == 0) View.GONE else View.VISIBLE)
        holder.summaryView.setText(content)

        // 可直接通过PDF查看
        val pdfUrl: String = item.pdfSourceUrl
        if (pdfUrl.length == 0) {
            holder.pdfView.setVisibility(View.GONE)
        } else {
            val targetView: View = holder.pdfView
            holder.pdfView.setVisibility(View.VISIBLE)
            holder.pdfView.setOnClickListener(PdfClickListener(targetView, item, context, pdfUrl))
        }
        holder.iconView.setOnClickListener(View.OnClickListener({ view -> NewsUiHelper.shareImage(view.getContext(), item) }))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_week_news, parent, false)
        return ViewHolder(view)
    }

    companion object {}

    /**
     * Throttles PDF opens. Settings2.count holds the hash code of the last clicked PDF view, and
     * Settings2.timeMillis holds the time of the last accepted click. A tap on the same view is
     * dropped unless more than durationMillis has passed; with durationMillis at 1000, a second
     * tap 400 ms later returns early. A tap on a different view is always accepted and becomes the
     * new reference.
     */
    internal class PdfClickListener constructor(private val targetView: View, private val item: ReportItem, private val context: Context?, private val pdfUrl: String) : View.OnClickListener {
        override fun onClick(v: View) {
            val viewHashCode: Int = targetView.hashCode()
            when (viewHashCode) {
                Settings2.count -> if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    Logs.wtf("7*24 " + item.id.toString() + " pdf click")
                } else {
                    return
                }
                else -> {
                    Settings2.count = targetView.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    Logs.wtf("7*24 " + item.id.toString() + " pdf click")
                }
            }
            NewsIdCache.leavingForDetail = true
            // context!! throws if the context passed in is null. The PDF opens with the pdf_title
            // string as its title.
            Navigator.openSuperPdf(context!!, pdfUrl, context.getString(StringRes2.pdf_title))
        }
    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View
        val timeView: TextView
        val pdfView: TextView
        val summaryView: TextView
        val iconView: ImageView
        val stockInfoView: StockInfoContainerView
        val titleView: TextView

        init {
            rootView = itemView.findViewById(IdRes2.timeline)
            timeView = itemView.findViewById(IdRes2.time)
            titleView = itemView.findViewById(IdRes2.title)
            summaryView = itemView.findViewById(IdRes2.content)
            pdfView = itemView.findViewById(IdRes2.pdf)
            iconView = itemView.findViewById(IdRes2.share)
            stockInfoView = itemView.findViewById(IdRes2.stock_info)
            // As in WatchlistViewBinder, taps on extra stocks only set the shared leavingForDetail
            // flag, once per holder.
            stockInfoView.setExtraStockListener({ NewsIdCache.leavingForDetail = true })
        }
    }
}
