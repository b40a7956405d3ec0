/*
 * Renders a crypto money-flow breakdown: eight order-size flows (super-large, large, mid and small
 * orders, each split into inflow and outflow) as value/percent labels and progress bars, plus the
 * two totals, a net-flow donut ring and a data timestamp. Construction inflates the binding,
 * resolves the theme colours into `rainbowColorArray` and the bar tints, wires the period segments
 * and zeroes every label. `setData` then fills everything from one `CryptoFlowDistributionModel`,
 * or falls back to the zeroed state when the model or its `ts` is missing. `showEmptyState` is the
 * opposite switch: it hides the main content and shows the failure view. The selected `period`
 * string is shared by the segment control, the registered `TypeSelectListener` and
 * `ChartHelper.setupStateViews`.
 */
package cn.belnorex.va.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import ba.ChangePctLabels
import ba.ColorPicker
import ba.ColorRes2
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.va.CryptoFlowDistributionModel
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.va.databinding.VaLayoutFlowDistributionBinding
import app.chart.mapper.ChartHelper
import app.chart.mapper.TypeSelectListener
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil
import com.github.mikephil.charting.data.PieData

/**
 * Vertical container whose whole content comes from `VaLayoutFlowDistributionBinding`. Callers
 * register a period listener, then push models through `setData` or call `showEmptyState`.
 */
class FlowDistributionLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initialisers run in declaration order before `init`, so the binding already exists
     * when `init` touches its views. The inflated views are added with this layout as their
     * parent.
     */
    private val binding: VaLayoutFlowDistributionBinding =
        VaLayoutFlowDistributionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every timestamp is formatted in the fixed GMT+8 zone, whatever the device zone is, to match
     * the "(UTC+8)" suffix added in `setDataTime`.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT+8")
    }
    /**
     * Starts as "1m", the same value segment 0 and the fallback branch produce, so the default
     * matches the first segment.
     */
    private var period = "1m"
    /**
     * Stays null until `setOnPeriodSelectedListener` is called. The calls made during `init`
     * therefore always receive null here.
     */
    private var periodListener: TypeSelectListener? = null

    /**
     * The order matters: `applyColors` assigns the lateinit `rainbowColorArray` that
     * `bindRainbowRing` reads later. `resetValues` comes last so the labels start at 0.00 with
     * theme colours.
     */
    init {
        orientation = VERTICAL
        
        setupListeners(context)
        applyColors(context)
        setupSegmentControl(context)
        // Initialize numbers/colors for current theme
        resetValues()
    }

    /**
     * The hint icon opens an explanation dialog through `HintClickListener`, which drops repeated
     * taps.
     */
    private fun setupListeners(context: Context) {
        // 点击提示图标弹出说明
        binding.vNetMoneyFlowHint.setOnClickListener(
            HintClickListener(
                binding.vNetMoneyFlowHint,
                context
            )
        )

        // Hands the empty/failed state view the current listener and period.
        // `setOnPeriodSelectedListener` and each segment change repeat this call with fresh
        // values.
        ChartHelper.setupStateViews(
            binding.flowDistributionEmpty,
            periodListener,
            period
        )
    }

    /**
     * Turns four primary/secondary colour pairs into the ring slice colours, the legend icons and
     * the bar tints. Which member of a pair means inflow depends on the market colour convention.
     */
    private fun applyColors(context: Context) {
        val xloIn = ContextCompat.getColor(context, ColorRes2.flow_xlo_primary)
        val xloOut = ContextCompat.getColor(context, ColorRes2.flow_xlo_secondary)
        val loIn = ContextCompat.getColor(context, ColorRes2.flow_lo_primary)
        val loOut = ContextCompat.getColor(context, ColorRes2.flow_lo_secondary)
        val moIn = ContextCompat.getColor(context, ColorRes2.flow_mo_primary)
        val moOut = ContextCompat.getColor(context, ColorRes2.flow_mo_secondary)
        val soIn = ContextCompat.getColor(context, ColorRes2.flow_so_primary)
        val soOut = ContextCompat.getColor(context, ColorRes2.flow_so_secondary)

        val xloColors = Pair(xloIn, xloOut)
        val loColors = Pair(loIn, loOut)
        val moColors = Pair(moIn, moOut)
        val soColors = Pair(soIn, soOut)

        // When `isGreenUpRedDown` is true, outflow takes `first` and inflow takes `second`;
        // otherwise the roles swap. The ring array lists the four outflow colours
        // (super-large→small) and then the four inflow colours (small→super-large). Index `i` here
        // must keep matching index `i` of `computeRatios`.
        val isGreenUpRedDown = StockColorHelper.isGreenUpRedDown()

        // 彩虹环颜色顺序与 computeRatios 一致：先流出（超大→小），后流入（小→超大）
        rainbowColorArray = if (isGreenUpRedDown) {
            // Green-up convention: the first four entries are `.first` colours (outflow) and the
            // last four are `.second` (inflow).
            intArrayOf(
                xloColors.first, loColors.first, moColors.first, soColors.first,
                soColors.second, moColors.second, loColors.second, xloColors.second
            )
        } else {
            // Red-up convention: the same slot order with the pair members swapped.
            intArrayOf(
                xloColors.second, loColors.second, moColors.second, soColors.second,
                soColors.first, moColors.first, loColors.first, xloColors.first
            )
        }
        
        // 根据大盘颜色设置选择流入、流出的颜色
        val inColor = if (isGreenUpRedDown) {
            { colors: Pair<Int, Int> -> colors.second }
        } else {
            { colors: Pair<Int, Int> -> colors.first }
        }
        // Mirrors `inColor`. Between them, each pair member goes to exactly one direction in both
        // conventions.
        val outColor = if (isGreenUpRedDown) {
            { colors: Pair<Int, Int> -> colors.first }
        } else {
            { colors: Pair<Int, Int> -> colors.second }
        }
        
        // 设置标签图标颜色
        binding.vInflowXloIcon.setBackgroundColor(inColor.invoke(xloColors))
        binding.vInflowLoIcon.setBackgroundColor(inColor.invoke(loColors))
        binding.vInflowMoIcon.setBackgroundColor(inColor.invoke(moColors))
        binding.vInflowSoIcon.setBackgroundColor(inColor.invoke(soColors))
        binding.vOutflowXloIcon.setBackgroundColor(outColor.invoke(xloColors))
        binding.vOutflowLoIcon.setBackgroundColor(outColor.invoke(loColors))
        binding.vOutflowMoIcon.setBackgroundColor(outColor.invoke(moColors))
        binding.vOutflowSoIcon.setBackgroundColor(outColor.invoke(soColors))

        // Inflow bars use the inflow drawable and outflow bars the outflow drawable. Each call
        // builds its own mutated copy, so the eight tints don't overwrite each other.
        tintProgressBar(binding.pbInflowXloValue, inColor.invoke(xloColors), true)
        tintProgressBar(binding.pbInflowLoValue, inColor.invoke(loColors), true)
        tintProgressBar(binding.pbInflowMoValue, inColor.invoke(moColors), true)
        tintProgressBar(binding.pbInflowSoValue, inColor.invoke(soColors), true)
        tintProgressBar(binding.pbOutflowXloValue, outColor.invoke(xloColors), false)
        tintProgressBar(binding.pbOutflowLoValue, outColor.invoke(loColors), false)
        tintProgressBar(binding.pbOutflowMoValue, outColor.invoke(moColors), false)
        tintProgressBar(binding.pbOutflowSoValue, outColor.invoke(soColors), false)
        
        // 设置数值文本颜色
        binding.tvInflowXloValue.setTextColor(StockColorHelper.getFallColor(context))
        // Inflow values take the fall colour and outflow values the rise colour, fixed here and
        // not re-evaluated per model.
        binding.tvInflowLoValue.setTextColor(StockColorHelper.getFallColor(context))
        binding.tvInflowMoValue.setTextColor(StockColorHelper.getFallColor(context))
        binding.tvInflowSoValue.setTextColor(StockColorHelper.getFallColor(context))
        binding.tvOutflowXloValue.setTextColor(StockColorHelper.getRiseColor(context))
        binding.tvOutflowLoValue.setTextColor(StockColorHelper.getRiseColor(context))
        binding.tvOutflowMoValue.setTextColor(StockColorHelper.getRiseColor(context))
        binding.tvOutflowSoValue.setTextColor(StockColorHelper.getRiseColor(context))
    }

    /**
     * Wraps the existing segment buttons in `segmentControlTime`. The listener below keeps
     * `period` in step with the selected position.
     */
    private fun setupSegmentControl(context: Context) {
        val segmentedControl = SegmentedControl(context)
        segmentedControl.setupSegmentButtons(binding.segmentControlTime)
        segmentedControl.setOnSegmentSelectedListener(object :
            SegmentedControl.OnSegmentSelectedListener {
            override fun onSegmentSelected(position: Int) {
                // Positions 0–4 map to "1m", "15m", "60m", "1d" and "5d". Any other index falls
                // back to "1m".
                period = when (position) {
                    0 -> "1m"
                    1 -> "15m"
                    2 -> "60m"
                    3 -> "1d"
                    4 -> "5d"
                    else -> "1m"
                }
                // The listener is told first, then the state views are refreshed with the same new
                // period.
                periodListener?.onTypeSelected(period)
                ChartHelper.setupStateViews(
                    binding.flowDistributionEmpty,
                    periodListener,
                    period
                )
            }
        })
    }

    /**
     * Eight ring colours, indexed like the list from `computeRatios`. They are assigned only in
     * `applyColors`, so reading them before `init` finishes would throw.
     */
    private lateinit var rainbowColorArray: IntArray

    /**
     * Main entry for new data: it either resets to zeros or binds every section from the same
     * model.
     */
    fun setData(data: CryptoFlowDistributionModel?) {
        // A null model, null `ts` or `ts == 0` counts as no data. Only labels, bars and time are
        // zeroed; the ring and the empty-view visibility stay as they were.
        if (data == null || data.ts == null || data.ts == 0L) {
            resetValues()
            return
        }

        // Clears any loading, empty or failed overlay and swaps the state view for `llMainFlow`,
        // the reverse of `showEmptyState`.
        binding.flowDistributionEmpty.hideLoading()
        binding.flowDistributionEmpty.hideEmptyView()
        binding.flowDistributionEmpty.scheduleHideFailed()
        binding.flowDistributionEmpty.visibility = GONE
        binding.llMainFlow.visibility = VISIBLE
        // `ts` is known non-null and non-zero here, so the time branch runs unless formatting
        // throws.
        setDataTime(data.ts)
        // 设置流入流出进度条和数字
        bindInflowBars(data)
        bindOutflowBars(data)
        // 设置总流入流出
        bindTotals(data)
        // 设置彩虹环
        bindRainbowRing(data)
    }

    /**
     * 设置数据更新时间显示
     * @param timestamp 接口返回的数据时间戳（毫秒），null 或不大于 0 时显示 "--/--/--"
     */
    @SuppressLint("SetTextI18n")
    fun setDataTime(timestamp: Long?) {
        // Example: `timestamp` 0 or negative shows "--/--/--". A positive millisecond value shows
        // "yyyy/MM/dd HH:mm:ss (UTC+8)" in the GMT+8 zone. Any exception from formatting also
        // falls back to the placeholder.
        try {
            if (timestamp != null && timestamp > 0) {
                val dateStr = dateFormat.format(Date(timestamp))
                binding.tvVaDataTime.text = "$dateStr (UTC+8)"
            } else {
                binding.tvVaDataTime.text = "--/--/--"
            }
        } catch (_: Exception) {
            binding.tvVaDataTime.text = "--/--/--"
        }
    }

    /**
     * Stores the listener and at once re-runs `setupStateViews`, because the calls made during
     * `init` only had a null listener.
     */
    fun setOnPeriodSelectedListener(listener: TypeSelectListener?) {
        this.periodListener = listener
        ChartHelper.setupStateViews(
            binding.flowDistributionEmpty,
            periodListener,
            period
        )
    }

    /**
     * Missing fields count as 0.0. Labels divide by the combined in+out total, while bars divide
     * by the inflow total only. Example: `xloIn` 50, `totalIn` 100, `totalOut` 100 gives the label
     * "25.00%" and a bar at 50.
     */
    private fun bindInflowBars(data: CryptoFlowDistributionModel) {
        val xloIn = data.superLargeOrderIn ?: 0.0
        val loIn = data.largeOrderIn ?: 0.0
        val moIn = data.midOrderIn ?: 0.0
        val soIn = data.smallOrderIn ?: 0.0
        val totalIn = data.totalIn ?: 0.0
        val totalOut = data.totalOut ?: 0.0
        val totalCombined = totalIn + totalOut

        setValueAndPercent(binding.tvInflowXloValue, binding.tvInflowXloPercent, xloIn, totalCombined)
        setValueAndPercent(binding.tvInflowLoValue, binding.tvInflowLoPercent, loIn, totalCombined)
        setValueAndPercent(binding.tvInflowMoValue, binding.tvInflowMoPercent, moIn, totalCombined)
        setValueAndPercent(binding.tvInflowSoValue, binding.tvInflowSoPercent, soIn, totalCombined)

        // 进度条基于总流入计算
        if (totalIn > 0) {
            // `ceil` rounds any positive share up to at least 1. Example: 1 of 300 is 0.33%, which
            // becomes 1. The four bars can therefore add up to as much as 103.
            binding.pbInflowXloValue.progress = ceil((xloIn / totalIn) * 100).toInt()
            binding.pbInflowLoValue.progress = ceil((loIn / totalIn) * 100).toInt()
            binding.pbInflowMoValue.progress = ceil((moIn / totalIn) * 100).toInt()
            binding.pbInflowSoValue.progress = ceil((soIn / totalIn) * 100).toInt()
        } else {
            // A zero or negative inflow total would make the division meaningless, so all bars
            // drop to 0.
            binding.pbInflowXloValue.progress = 0
            binding.pbInflowLoValue.progress = 0
            binding.pbInflowMoValue.progress = 0
            binding.pbInflowSoValue.progress = 0
        }
    }

    /**
     * Outflow counterpart of `bindInflowBars`: labels use the combined total, bars use `totalOut`.
     */
    private fun bindOutflowBars(data: CryptoFlowDistributionModel) {
        val xloOut = data.superLargeOrderOut ?: 0.0
        val loOut = data.largeOrderOut ?: 0.0
        val moOut = data.midOrderOut ?: 0.0
        val soOut = data.smallOrderOut ?: 0.0
        val totalOut = data.totalOut ?: 0.0
        val totalIn = data.totalIn ?: 0.0
        val totalCombined = totalIn + totalOut

        setValueAndPercent(binding.tvOutflowXloValue, binding.tvOutflowXloPercent, xloOut, totalCombined)
        setValueAndPercent(binding.tvOutflowLoValue, binding.tvOutflowLoPercent, loOut, totalCombined)
        setValueAndPercent(binding.tvOutflowMoValue, binding.tvOutflowMoPercent, moOut, totalCombined)
        setValueAndPercent(binding.tvOutflowSoValue, binding.tvOutflowSoPercent, soOut, totalCombined)

        // 进度条基于总流出计算
        if (totalOut > 0) {
            // Same round-up rule as the inflow bars. Example: 40 of 120 is 33.33%, which becomes
            // 34.
            binding.pbOutflowXloValue.progress = ceil((xloOut / totalOut) * 100).toInt()
            binding.pbOutflowLoValue.progress = ceil((loOut / totalOut) * 100).toInt()
            binding.pbOutflowMoValue.progress = ceil((moOut / totalOut) * 100).toInt()
            binding.pbOutflowSoValue.progress = ceil((soOut / totalOut) * 100).toInt()
        } else {
            binding.pbOutflowXloValue.progress = 0
            binding.pbOutflowLoValue.progress = 0
            binding.pbOutflowMoValue.progress = 0
            binding.pbOutflowSoValue.progress = 0
        }
    }

    /**
     * Configures the donut and its two-line centre text, then fills the slices from
     * `computeRatios`. Without any flow it draws one full grey-toned ring instead.
     */
    @SuppressLint("ResourceAsColor")
    private fun bindRainbowRing(data: CryptoFlowDistributionModel) {
        val totalIn = data.totalIn ?: 0.0
        val totalOut = data.totalOut ?: 0.0
        val totalCombined = totalIn + totalOut

        // 配置彩虹环视图
        binding.rbrRainbowRing.apply {
            setDrawHoleEnabled(true)
            holeRadius = 75f
            setHoleColor(android.R.color.transparent)
            
            // 设置中心文本
            val netValue = totalIn - totalOut
            // Net flow is `totalIn - totalOut`. Example: 300 in and 100 out gives 200, shown with
            // a "+" prefix and the net-inflow label.
            var netValueStr = NumberFormatUtils.formatFixedPlaces(netValue, 2, true)
            
            // The sign of the comparison picks the colour: the theme colour when equal, otherwise
            // the resource `getChangeColorResAlt` returns for a positive or negative result.
            val compareResult = totalIn.compareTo(totalOut)
            val textColor = if (compareResult == 0) {
                SkinColorHelper.getBackgroundColor(context)
            } else {
                ContextCompat.getColor(context, 
                    StockColorHelper.getChangeColorResAlt(compareResult)
                )
            }
            // A tie shows the net-inflow label with no sign. Only a positive net gets an explicit
            // "+".
            val subText = if (compareResult == 0) {
                context.getString(ChangePctLabels.net_inflow)
            } else if (compareResult > 0) {
                netValueStr = "+$netValueStr"
                context.getString(ChangePctLabels.net_inflow)
            } else {
                context.getString(ChangePctLabels.net_outflow)
            }
            
            // `netValueStr.length` is the index of the newline, so the value spans `[0, length)`
            // and the label spans `[length + 1, end)`. The newline itself stays unstyled.
            val centerText = SpannableString("$netValueStr\n$subText")
            
            // 净值使用涨跌色，标签使用主题色
            try {
                // The value part gets the change colour at 14sp. Example: "+200.00" has length 7,
                // so the newline is at index 7 and the label begins at 8.
                centerText.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    netValueStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val netFontSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f,
                    context.resources.displayMetrics
                ).toInt()
                centerText.setSpan(
                    AbsoluteSizeSpan(netFontSizePx),
                    0,
                    netValueStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                
                // The label part uses the theme colour at 12sp. If any span call throws, the text
                // is still set, only unstyled.
                centerText.setSpan(
                    ForegroundColorSpan(SkinColorHelper.getBackgroundColor(context)),
                    netValueStr.length + 1,
                    centerText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val subFontSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f,
                    context.resources.displayMetrics
                ).toInt()
                centerText.setSpan(
                    AbsoluteSizeSpan(subFontSizePx),
                    netValueStr.length + 1,
                    centerText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (_: Exception) {
            }
            
            // The chart is display-only: no entry labels, legend, description or touch handling.
            setCenterText(centerText)
            setDrawEntryLabels(false)
            legend.isEnabled = false
            description.isEnabled = false
            setTouchEnabled(false)
        }

        // Slices are drawn only when the combined flow is positive; otherwise the `else` branch
        // shows a single placeholder ring.
        if (totalCombined > 0) {
            val entries = mutableListOf<PieEntry>()
            val colors = mutableListOf<Int>()

            // 各扇区占总流入流出之和的比例
            val percentages = computeRatios(data)

            // 只添加非零扇区
            for (i in percentages.indices) {
                // Zero or negative ratios are skipped. `colors` is appended in the same step as
                // `entries`, so each kept slice keeps the colour of its original index.
                if (percentages[i] > 0f) {
                    entries.add(PieEntry(percentages[i] * 100))
                    // Example: with a combined total of 100 and `superLargeOrderOut` 10, index 0
                    // gives 0.1, which becomes a 10f slice in `rainbowColorArray[0]`.
                    colors.add(rainbowColorArray[i])
                }
            }

            // When every ratio is non-positive, the chart keeps whatever data it already had.
            if (entries.isNotEmpty()) {
                val dataSet = PieDataSet(entries, "")
                dataSet.colors = colors
                dataSet.sliceSpace = 0f
                dataSet.setDrawValues(false)

                binding.rbrRainbowRing.data = PieData(dataSet)
                // 启用动画
                binding.rbrRainbowRing.animateXY(1000, 1000)
                binding.rbrRainbowRing.invalidate()
            }
        } else {
            // 无数据时绘制完整圆环
            val entries = mutableListOf<PieEntry>()
            // A single 100f entry fills the whole circle in the down colour as a no-data ring.
            entries.add(PieEntry(100f))

            val dataSet = PieDataSet(entries, "")
            dataSet.colors = listOf(SkinColorHelper.getDownColor(context))
            dataSet.sliceSpace = 0f
            dataSet.setDrawValues(false)

            binding.rbrRainbowRing.data = PieData(dataSet)
            binding.rbrRainbowRing.invalidate()
        }
    }

    /**
     * Divides each of the eight flows by in+out, in the order outflow super-large→small, then
     * inflow small→super-large, to match `rainbowColorArray`. Example: `totalIn` 60, `totalOut`
     * 40, `smallOrderIn` 20 puts 0.2 at index 4.
     */
    private fun computeRatios(
        data: CryptoFlowDistributionModel
    ): List<Float> {
        // 总流入和流出
        val totalIn = data.totalIn ?: 0.0
        val totalOut = data.totalOut ?: 0.0
        val total = (totalIn + totalOut)
        val list = mutableListOf<Float>()
        // A non-positive total returns an empty list, so no slices are added. Missing fields
        // contribute 0.
        if (total > 0) {
            // 流出
            list.add(((data.superLargeOrderOut ?: 0.0) / total).toFloat())
            list.add(((data.largeOrderOut ?: 0.0) / total).toFloat())
            list.add(((data.midOrderOut ?: 0.0) / total).toFloat())
            list.add(((data.smallOrderOut ?: 0.0) / total).toFloat())
            // 流入
            list.add(((data.smallOrderIn ?: 0.0) / total).toFloat())
            list.add(((data.midOrderIn ?: 0.0) / total).toFloat())
            list.add(((data.largeOrderIn ?: 0.0) / total).toFloat())
            list.add(((data.superLargeOrderIn ?: 0.0) / total).toFloat())
        }
        return list
    }

    /**
     * Fills a value label with the value to two decimals and a percent label with its share of
     * `total`. Example: value 25 of total 400 gives "6.25%"; a total of 0 or less gives "0.00%".
     */
    @SuppressLint("DefaultLocale")
    private fun setValueAndPercent(
        valueView: android.widget.TextView,
        percentView: android.widget.TextView,
        value: Double,
        total: Double
    ) {
        val decimal = NumberFormatUtils.formatFixedPlaces(value, 2, true)
        valueView.text = decimal
        val percent = if (total > 0) (value / total * 100.0) else 0.0
        val percentStr = String.format("%.2f%%", percent)
        percentView.text = percentStr
    }

    /**
     * Totals above zero use the fall colour (inflow) or the rise colour (outflow). Zero, negative
     * or missing totals show "0.00" in the theme colour, the same as `resetValues`.
     */
    private fun bindTotals(data: CryptoFlowDistributionModel) {
        val totalIn = data.totalIn ?: 0.0
        val totalOut = data.totalOut ?: 0.0
        if (totalIn > 0.0) {
            binding.tvInflowNumber.text = NumberFormatUtils.formatFixedPlaces(totalIn, 2, true)
            binding.tvInflowNumber.setTextColor(StockColorHelper.getFallColor(context))
        } else {
            binding.tvInflowNumber.text = "0.00"
            binding.tvInflowNumber.setTextColor(SkinColorHelper.getBackgroundColor(context))
        }
        if (totalOut > 0.0) {
            binding.tvOutflowNumber.text = NumberFormatUtils.formatFixedPlaces(totalOut, 2, true)
            binding.tvOutflowNumber.setTextColor(StockColorHelper.getRiseColor(context))
        } else {
            binding.tvOutflowNumber.text = "0.00"
            binding.tvOutflowNumber.setTextColor(SkinColorHelper.getBackgroundColor(context))
        }
    }

    /**
     * Loads the direction's layered background, recolours its `android.R.id.progress` layer and
     * installs it on `progressBar`.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun tintProgressBar(progressBar: ProgressBar, color: Int, isInflow: Boolean) {
        try {
            // 根据流入流出选择背景
            val drawableRes = if (isInflow) ColorPicker.flow_progress_inflow else ColorPicker.flow_progress_outflow
            // `mutate()` gives this bar its own drawable state, so the colour change doesn't reach
            // other users of the resource. A null result or a non-`LayerDrawable` fails the cast
            // and lands in the catch block.
            val layerDrawable = context.getDrawable(drawableRes)?.mutate() as LayerDrawable

            // 获取进度层并设置颜色
            val progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)

            // 处理不同类型的 drawable
            when (progressDrawable) {
                is GradientDrawable -> progressDrawable.setColor(color)
                is ScaleDrawable -> {
                    (progressDrawable.drawable as? GradientDrawable)?.apply {
                        setColor(color)
                    }
                }

                else -> {}
            }

            // A progress layer that is neither a `GradientDrawable` nor a `ScaleDrawable` around
            // one is installed without a new colour.
            progressBar.progressDrawable = layerDrawable
        } catch (e: Exception) {
            // 失败时使用未着色的默认进度条背景
            val drawableRes = if (isInflow) ColorPicker.flow_progress_inflow else ColorPicker.flow_progress_outflow
            // The fallback reloads the same resource and installs it without tinting.
            progressBar.progressDrawable = context.getDrawable(drawableRes)
        } 
    }
    
    /**
     * 重置所有值为默认状态
     */
    private fun resetValues() {
        // 重置百分比（0.00%）
        resetPercentTexts()
        // 重置数值（0.00）及进度条
        resetNumbers()
        
        // 设置总流入流出为 0.00
        binding.tvInflowNumber.text = "0.00"
        // Matches the zero-total styling used by `bindTotals`.
        binding.tvInflowNumber.setTextColor(SkinColorHelper.getBackgroundColor(context))
        binding.tvOutflowNumber.text = "0.00"
        binding.tvOutflowNumber.setTextColor(SkinColorHelper.getBackgroundColor(context))
        
        // Same placeholder `setDataTime` shows for an invalid timestamp.
        binding.tvVaDataTime.text= "--/--/--"
    }
    
    /**
     * 重置百分比文本为 0.00%
     */
    private fun resetPercentTexts() {
        binding.tvInflowXloPercent.text = "0.00%"
        binding.tvInflowLoPercent.text = "0.00%"
        binding.tvInflowMoPercent.text = "0.00%"
        binding.tvInflowSoPercent.text = "0.00%"
        binding.tvOutflowXloPercent.text = "0.00%"
        binding.tvOutflowLoPercent.text = "0.00%"
        binding.tvOutflowMoPercent.text = "0.00%"
        binding.tvOutflowSoPercent.text = "0.00%"
    }
    
    /**
     * 重置进度条为 0%
     */
    private fun resetProgressBars() {
        // Called only from `resetNumbers`, so any reset of the value texts also clears the bars.
        binding.pbInflowXloValue.progress = 0
        binding.pbInflowLoValue.progress = 0
        binding.pbInflowMoValue.progress = 0
        binding.pbInflowSoValue.progress = 0
        binding.pbOutflowXloValue.progress = 0
        binding.pbOutflowLoValue.progress = 0
        binding.pbOutflowMoValue.progress = 0
        binding.pbOutflowSoValue.progress = 0
    }
    
    /**
     * 重置数值文本为 0.00
     */
    private fun resetNumbers() {
        // These texts keep the rise/fall colours set in `applyColors`; only their content is
        // reset.
        binding.tvInflowXloValue.text = "0.00"
        binding.tvInflowLoValue.text = "0.00"
        binding.tvInflowMoValue.text = "0.00"
        binding.tvInflowSoValue.text = "0.00"
        binding.tvOutflowXloValue.text = "0.00"
        binding.tvOutflowLoValue.text = "0.00"
        binding.tvOutflowMoValue.text = "0.00"
        binding.tvOutflowSoValue.text = "0.00"
        
        // 同时重置进度条
        resetProgressBars()
    }

    /**
     * Shows the flow explanation dialog, with debounce state kept in the shared `Settings2` fields
     * rather than in this listener.
     */
    class HintClickListener(private val anchor: View, private val context: Context) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // 防止短时间内重复点击
            val currentAnchorId = anchor.hashCode()
            // The anchor's `hashCode` serves as the key. A tap on a different anchor always shows
            // the dialog and restarts the timer for that anchor.
            if (currentAnchorId != Settings2.count) {
                Settings2.count = currentAnchorId
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                val now = System.currentTimeMillis()
                // A repeat tap on the same anchor shows the dialog only after more than
                // `durationMillis` has passed since the last accepted tap. Example: if
                // `durationMillis` exceeds 200, a second tap 200 ms later is dropped.
                if (now - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    return
                }
            }
            val title =
                context.getString(ChangePctLabels.flow_hint_title)
            val message =
                context.getString(ChangePctLabels.flow_hint_content)
            val confirmText =
                context.getString(ChangePctLabels.confirm)
            // Single-button dialog built from string resources, with its message aligned to the
            // start.
            DialogManager.createSingleButtonDialog(
                context,
                title,
                message,
                confirmText,
                alertMsgGravity = Gravity.START
            ).show()
        }
    }
    
    /**
     * 显示失败状态视图
     */
    fun showEmptyState() {
        // Clears loading and empty states, asks the view to show its failure state and makes it
        // visible.
        binding.flowDistributionEmpty.apply {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
            visibility = VISIBLE
        }
        // Hides the main content, so only the state view remains until the next valid `setData`.
        binding.llMainFlow.visibility = GONE
    }
}
