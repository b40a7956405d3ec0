/*
 * Shows an intraday minute chart for one stock and keeps it current from a view model. onCreate
 * reads the minute type from the arguments, and the lazily built view model's factory then uses
 * it. onStockInfoLoaded sets up the chart view (point count, axis labels, time format and
 * listeners) before handing the stock info to the view model. From onViewCreated, a full minute
 * list replaces the chart items, while each single latest minute either updates the last point or
 * appends a new one. Crosshair moves fill one shared row map that goes to a parent listener, and
 * the sub-chart indicator list lives in the shared ThemeHolder theme, which the delete and dialog
 * callbacks rewrite.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.chart.percentChange
import app.quote.QuoteCrossListener
import app.resources4.BindingVariableRes
import app.resources4.ResourceIdsOne
import app.resources4.ResourceIdsThree
import chart.indicator2.ThemeHolder
import techutil.isStudy
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.databinding.QuoteFragmentMinuteBinding
import cn.belnorex.quote.detail.data.CrossValue
import cn.belnorex.quote.detail.data.KTechChecked
import cn.belnorex.quote.detail.data.MinuteModel
import cn.belnorex.quote.detail.viewmodel.MinuteViewModel
import com.jalravex.chart.model.AverageCandleItem
import com.jalravex.chart.model.MinuteChartObservable
import com.jalravex.chart.model.MinuteChartType
import com.jalravex.chart.view.CrossChartView
import com.jalravex.chart.view.MinuteMainView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 分时页面
 */
class NewMinuteFragment : BaseStockDetailFragment<QuoteFragmentMinuteBinding>(BindingVariableRes.quoteMinute) {

    companion object

    /**
     * Stays -1 unless the arguments supply a value. -2 selects five-day mode for the point count,
     * the five-day flag and the skipped axis labels, while 8 and 10 pick the US-market point
     * counts and labels. It must be set before the view model is first created, because the
     * factory reads it.
     */
    private var minuteType: Int = -1
    
    // 创建 ViewModel，若其为 LifecycleObserver 则在创建后注册到生命周期
    private val minuteViewModel: MinuteViewModel by ViewModelLazy(
        MinuteViewModel::class,
        { viewModelStore },
        { MinuteViewModel.Companion.MinuteViewModelFactory(minuteType) }
    ).also { lazyModel ->
        lifecycleScope.launchWhenCreated {
            // Reading lazyModel.value here creates the view model once the lifecycle reaches
            // CREATED. That only happens after onCreate has run, so minuteType is already assigned
            // by then.
            if (lazyModel.value is LifecycleObserver) {
                lifecycle.addObserver(lazyModel.value)
            }
        }
    }
    
    // 图表数据对象
    private val chartObservable = MinuteChartObservable()

    /**
     * A linked map keeps insertion order, so the parent always gets the rows in this order. Every
     * row starts as "--" in the default colour. The cross listener changes these same CrossValue
     * objects in place, and because the keys are localized strings, every lookup must use the same
     * getStringValue calls.
     */
    private val crossValues = linkedMapOf<String, CrossValue>().apply {
        this[getStringValue(ResourceIdsThree.price)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
        this[getStringValue(ResourceIdsThree.changeRate)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
        this[getStringValue(ResourceIdsThree.turnover)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
        this[getStringValue(ResourceIdsThree.average)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
        this[getStringValue(ResourceIdsThree.change)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
        this[getStringValue(ResourceIdsThree.volume)] = CrossValue("--", getColorValue(ResourceIdsOne.defaultColor))
    }
    
    /**
     * Both observers are bound to viewLifecycleOwner, so this has to run once the view exists, as
     * onViewCreated does.
     */
    private fun observeData() {
        // 观察分时列表数据
        minuteViewModel.minuteList.observe(viewLifecycleOwner) { list ->
            onMinuteListChanged(list)
        }

        // 观察最新分时数据
        minuteViewModel.latestMinute.observe(viewLifecycleOwner) { latestMinute ->
            onMinuteModelChanged(latestMinute)
        }
    }

    /**
     * A null list is ignored and the spinner stays. Any non-null list, even an empty one, hides
     * the spinner and replaces every chart item in one call.
     */
    private fun onMinuteListChanged(minuteList: List<MinuteModel>?) {
        minuteList?.let { list ->
            binding.loadingProgress.isIndeterminate = false
            binding.loadingProgress.visibility = View.GONE
            // 单次更新所有数据
            chartObservable.replaceItems(list)
        }
    }
    
    /**
     * Times are grouped into whole minutes by dividing by 60000. With a last time of 120000, a new
     * time of 150000 falls in the same bucket 2 and replaces the last item. A new time of 185000
     * falls in bucket 3 and is appended. A new time of 50000 falls in bucket 0 and is dropped.
     * When the chart is empty, the item is appended.
     */
    private fun onMinuteModelChanged(latestMinute: MinuteModel?) {
        latestMinute?.let {
            val lastTime = chartObservable.items.lastOrNull()?.iTime()
            if (lastTime == null) {
                Logs.debug("onTopicCallBack minute lastTime == null 新增操作")
                chartObservable.appendItems(mutableListOf(it))
            } else {
                if (lastTime / 60000 == it.iTime() / 60000) {
                    Logs.debug("onTopicCallBack minute 更新操作 $it")
                    chartObservable.setItem(chartObservable.items.size - 1, it)
                } else if (it.iTime() / 60000 > lastTime / 60000) {
                    Logs.debug("onTopicCallBack minute 新增操作 $it")
                    chartObservable.appendItems(mutableListOf(it))
                }
            }
        }
    }

    /**
     * Nothing happens if the main chart view is null. Five-day mode is on only when minuteType is
     * -2.
     */
    private fun applyFiveDayFlag() {
        (binding.minute.mainChartView as MinuteMainView?)?.setFiveDayMinute(minuteType == -2)
    }

    override fun onStockInfoLoaded(baseStockInfo: BaseStockInfo) {
        // The chart is configured before the view model gets the stock, so any data the view model
        // then emits goes into an observable that is already attached.
        setupChart(baseStockInfo)
        // 更新ViewModel中的股票信息
        minuteViewModel.updateStock(baseStockInfo)
    }

    override fun onStockLoaded(stock: Stock) {
        handleStock(stock)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate so the value is in place before the lifecycle reaches
        // CREATED and the view model is built.
        minuteType = arguments?.getInt("MINUTE_TYPE", -1) ?: minuteType
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private fun handleStock(stock: Stock) {
    }
    
    // 五日数据点数
    private fun getFiveDayPointNum(marketCode: String): Int {
        // HK is checked first, then US, and every other market uses the default five-day count.
        return if (StockUtils.isHKMarket(marketCode)) {
            MinuteChartType.HK_FIVE_DAY.pointNum
        } else if (StockUtils.isUSMarket(marketCode)) {
            MinuteChartType.US_FIVE_DAY.pointNum
        } else {
            MinuteChartType.FIVE_DAY.pointNum
        }
    }
    
    /**
     * This formats each crosshair item's time for the parent listener, using Locale.CHINA whatever
     * the device locale is.
     */
    val timeFormat = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)
    
    // 单日数据点数
    private fun getOneDayPointNum(marketCode: String, stkType: Int, isDark: Boolean): Int {
        // For HK, isDark picks between two point counts. For US, minuteType picks the count, with
        // anything other than 8 or 10 using the regular one.
        return if (StockUtils.isHKMarket(marketCode)) {
            if (isDark) {
                MinuteChartType.ANPAN_ONE_DAY.pointNum
            } else {
                MinuteChartType.HK_ONE_DAY.pointNum
            }
        } else if (StockUtils.isUSMarket(marketCode)) {
            when (minuteType) {
                8 -> MinuteChartType.US_ONE_DAY_BEFORE.pointNum
                10 -> MinuteChartType.US_ONE_DAY_AFTER.pointNum
                else -> MinuteChartType.US_ONE_DAY.pointNum
            }
        } else {
            MinuteChartType.ONE_DAY.pointNum
        }
    }
    
    /**
     * Returns three axis labels: start, middle and end. For HK stkType 201 and 202 the middle
     * label is empty, and some middle labels hold two times separated by a slash.
     */
    fun getXTimeArray(marketCode: String, stkType: Int, isDark: Boolean): Array<String> {
        return if (StockUtils.isHKMarket(marketCode)) {
            when (stkType) {
                201 -> arrayOf("16:15", "", "18:30")
                202 -> arrayOf("14:15", "", "16:30")
                else -> arrayOf("09:30", "12:00/13:00", "16:00")
            }
        } else if (StockUtils.isUSMarket(marketCode)) {
            when (minuteType) {
                8 -> arrayOf("04:00", "07:00", "09:30")
                10 -> arrayOf("16:00", "18:00", "20:00")
                else -> arrayOf("09:30", "12:30", "16:00")
            }
        } else {
            arrayOf("09:30", "11:30/13:00", "15:00")
        }
    }

    private fun setupChart(baseStockInfo: BaseStockInfo) {
        // Looks first at the direct parent and then at the grandparent. When neither implements
        // QuoteCrossListener, crosshair values are still computed but go nowhere.
        val mOnCrossListener = when {
            parentFragment is QuoteCrossListener -> parentFragment as QuoteCrossListener
            parentFragment?.parentFragment is QuoteCrossListener -> requireParentFragment().parentFragment as QuoteCrossListener
            else -> null
        }

        // The sub-chart count comes from the shared theme, so it matches whatever indicators an
        // earlier screen left selected.
        binding.minute.subChartSize = ThemeHolder.theme.subChartTypes.size
        binding.minute.dataChartObservable = chartObservable

        // This is posted to the view's queue so it runs on a later main-thread turn, not inline
        // during setup.
        binding.minute.post { applyFiveDayFlag() }

        binding.minute.screenCount = (
            if (minuteType == -2) {
                getFiveDayPointNum(baseStockInfo.marketCode)
            } else {
                // A stockType that is not numeric parses to 0, which only affects the HK label
                // choice for 201 and 202.
                getOneDayPointNum(baseStockInfo.marketCode, baseStockInfo.stockType.toIntOrNull() ?: 0, false)
            }
        )
        
        // In five-day mode no axis labels are set here, so the chart keeps whatever it already
        // had.
        if (minuteType != -2) {
            binding.minute.xTimeArry = (
                getXTimeArray(baseStockInfo.marketCode, baseStockInfo.stockType.toIntOrNull() ?: 0, false)
            )
        }
        
        binding.minute.timeFormat = (
            if (StockUtils.isUSMarket(baseStockInfo.marketCode))
                DateUtils.DATE_TIME_SLASH_US
            else
                DateUtils.DATE_TIME_SLASH
        )

        binding.minute.mOnCrossListener = (object : CrossChartView.CrossListener<AverageCandleItem> {
            override fun onCrossChanged(item: AverageCandleItem) {
                Logs.debug("EthMinuteFragment  onCross : $item")
                crossValues[getStringValue(ResourceIdsThree.price)]?.value = item.iClose().toString()
                // The change is close minus iLast. Its sign picks the colour through
                // StockColorHelper, and while the fragment has no context the default colour is
                // used.
                val upDown = item.iClose() - item.iLast()
                val color = context?.let {
                    StockColorHelper.getDoubleChangeColor(it, upDown.toDouble())
                } ?: getColorValue(ResourceIdsOne.defaultColor)

                crossValues[getStringValue(ResourceIdsThree.changeRate)]?.color = color
                crossValues[getStringValue(ResourceIdsThree.change)]?.color = color
                // The change rate and change rows share the same colour. The change is formatted
                // with the argument 3, and "--" is the fallback.
                crossValues[getStringValue(ResourceIdsThree.changeRate)]?.value = percentChange(item.iClose(), item.iLast())
                crossValues[getStringValue(ResourceIdsThree.change)]?.value = (
                    NumberFormatUtils.formatWithCachedFormatter(
                        3,
                        upDown.toDouble(),
                        "--"
                    )
                )
                // Volume and turnover show "--" whenever the fragment has no context, since
                // formatAmount needs one.
                crossValues[getStringValue(ResourceIdsThree.volume)]?.value = (context?.run {
                    NumberFormatUtils.formatAmount(this, item.iVolume(), LocaleUtils.getLocale())
                } ?: "--"
                )
                crossValues[getStringValue(ResourceIdsThree.average)]?.value = item.iAverage().toString()
                crossValues[getStringValue(ResourceIdsThree.turnover)]?.value = (
                    context?.run {
                        NumberFormatUtils.formatAmount(this, item.iTurnover(), LocaleUtils.getLocale())
                    } ?: "--"
                )

                // The same crossValues instance is passed on every move, so the receiver sees
                // later in-place changes to it.
                mOnCrossListener?.updateCrossValues(
                    timeFormat.format(item.iTime()),
                    crossValues
                )
            }

            // Releasing the crosshair only tells the parent to clear. The rows in crossValues keep
            // their last values.
            override fun onCrossReleased() {
                mOnCrossListener?.onClear()
            }
        })

        binding.minute.mOnTechDeleteListener = (object : CrossChartView.TechDeleteListener{
            override fun onDelete(mTechStyle: Int) {
                // Removes the first entry equal to mTechStyle from a copy and writes the copy back
                // to the shared theme, then resizes the chart to match.
                ThemeHolder.theme.subChartTypes =
                    ThemeHolder.theme.subChartTypes.toMutableList().apply { remove(mTechStyle) }
                        .toList()
                binding.minute.subChartSize = ThemeHolder.theme.subChartTypes.size
            }
        })
        binding.minute.mOnTechTitleClickListener = (object : CrossChartView.TechTitleClickListener{
            override fun onTitleClick(mTechStyle: Int, view: View) {
                Logs.debug("onTechClick mTechStyle:$mTechStyle")
                // Marks each available indicator as checked if it is already a sub-chart. The
                // dialog callback replaces the shared sub-chart list with the checked types in
                // dialog order, then resizes the chart.
                val checked = ThemeHolder.theme.techTypes.map { type ->
                    KTechChecked(type, isStudy(ThemeHolder.theme.subChartTypes, type))
                }
                KlineTechSelectDialogFragment(
                    "副图",
                    checked
                ) {
                    ThemeHolder.theme.subChartTypes =
                        it.filter { it.isChecked }.map { it.type }
                    binding.minute.subChartSize = ThemeHolder.theme.subChartTypes.size
                }.show(childFragmentManager, "minute tech")
            }
        })
    }
}
