/*
 * Hosts a chart area whose child fragment follows the checked button of a radio group. The
 * today-minute and multi-day-minute buttons show a NewMinuteFragment, and the day, week, month and
 * minute buttons show a NewKlineFragment. Each fragment is created once, keyed by its button's
 * integer tag, and then shown or hidden in one shared container. For US-market stocks, the
 * today-minute button takes its tag and text from a three-entry option table, set first from stock
 * info and then from each stock update's trading period. The minute button's tag comes from a
 * period menu, and two flags let a click on an already selected button open its menu.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import cn.belnorex.base.extension.getDrawableValue
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.middleware.helper.isUSMarket
import cn.belnorex.middleware.widget.SelectPopup
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.databinding.QuoteFragmentKlineMainBinding
import resources.Drawables
import resources.Ids
import resources.Layouts
import resources.Strings

class NewKlineMainFragment : BaseStockDetailFragment<QuoteFragmentKlineMainBinding>(Layouts.quote_fragment_kline_main) {
    // A click opens the period menu only when the button was already selected.
    private var minuteReady = false
    /**
     * Cleared whenever another chart is shown; set when stock info loads or the button is clicked,
     * and it also gates session updates in onStockLoaded.
     */
    private var todayMinuteReady = false
    /**
     * Index into todayMinuteOptions; starts at 1, the middle entry, until a session update or menu
     * choice replaces it.
     */
    var todayMinuteIndex = 1
    // Last market session index applied to the tab; -1 until the first stock update.
    private var lastMarketIndex = -1
    /**
     * Each entry holds the tag written to the today-minute button, its button label and its menu
     * label; array positions match menu positions and todayMinuteIndex.
     */
    private val todayMinuteOptions = arrayOf(
        Triple(8, getStringValue(Strings.pre_market), getStringValue(Strings.pre_market_option)),
        Triple(9, getStringValue(Strings.intraday), getStringValue(Strings.intraday_option)),
        Triple(10, getStringValue(Strings.after_hours), getStringValue(Strings.after_hours_option))
    )
    /**
     * Position chosen in the minute period menu, -1 until the first choice; while it is -1,
     * showing the minute chart opens the menu instead.
     */
    var minutePeriod: Int = -1

    /**
     * The today-minute chart is shown in both branches, but only US stocks first rewrite the
     * button's tag, so the child fragment key comes from the current option.
     */
    override fun onStockInfoLoaded(baseStockInfo: BaseStockInfo) {
        if (stockInfo?.marketCode.isUSMarket()) {
            binding.todayMinute.setCompoundDrawablesWithIntrinsicBounds(
                null, null, getDrawableValue(Drawables.today_minute_dropdown), null
            )
            // Only the tag and button label are taken; the menu label is used by
            // showTodayMinuteMenu.
            val (type, titleString) = todayMinuteOptions[todayMinuteIndex]
            binding.todayMinute.tag = type
            binding.todayMinute.text = titleString
            showChartFragment(Ids.today_minute)
        } else {
            showChartFragment(Ids.today_minute)
        }
        // Marks the button as selected, so a later click opens its menu and stock updates may
        // switch the session.
        todayMinuteReady = true
    }

    override fun onStockLoaded(stock: Stock) {
        if (stockInfo?.marketCode.isUSMarket()) {
            // Current US trading period code to option index
            val index = when (stock.field_curr_us_period) {
                "0" -> 0
                "1" -> 2
                else -> 1
            }
            // Only update while the today-minute chart is showing and the market session has
            // changed; otherwise the tab keeps its last choice.
            if (todayMinuteReady && index != lastMarketIndex) {
                lastMarketIndex = index
                todayMinuteIndex = index
                val (type, titleString) = todayMinuteOptions[todayMinuteIndex]
                binding.todayMinute.tag = type
                binding.todayMinute.text = titleString
                showChartFragment(Ids.today_minute)
            }
        }
    }

    /**
     * List order equals menu positions, so minutePeriod indexes it; each pair is a chart tag and a
     * label formatted with 1, 5, 15, 30 or 60.
     */
    private fun buildMinutePeriods() = arrayOf(
        3 to getFormattedString(Strings.minute_period_format, 1),
        4 to getFormattedString(Strings.minute_period_format, 5),
        5 to getFormattedString(Strings.minute_period_format, 15),
        6 to getFormattedString(Strings.minute_period_format, 30),
        7 to getFormattedString(Strings.minute_period_format, 60)
    )

    private fun showMinutePeriodMenu(anchorView: TextView) {
        // Picking position 2, for example, stores 2, labels the button with the 15-minute text,
        // sets tag 5, then reruns showChartFragment, which now passes the period check.
        val popup = SelectPopup(
            anchorView.context,
            buildMinutePeriods().map { it.second }.toTypedArray(),
            minutePeriod,
            object : SelectPopup.OnSelectListener {
                override fun onSelect(title: String, position: Int) {
                    minutePeriod = position
                    anchorView.text = buildMinutePeriods()[position].second
                    anchorView.tag = buildMinutePeriods()[position].first
                    showChartFragment(Ids.minute)
                }
            })
        popup.showAsDropDown(anchorView, -50, 20)
    }

    private fun showTodayMinuteMenu(anchorView: TextView) {
        val popup = SelectPopup(
            anchorView.context,
            todayMinuteOptions.map { it.third }.toTypedArray(),
            todayMinuteIndex,
            object : SelectPopup.OnSelectListener {
                override fun onSelect(title: String, position: Int) {
                    todayMinuteIndex = position
                    anchorView.text = todayMinuteOptions[position].second
                    anchorView.tag = todayMinuteOptions[position].first
                    showChartFragment(Ids.today_minute)
                }
            })
        popup.showAsDropDown(anchorView, 0, 20)
        popup.setIndicatorGravity(Gravity.START)
    }

    private fun showChartFragment(id: Int) {
        // The tag read here is whatever the menus last wrote; it names the child fragment and goes
        // into its arguments, so each distinct tag gets its own kept instance.
        val tag = binding.klineIndicator.findViewById<RadioButton>(id).tag.toString().toInt()
        // Leaving a button clears its ready flag, so coming back to it takes one selecting click
        // before its menu opens again.
        if (id != Ids.today_minute) {
            todayMinuteReady = false
        }
        if (id != Ids.minute) {
            minuteReady = false
        } else if (minutePeriod == -1 || tag == -5) {
            showMinutePeriodMenu(binding.minute)
            return
        }
        if (id == Ids.today_minute || id == Ids.multi_day_minute) {
            val container = Ids.chart_container
            val childFragmentName = "MinuteFragment $tag"
            val transaction = childFragmentManager.beginTransaction()
            val find = childFragmentManager.findFragmentByTag(childFragmentName)
            // A fragment found by tag is reused with its state; only a missing one is created.
            if (find != null) {
                transaction.show(find)
            } else {
                val fragment = NewMinuteFragment()
                fragment.arguments = Bundle().apply { putInt("MINUTE_TYPE", tag) }
                transaction.add(container, fragment, childFragmentName)
                transaction.show(fragment)
            }
            // Hides every other child in the same container, so one chart is visible; fragments in
            // other containers are left alone.
            childFragmentManager.fragments.forEach { f ->
                if (f.id == container && f.tag != childFragmentName && !f.isDetached) {
                    transaction.hide(f)
                }
            }
            // Runs the transaction at once, even after state is saved, so later lookups by tag
            // already see it.
            transaction.commitNowAllowingStateLoss()
        } else if (id == Ids.day_kline || id == Ids.week_kline || id == Ids.month_kline || id == Ids.minute) {
            val container = Ids.chart_container
            val childFragmentName = "KlineFragment $tag"
            val transaction = childFragmentManager.beginTransaction()
            val find = childFragmentManager.findFragmentByTag(childFragmentName)
            if (find != null) {
                transaction.show(find)
            } else {
                val fragment = NewKlineFragment()
                fragment.arguments = Bundle().apply { putInt("KLINE_TYPE", tag) }
                transaction.add(container, fragment, childFragmentName)
                transaction.show(fragment)
            }
            childFragmentManager.fragments.forEach { f ->
                if (f.id == container && f.tag != childFragmentName && !f.isDetached) {
                    transaction.hide(f)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking a button switches the chart; the click listeners below decide through their
        // ready flags whether a menu opens.
        binding.klineIndicator.setOnCheckedChangeListener { _, checkedId ->
            showChartFragment(checkedId)
        }
        binding.todayMinute.setOnClickListener {
            // Only US stocks have a session menu; other markets just mark the button as selected.
            if (stockInfo?.marketCode.isUSMarket() && todayMinuteReady) {
                showTodayMinuteMenu(binding.todayMinute)
            }
            todayMinuteReady = true
        }
        binding.minute.setOnClickListener {
            if (minuteReady) {
                showMinutePeriodMenu(binding.minute)
            }
            minuteReady = true
        }
    }
}
