/*
 * Binds a ListItemModel to a row with a title, a subtitle and a horizontally scrollable strip of
 * value columns, one for each label after the first. Each bind clears the strip and inflates a
 * fresh value view per label, filled by bindLabel. Rows are scroll-linked: each bound holder's
 * scrollListener goes into a shared list, notifyScrollListeners smooth-scrolls every listed row to
 * the same offset, and j removes the holder again. Touches on a row's scroll view are passed to
 * touchConsumer.
 */
package cn.belnorex.market.view.viewbinder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import com.drakeet.multitype.ItemViewBinder
import model.ListItemModel
import app.market.QuoteFormatter
import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds
import java.util.concurrent.CopyOnWriteArrayList

internal class DigitalCurrencyListItemViewBinder(private val touchConsumer: (MotionEvent) -> Unit) : ItemViewBinder<ListItemModel, DigitalCurrencyListItemViewBinder.ViewHolder>() {

    /**
     * Copy-on-write lets notifyScrollListeners iterate while binds and j add or remove entries.
     */
    private val scrollListeners = CopyOnWriteArrayList<((Int, Int) -> Unit)>()

    fun notifyScrollListeners(x: Int, y: Int) {
        scrollListeners.forEach { it(x, y) }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListItemModel) {
        // Clearing is required because a recycled holder still has the previous item's columns;
        // without it columns would pile up on each bind.
        holder.valuesContainer.removeAllViews()
        item.labels.forEachIndexed { i, label ->
            // 第一列是标题，不添加Value
            if (i == 0) {
                // do nothing
            } else {
                // 添加Value
                val valueTag = View.inflate(holder.itemView.context, LayoutIds2.item_digital_currency_value, null)
                val mainTitle = valueTag.findViewById<TextView>(ViewIds.tv_main_value)
                val subTitle = valueTag.findViewById<TextView>(ViewIds.tv_sub_value)
                // The label decides which quote field fills the column; index 0 is skipped because
                // it is the row title.
                bindLabel(holder.itemView.context, item, mainTitle, subTitle, label)
                holder.valuesContainer.addView(valueTag)
            }
        }
        holder.titleText.text = item.quote.title
        holder.subtitleText.text = item.quote.subtitle
        // addIfAbsent keeps one entry per holder even when the same holder is bound repeatedly.
        scrollListeners.addIfAbsent(holder.scrollListener)

    }

    /**
     * Maps a label key to a quote field. "where" and any unlisted key leave both views as
     * inflated, and only "last" makes the sub value visible. For example, "last" with an empty
     * last value shows "--" as the main value and formats lastSubValue below it.
     */
    private fun bindLabel(context: Context, item: ListItemModel, mainTitle: TextView, subTitle: TextView, label: String) {
        when (label) {
            "where" -> {
            }
            "bid" -> setValueText(mainTitle, item.quote.bid)
            "ask" -> setValueText(mainTitle, item.quote.ask)
            "last" -> {
                setValueText(mainTitle, item.quote.last)
                subTitle.visibility = View.VISIBLE
                setValueText(subTitle, item.quote.lastSubValue)
            }
            "high" -> setValueText(mainTitle, item.quote.high)
            "low" -> setValueText(mainTitle, item.quote.low)
            "open" -> setValueText(mainTitle, item.quote.open)
            "close" -> setValueText(mainTitle, item.quote.close)
            "vol" -> setValueText(mainTitle, item.quote.vol)
            "netchg" -> setValueText(mainTitle, item.quote.netChg)
            "chgpct" ->
                if (TextUtils.isEmpty(item.quote.chgPct)) {
                    // An empty change percent gets the placeholder and the empty-value style;
                    // otherwise QuoteFormatter picks the colour style from the chgPct text itself.
                    mainTitle.text = "--"
                    mainTitle.setTextAppearance(context, StringIds2.style_value_empty)
                } else {
                    mainTitle.text = item.quote.chgPct
                    mainTitle.setTextAppearance(context, QuoteFormatter.getChangeColorRes(item.quote.chgPct))
                }
        }
    }

    /**
     * Empty values show "--"; any other value goes through QuoteFormatter.formatAmount.
     */
    private fun setValueText(titleView: TextView, changeValue: String) {
        if (TextUtils.isEmpty(changeValue)) {
            titleView.text = "--"
        } else {
            titleView.text = QuoteFormatter.formatAmount(changeValue)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(LayoutIds2.item_digital_currency_list, parent, false))
        holder.scrollView
            .setOnTouchListener { _, event ->
                touchConsumer(event)
                // Returning false does not consume the event, so the scroll view still scrolls on
                // its own touch.
                false
            }
        return holder
    }

    override fun j(holder: ViewHolder) {
        super.j(holder)
        // Removing the listener stops notifyScrollListeners from scrolling a holder that has left
        // the list.
        scrollListeners.remove(holder.scrollListener)
    }

    class ViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        val titleText: TextView = contentView.findViewById(ViewIds.tv_title)
        val subtitleText: TextView = contentView.findViewById(ViewIds.tv_subtitle)
        val valuesContainer: LinearLayout = contentView.findViewById(ViewIds.ll_values)
        val scrollView: LinkageHorizontalScrollView = contentView.findViewById(ViewIds.scroll_values)
        /**
         * Created once per holder, so the same instance is matched by both addIfAbsent and remove.
         */
        val scrollListener: (Int, Int) -> Unit = {
            x, y ->
            scrollView.smoothScrollTo(x, y)
        }
    }

}
