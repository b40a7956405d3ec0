/*
 * Binds the header row of the list: the first label becomes the fixed header title, and the others
 * become column title views in a horizontal strip, where "last" and "chgpct" act as sort toggles.
 * Tapping a toggle cycles a state of 0, 1 and 2 and reports it to sortListener. Between i and j
 * the binder keeps the attached holder, so dispatchTouch can forward touch events to its scroll
 * view, and it also attaches the supplied scroll listener and the holder's own scroll-changed
 * listener.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import com.drakeet.multitype.ItemViewBinder
import model.TitleItemModel
import app.market.DigitalCurrencyMapper
import app.market.QuoteFormatter
import app.res2.ColorRes2
import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds

internal class DigitalCurrencyListTitleViewBinder(private val scrollListener: LinkageHorizontalScrollView.OnScrollChangedListener,
                                                  private val sortListener: (Int, Int)-> Unit
                                                  ) : ItemViewBinder<TitleItemModel, DigitalCurrencyListTitleViewBinder.ViewHolder>() {
    /**
     * Only one header is tracked; a second attached holder replaces the first, and j clears the
     * field whichever holder it receives.
     */
    private var currentHolder: ViewHolder? = null

    override fun onBindViewHolder(holder: ViewHolder, item: TitleItemModel) {
        // Column views are rebuilt on every bind, so old ones are cleared first.
        holder.container.removeAllViews()
        item.labels.forEachIndexed { i, label ->
            val title = holder.itemView.context.getString(DigitalCurrencyMapper.getTagStringRes(label))
            if (i == 0) {
                holder.titleView.text = title
            } else {
                val titleTag = View.inflate(holder.itemView.context, LayoutIds2.item_digital_currency_title_tag, null)
                val mainTitle = titleTag.findViewById<TextView>(ViewIds.tv_column_title)
                val sortIcon = titleTag.findViewById<ImageView>(ViewIds.iv_sort)
                mainTitle.text = title

                // 设置默认排序
                if ("last" == label || "chgpct" == label) {
                    // 箭头图标
                    var stateIndex = 0
                    if ("chgpct" == label) {
                        stateIndex = 1
                    }
                    sortIcon.visibility = View.VISIBLE
                    val arrowState = item.sortStates
                    sortIcon.setImageResource(QuoteFormatter.getStateIconRes(arrowState[stateIndex]))
                    // 字体
                    if (arrowState[stateIndex] == 0) {
                        mainTitle.setTextAppearance(titleTag.context, StringIds2.style_title_unsorted)
                    } else {
                        mainTitle.setTextColor(ContextCompat.getColor(titleTag.context, ColorRes2.sorted_title))
                    }
                    titleTag.tag = arrowState[stateIndex] // 用于下次点击的 State.
                    // 点击事件
                    titleTag.setOnClickListener {
                        var currentState = titleTag.tag as Int
                        // Cycles 0 to 1 to 2 and back to 0; for example, a tag of 2 becomes 0. The
                        // icon and text style change only on the next bind, not here.
                        currentState = if (currentState == 2) 0 else currentState + 1
                        titleTag.tag = currentState
                        sortListener(currentState, stateIndex)
                    }
                }
                holder.container.addView(titleTag)
            }
        }
    }

    fun dispatchTouch(event: MotionEvent) {
        // Does nothing while no header holder is attached.
        currentHolder?.scrollView?.onTouchEvent(event)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(LayoutIds2.item_digital_currency_list_title, parent, false))
        return holder
    }

    override fun i(holder: ViewHolder) {
        super.i(holder)
        // The supplied listener is attached here and detached in j, so it only receives scroll
        // events while the header is attached.
        holder.scrollView.addOnScrollListener(scrollListener)
        holder.scrollView.viewTreeObserver.addOnScrollChangedListener(holder.scrollChangedListener)
        currentHolder = holder
    }

    override fun j(holder: ViewHolder) {
        super.j(holder)
        holder.scrollView.removeOnScrollListener(scrollListener)
        holder.scrollView.viewTreeObserver.removeOnScrollChangedListener(holder.scrollChangedListener)
        currentHolder = null
    }

    class ViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        val titleView: TextView = contentView.findViewById(ViewIds.tv_header_title)
        val scrollView: LinkageHorizontalScrollView = contentView.findViewById(ViewIds.scroll_titles)
        val sortIcon: ImageView = contentView.findViewById(ViewIds.iv_title_indicator)
        val container: LinearLayout = contentView.findViewById(ViewIds.ll_titles)

        /**
         * canScrollHorizontally(-1) is true once the strip has been scrolled right of its start,
         * which hides the indicator; back at the start it shows again.
         */
        val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                    sortIcon.visibility = if (scrollView.canScrollHorizontally(-1)) View.INVISIBLE else View.VISIBLE
        }

    }

}
