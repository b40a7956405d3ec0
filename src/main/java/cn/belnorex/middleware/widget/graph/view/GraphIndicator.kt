/*
 * A row of six chart-period tabs (day, week, month, quarter, year, minute) built on
 * CenterScaleIndicator. Every tap ends in one shared path: scroll to the tab, turn the tab's
 * position and its TextView's Int tag into a request type with getRequestType, and pass it to
 * OnGraphIndicatorListener. The minute tab, and on US markets the day tab, can first open a
 * SelectPopup; the popup's choice is written into that tag before the shared path runs.
 * selectGraphType drives the row from outside through the same tags. Set the listener before
 * createTabViews, because the day tab's title and the minute labels read it.
 */
package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.DrawableIds
import app.resources.ResourceIds3
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.GraphHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.widget.CenterScaleIndicator
import cn.belnorex.middleware.widget.SelectPopup

class GraphIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CenterScaleIndicator(context, attrs, defStyle) {

    /**
     * The host supplies the current graphType and whether a minute bar is supported, and receives
     * each new request type.
     */
    interface OnGraphIndicatorListener {
        fun onGraphTypeChanged(graphType: Int)

        fun isMinuteBarSupported(): Boolean

        val graphType: Int
    }

    /**
     * Stays null until setOnGraphIndicatorListener is called; until then every ?. call here does
     * nothing or yields null.
     */
    private var onGraphIndicatorListener: OnGraphIndicatorListener? = null

    init {
        selectedTextColor = SkinColorHelper.getBackgroundColor(context)
        unselectedTextColor = SkinColorHelper.getTextColor(context)
    }

    /**
     * Rebuilt on each access, so it reflects the listener at that moment. The second label reads 3
     * when the listener reports support and 5 otherwise, including when no listener is set.
     * Positions 0..4 are tied to graph types 3..7 by the offset of 3 used in showMinutePopup and
     * selectGraphType.
     */
    private val minuteItems: Array<String>
        get() {
            var minuteBarWidth = 5
            val context: Context = context
            if (onGraphIndicatorListener?.isMinuteBarSupported() == true) {
                minuteBarWidth = 3
            }
            val minuteBarWidthText = context.getString(ResourceIds3.minuteUnitFormat, minuteBarWidth)
            val texts = arrayOf(
                    context.getString(ResourceIds3.minuteUnitFormat, 1),
                    minuteBarWidthText,
                    context.getString(ResourceIds3.minuteUnitFormat, 15),
                    context.getString(ResourceIds3.minuteUnitFormat, 30),
                    context.getString(ResourceIds3.minuteUnitFormat, 60)
            )
            return texts
        }
    /**
     * Built once at construction and indexed by graphType minus 8, so types 8, 9 and 10 map to
     * entries 0, 1 and 2.
     */
    private val graphTypeItems = arrayOf(
            Pair(context.getString(ResourceIds3.preMarketTitle), context.getString(ResourceIds3.preMarketHint)),
            Pair(context.getString(ResourceIds3.regularTradingTitle), context.getString(ResourceIds3.regularTradingHint)),
            Pair(context.getString(ResourceIds3.afterHoursTitle), context.getString(ResourceIds3.afterHoursHint))
    )

    /**
     * Out-of-range positions give null instead of throwing; for example -1 or 5 both return null.
     */
    fun getMinuteItem(index: Int): String? {
        val minuteItems = minuteItems
        val graphType = index
        return if (graphType >= 0 && graphType < minuteItems.size) minuteItems[graphType] else null
    }

    /**
     * Null and unknown values fall back to the regular-trading entry; for example 12 yields the
     * same title as 9.
     */
    fun getGraphTypeTitle(graphType: Int?): String {
        val title = when (graphType) {
            8 -> graphTypeItems[0].first
            9 -> graphTypeItems[1].first
            10 -> graphTypeItems[2].first
            else -> graphTypeItems[1].first
        }

        return title
    }

    fun createTabViews(isUSMarket: Boolean): Array<View> {
        val minuteTabTitles = arrayOf(context.getString(ResourceIds3.dayTabTitle),
                context.getString(ResourceIds3.weekTabTitle),
                context.getString(ResourceIds3.monthTabTitle),
                context.getString(ResourceIds3.quarterTabTitle),
                context.getString(ResourceIds3.yearTabTitle),
                context.getString(ResourceIds3.minuteTabTitle))

        // The minute tab is the last of the six, and the day tab is at index 0.
        val allDayTabPosition = 5
        val indicatorPositionDay = 0
        // A result of Int.MIN_VALUE means no request type could be derived, so the listener is not
        // called.
        val tabClickListener: (View, Int) -> Unit = { titleTextView, tabPosition ->
            Logs.warn("graph indicator clicked position = " + tabPosition)
            scrollToTab(tabPosition)
            val requestType = getRequestType(titleTextView, tabPosition)
            if (requestType == Int.MIN_VALUE) {
                Logs.wtf("ignore invalid request type = %s", requestType)
            } else {
                onGraphIndicatorListener?.onGraphTypeChanged(requestType)
            }
        }

        // The loop fills all six slots, so requireNoNulls at the end always succeeds.
        val tabViews = arrayOfNulls<View>(6)
        val unselectedTextColor = getUnselectedTextColor()
        for (i in 0 until 6) {
            val context = context
            val groupWrapped = FrameLayout(context)
            // Weight 1 on every wrapper gives each tab an equal share of the width.
            var tlpWrapped = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            tlpWrapped.weight = 1f
            groupWrapped.setLayoutParams(tlpWrapped)
            val textViewDialog = TextView(getContext())
            var tlpWrappedDialog = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tlpWrappedDialog.gravity = Gravity.CENTER
            textViewDialog.setLayoutParams(tlpWrappedDialog)
            textViewDialog.setGravity(Gravity.CENTER)
            textViewDialog.setText(minuteTabTitles[i])
            textViewDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            textViewDialog.setTextColor(unselectedTextColor)
            textViewDialog.setLayoutParams(tlpWrappedDialog)
            groupWrapped.addView(textViewDialog)
            tabViews[i] = groupWrapped
            if (i == allDayTabPosition) {
                textViewDialog.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrowDown, 0)
                groupWrapped.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        // The popup opens while the title still shows the generic minute label (no
                        // period chosen yet) or while the current graph type is already a minute
                        // type. Otherwise the tap reselects the period stored in the tag.
                        if (minuteTabTitles[i] == textViewDialog.text || GraphHelper.isMinuteType(onGraphIndicatorListener?.graphType)) {
                            showMinutePopup(textViewDialog, tabClickListener, i)
                        } else {
                            tabClickListener(textViewDialog, i)
                        }
                    }
                })
            } else if (isUSMarket && i == indicatorPositionDay) {
                //美国市场加入日线下拉
                textViewDialog.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrowDown, 0)
                // With no listener the title falls back to the regular-trading title.
                textViewDialog.setText(getGraphTypeTitle(onGraphIndicatorListener?.graphType))
                groupWrapped.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The popup opens only while the current type passes
                        // GraphHelper.isSecondType; otherwise the tap selects the tab with its
                        // existing tag, or with -1 if none is set.
                        if (GraphHelper.isSecondType(onGraphIndicatorListener?.graphType)) {
                            showGraphTypePopup(textViewDialog, tabClickListener, i)
                        } else {
                            tabClickListener(textViewDialog, i)
                        }
                    }
                })
            } else {
                groupWrapped.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        tabClickListener(textViewDialog, i)
                    }
                })
            }
        }
        return tabViews.requireNoNulls()
    }

    /**
     * Each call builds a new set of tab views and hands them to setTabViews.
     */
    fun setupTabs(isUSMarket: Boolean) {
        val defaultIndicator = createTabViews(isUSMarket)
        setTabViews(defaultIndicator, 0)
    }

    /**
     * Handles a choice in the day-tab popup: it shows the chosen title, stores position + 8 as the
     * tag, then runs the shared click path. For example, position 2 gives tag 10 and the
     * after-hours title.
     */
    class TitleClickListener(titleTextView: TextView, private val indicator: GraphIndicator, tabClickListener: (View, Int) -> Unit, index: Int) : SelectPopup.OnSelectListener {

        val titleTextView = titleTextView
        private val tabClickListener = tabClickListener
        private val index = index

        override fun onSelect(title: String, position: Int) {
            titleTextView.setText(indicator.graphTypeItems.get(position).first)
            titleTextView.setTag(position + 8)
            tabClickListener.invoke(titleTextView, index)
        }
    }

    //根据graph type 计算顶部Tab所对应的rquest type
    fun getRequestType(view: View, position: Int): Int {
        // Positions outside 0..5 keep this value, which callers treat as "ignore".
        var requestType = Int.MIN_VALUE
        when (position) {
            0 -> {
                // The day tab passes its tag through (8, 9 or 10 once set) and gives -1 when it
                // has no tag. Positions 1 to 4 return fixed codes whatever the tag.
                requestType = if (view.getTag() is Int) (view.getTag()) as Int else -1
            }
            1 -> {
                requestType = -2
            }
            2 -> {
                requestType = 0
            }
            3 -> {
                requestType = 1
            }
            4 -> {
                requestType = 2
            }
            5 -> {
                // An untagged minute tab gives Int.MIN_VALUE, so no change is reported until a
                // period has been picked.
                requestType = if (view.getTag() is Int) (view.getTag()) as Int else Int.MIN_VALUE
            }
        }
        return requestType
    }

    fun selectGraphType(graphType: Int, isUSMarket: Boolean) {
        // For example, graphType 4 gives getMinuteItem(1), the 3- or 5-minute label, on the last
        // tab.
        if (GraphHelper.isMinuteType(graphType)) {
            // minute graph types start at 3, matching the minute popup positions
            updateTab(tabCount - 1, graphType, getMinuteItem(graphType - 3))
        } else if (isUSMarket && GraphHelper.isSecondType(graphType)) {
            // Second types update the day tab's title and tag on US markets only.
            updateTab(0, graphType, getGraphTypeTitle(graphType))
        } else {
            // Resets the US day tab to regular trading (9), so later day taps request 9 rather
            // than an old pre-market or after-hours tag.
            if (isUSMarket) {
                val title = getGraphTypeTitle(9)
                val tabView = getTabView(0)
                tabView.setTag(9)
                tabView.setText(title)
            }
            performTabClick(GraphHelper.getGraphUnitIndex(graphType))
        }
    }

    /**
     * The tag is set before getRequestType reads it. A null title keeps the current text.
     */
    fun updateTab(indicatorPosition: Int, graphType: Int, title: String?) {
        val tabView = getTabView(indicatorPosition)
        tabView.setTag(graphType)
        if (title != null) {
            tabView.setText(title)
        }
        scrollToTab(indicatorPosition)
        // For positions 1 to 4 the tag written above has no effect on the request type.
        val requestType = getRequestType(getTabView(indicatorPosition), indicatorPosition)
        if (requestType == Int.MIN_VALUE) {
            Logs.wtf("ignore invalid request type = %s", requestType)
        } else {
            onGraphIndicatorListener?.onGraphTypeChanged(requestType)
        }
    }

    fun showGraphTypePopup(titleTextView: TextView, tabClickListener: (View, Int) -> Unit, index: Int) {
        var hintList = mutableListOf<String>()
        graphTypeItems.forEach {
            hintList.add(it.second)
        }
        // Defaults to the regular-trading entry when the tab has no tag; tags 8..10 map to 0..2.
        var defaultSelected = 1
        if (titleTextView.getTag() is Int) {
            defaultSelected = titleTextView.getTag() as Int - 8
        }

        //选择日线/盘前/盘后下拉
        var listener = TitleClickListener(titleTextView, this, tabClickListener, index)
        var selectPopup = SelectPopup(context, hintList.toTypedArray(), defaultSelected, listener)
        selectPopup.showAtAnchor(titleTextView, 0, 0, Gravity.START or Gravity.TOP)
        selectPopup.setIndicatorGravity(Gravity.START)
    }

    fun showMinutePopup(titleTextView: TextView, tabClickListener: (View, Int) -> Unit, index: Int) {
        // Stays -1 without a tag; tags 3..7 map to positions 0..4.
        var defaultSelected = -1
        if (titleTextView.getTag() is Int) {
            defaultSelected = titleTextView.getTag() as Int - 3
        }
        //选择图形周期
        var listener = object : SelectPopup.OnSelectListener {
            override fun onSelect(title: String, position: Int) {
                val minuteItem = getMinuteItem(position)
                if (minuteItem != null) {
                    titleTextView.setText(minuteItem)
                }
                // The tag is stored even when getMinuteItem returns null, so the request still
                // goes out.
                titleTextView.setTag(position + 3)
                tabClickListener.invoke(titleTextView, index)
            }
        }
        // Reading minuteItems here rebuilds the labels using the listener's current answer.
        val selectPopup = SelectPopup(context, minuteItems, defaultSelected, listener)
        selectPopup.showAtAnchor(titleTextView, -50, 0, Gravity.START or Gravity.TOP)
    }

    /**
     * Passing null turns off all callbacks and makes the graphType checks see null.
     */
    fun setOnGraphIndicatorListener(listener: OnGraphIndicatorListener?) {
        onGraphIndicatorListener = listener
    }
}
