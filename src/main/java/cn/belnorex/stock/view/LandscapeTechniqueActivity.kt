/*
 * Shows a full-screen landscape chart for one security: a quote header, a summary row and a
 * SuperTechniqueGraphLayout that switches between timesharing, minute and other graph types.
 * Intent extras fill the identity fields first, and StockChartPresenter and the graph are built
 * from them. The presenter answers through the StockListener callbacks, which fill the header and
 * feed series into the graph. Push data arrives through SubscribeManager handlers registered once
 * in initPresenter; each handler forwards to the presenter on the UI thread only when the asset id
 * and the graph's current type match. The field graphType decides which feed reportGraphShown
 * subscribes and reportGraphHidden drops, so the old value must be used to unsubscribe before it
 * is replaced with the graph's new type.
 */
package cn.belnorex.stock.view

import app.chart.mapper.ChartDataMapper
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import resources.AnimRes
import chart.AxisLabel
import chart.SecurityInfo
import chart.draw.LoadingCallback
import listener.StockListener
import platform.WindowInsetsHelper
import app.stock.chart.StockChartPresenter
import app.stock.data.KLineState
import stockres.StockStrings
import app.res.ViewIds
import app.util.ListUtils
import app.util.NumberParser
import app.util.StringUtils
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DateUtils
import app.util.DateUtils as AppDateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.graph.view.SuperRect
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.ScreenShotHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.graph.view.SuperTechniqueGraphLayout
import cn.belnorex.stock.databinding.StockActivityLandscapeTechniqueBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.helper.SubscribeHelper
import cn.belnorex.utils.android.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.MinutesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Registered with ARouter under this path. Callers pass market_code, stock_name, stock_code,
 * stock_type, graph_type and a boolean quote flag as extras, and readIntentParams reads them.
 */
@Route(path = "/belnorex_stock/LandscapeTechniqueActivity")
class LandscapeTechniqueActivity :
    BaseViewBindingTranslucentActivity<StockActivityLandscapeTechniqueBinding>(),
    StockListener {
    /**
     * Built in initPresenter after the intent fields are read. Because it is lateinit, reading it
     * before initPresenter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: StockChartPresenter

    /**
     * 报价明细数据
     */
    private var quoteData: MKTQuotData? = null

    /**
     * Starts at 0, but readIntentParams replaces it, defaulting to -1. Later it is refreshed from
     * the graph view when the user switches tab or right. reportGraphShown and reportGraphHidden
     * both switch on it, so it must keep the subscribed type until that feed is dropped.
     */
    private var graphType = 0

    private var isFuTuQuote: Boolean = false
    /**
     * Set by onOverLoading and finished in onKlineData when a load-more response arrives, whether
     * or not it succeeded. The reference is kept after finish, so a later load-more response calls
     * finish on the same callback again unless onOverLoading has replaced it.
     */
    private var overLoadingPage: LoadingCallback? = null

    /**
     * 市场代码
     */
    private var marketCode = ""

    /**
     * 股票名称
     */
    private var stockName = ""

    /**
     * 股票代码
     */
    private var stockCode = ""

    /**
     * 股票类型
     */
    private var stockType = ""

    /**
     * 上一次标记方向
     */
    private var lastGraphDirection = -1

    /**
     * Builds the presenter with a SecurityInfo made from the intent fields, wires the close and
     * share buttons, configures the graph and registers the push handlers. It must run after
     * readIntentParams, or every identity field used here would still be empty.
     */
    private fun initPresenter() {
        presenter = StockChartPresenter(
            this, SecurityInfo.Builder()
                .withMarketCode(marketCode)
                .withSecurityCode(stockCode)
                .withSecurityName(stockName)
                .withSecurityType(stockType)
                .build()
        )
        binding.ivClose.setOnClickListener(CloseClickListener(binding.ivClose, this))
        binding.ivShare.setOnClickListener(ShareClickListener(binding.ivShare, this))
        initGraphView()
        registerSubscriptions()
    }

    /**
     * Missing string extras become empty strings through nullToEmpty. A missing graph_type becomes
     * -1, which reportGraphShown handles like 9 and maps to the timesharing feed. A missing quote
     * flag becomes false.
     */
    private fun readIntentParams() {
        marketCode = StringUtils.nullToEmpty(intent.getStringExtra("market_code"))
        stockName = StringUtils.nullToEmpty(intent.getStringExtra("stock_name"))
        stockCode = StringUtils.nullToEmpty(intent.getStringExtra("stock_code"))
        stockType = StringUtils.nullToEmpty(intent.getStringExtra("stock_type"))
        graphType = intent.getIntExtra("graph_type", -1)
        isFuTuQuote = intent.getBooleanExtra("KEY_IS_FU_TU_QUOTE", false)
        Logs.warn(
            "on landscape technique create with params: marketCode = %s, stockName = %s, stockCode = %s, stockType = %s, graphType = %s",
            marketCode,
            stockName,
            stockCode,
            stockType,
            graphType
        )
    }

    /**
     * Shared by all five minute feeds. It checks containsAssetMinutes first so that
     * getAssetMinutesOrThrow cannot throw for an asset that isn't in the push. It then skips empty
     * lists and hands only the first minutes entry, with the wrapper's funcCode, to the presenter.
     */
    private fun handleMinutesData(responseData: SubscribeResponseData) {
        val data = responseData.data
        if (data is MinutesDataWrapper) {
            if (data.minutes.containsAssetMinutes(stockCode)) {
                val assetMinutes = data.minutes.getAssetMinutesOrThrow(stockCode)
                if (assetMinutes.minutesCount > 0) {
                    // The presenter is only called on the UI thread. The count was checked before
                    // posting, so getMinutes(0) has an element to return.
                    runOnUiThread {
                        val minutes = assetMinutes.getMinutes(0)
                        presenter.onMinuteData(data.funcCode, minutes)
                    }
                }
            }
        }
    }

    /**
     * Registers one handler per push id, and each handler filters by wrapper type and stockCode. A
     * feed delivers only after the matching SubscribeHelper subscribe call in reportGraphShown or
     * onQuoteUpdate.
     */
    private fun registerSubscriptions() {
        SubscribeManager.register(this, SubscribeIds.RTQUOTATION.subscribeId) { responseData ->
            val data = responseData.data
            if (data is AssetInfoDataWrapper) {
                // This asset id check runs on the thread that delivers the push, so pushes for
                // other securities are dropped without ever being posted to the UI thread.
                if (!TextUtils.equals(data.assetInfo.assetId, stockCode)) {
                    return@register
                }
                runOnUiThread {
                    // quoteData is read on the UI thread. A push that arrives before the first
                    // quote has loaded has nothing to merge into and is dropped.
                    val quote = quoteData ?: return@runOnUiThread
                    presenter.applyRealTimeAsset(quote, data.assetInfo)
                }
            }
        }
        SubscribeManager.register(this, SubscribeIds.TIMESHARING.subscribeId) { responseData ->
            val data = responseData.data
            if (data is TimeSharesDataWrapper) {
                runOnUiThread {
                    val timeSharesDataWrapper = data
                    val timeShares = timeSharesDataWrapper.timeShares
                    // Only the first time-share entry's assetId is compared with stockCode, and an
                    // empty push is ignored.
                    if (timeShares.timeSharesCount > 0 && TextUtils.equals(
                            timeShares.getTimeShares(
                                0
                            ).assetId, stockCode
                        )
                    ) {
                        // A TIMESHARING push is forwarded only while the graph shows type 9 or -1,
                        // the two types that reportGraphShown maps to this feed. For any other
                        // shown type the push is discarded.
                        if (timeSharesDataWrapper.funcCode == PushPacket.FuncCode.TIMESHARING.number && binding.superTechniqueGraph.getCurrentGraphType() == 9) {
                            presenter.onTimeSharesData(timeSharesDataWrapper)
                            return@runOnUiThread
                        } else if (timeSharesDataWrapper.funcCode == PushPacket.FuncCode.TIMESHARING.number && binding.superTechniqueGraph.getCurrentGraphType() == -1) {
                            presenter.onTimeSharesData(timeSharesDataWrapper)
                        }
                    }
                }
            }
        }
        SubscribeManager.register(
            this,
            SubscribeIds.BEFORE_TIMESHARING.subscribeId
        ) { responseData ->
            val data = responseData.data
            if (data is TimeSharesDataWrapper) {
                runOnUiThread {
                    val timeSharesDataWrapper = data
                    val timeShares = timeSharesDataWrapper.timeShares
                    if (timeShares.timeSharesCount > 0 && TextUtils.equals(
                            timeShares.getTimeShares(
                                0
                            ).assetId, stockCode
                        )
                    ) {
                        // Before-timesharing pushes reach the presenter only while the graph shows
                        // type 8, the type reportGraphShown subscribes this feed for.
                        if (timeSharesDataWrapper.funcCode == PushPacket.FuncCode.BEFORE_TIMESHARING.number && binding.superTechniqueGraph.getCurrentGraphType() == 8) {
                            presenter.onTimeSharesData(timeSharesDataWrapper)
                        }
                    }
                }
            }
        }
        SubscribeManager.register(
            this,
            SubscribeIds.AFTER_TIMESHARING.subscribeId
        ) { responseData ->
            val data = responseData.data
            if (data is TimeSharesDataWrapper) {
                runOnUiThread {
                    val timeSharesDataWrapper = data
                    val timeShares = timeSharesDataWrapper.timeShares
                    if (timeShares.timeSharesCount > 0 && TextUtils.equals(
                            timeShares.getTimeShares(
                                0
                            ).assetId, stockCode
                        )
                    ) {
                        // After-timesharing pushes reach the presenter only while the graph shows
                        // type 10, matching the case in reportGraphShown.
                        if (timeSharesDataWrapper.funcCode == PushPacket.FuncCode.AFTER_TIMESHARING.number && binding.superTechniqueGraph.getCurrentGraphType() == 10) {
                            presenter.onTimeSharesData(timeSharesDataWrapper)
                        }
                    }
                }
            }
        }
        // The five minute feeds share handleMinutesData. Unlike the timesharing feeds, the shown
        // graph type is not checked here, so any subscribed minute push for this stock reaches the
        // presenter.
        SubscribeManager.register(this, SubscribeIds.MINUTE1.subscribeId) { responseData ->
            handleMinutesData(
                responseData
            )
        }
        SubscribeManager.register(this, SubscribeIds.MINUTE5.subscribeId) { responseData ->
            handleMinutesData(
                responseData
            )
        }
        SubscribeManager.register(this, SubscribeIds.MINUTE15.subscribeId) { responseData ->
            handleMinutesData(
                responseData
            )
        }
        SubscribeManager.register(this, SubscribeIds.MINUTE30.subscribeId) { responseData ->
            handleMinutesData(
                responseData
            )
        }
        SubscribeManager.register(this, SubscribeIds.MINUTE60.subscribeId) { responseData ->
            handleMinutesData(
                responseData
            )
        }
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * 订阅当前图形类型的行情推送
     */
    private fun reportGraphShown() {
        // Maps graph types to feeds: 3 to 7 go to the 1, 5, 15, 30 and 60 minute feeds, 8 to
        // before-timesharing, 10 to after-timesharing, and -1 or 9 to timesharing. Any other
        // value, such as -2 or 0, subscribes nothing.
        when (graphType) {
            8 -> SubscribeHelper.subscribeBeforeTimesharing(this, stockCode)

            3 -> SubscribeHelper.subscribeMinute1(this, stockCode)

            4 -> SubscribeHelper.subscribeMinute5(this, stockCode)

            5 -> SubscribeHelper.subscribeMinute15(this, stockCode)

            6 -> SubscribeHelper.subscribeMinute30(this, stockCode)

            7 -> SubscribeHelper.subscribeMinute60(this, stockCode)

            10 -> SubscribeHelper.subscribeAfterTimesharing(this, stockCode)

            -1, 9 -> SubscribeHelper.subscribeTimesharing(this, stockCode)
        }
    }

    /**
     * 取消订阅当前图形类型的行情推送
     */
    private fun reportGraphHidden() {
        // Mirrors reportGraphShown case by case and is called with the graphType that was
        // subscribed, before that field changes. A type handled there but missing here would leave
        // its feed subscribed.
        when (graphType) {
            8 -> SubscribeHelper.unsubscribeBeforeTimesharing(this, stockCode)

            3 -> SubscribeHelper.unsubscribeMinute1(this, stockCode)

            4 -> SubscribeHelper.unsubscribeMinute5(this, stockCode)

            5 -> SubscribeHelper.unsubscribeMinute15(this, stockCode)

            6 -> SubscribeHelper.unsubscribeMinute30(this, stockCode)

            7 -> SubscribeHelper.unsubscribeMinute60(this, stockCode)

            10 -> SubscribeHelper.unsubscribeAfterTimesharing(this, stockCode)

            -1, 9 -> SubscribeHelper.unsubscribeTimesharing(this, stockCode)
        }
    }

    /**
     * 绑定报价汇总信息
     */
    private fun bindQuoteSummary(data: MKTQuotData?) {
        // A null quote leaves the previous summary texts unchanged.
        if (data == null) {
            return
        }
        // preClose falls back to 0f. High, low and open fall back to preClose when they don't
        // parse, so they compare equal and get the neutral color. Example: with preClose 10.00, a
        // high of 10.50 gives highState 1 and the rising color, and a low of 9.80 gives -1.
        val preClosePrice = NumberParser.parseFloatOrDefault(data.preClose, 0f)
        val highPrice = NumberParser.parseFloatOrDefault(data.high, preClosePrice)
        val lowPrice = NumberParser.parseFloatOrDefault(data.low, preClosePrice)
        val openState = NumberParser.parseFloatOrDefault(data.open, preClosePrice).compareTo(preClosePrice)
        val highState = highPrice.compareTo(preClosePrice)
        val lowState = lowPrice.compareTo(preClosePrice)
        // The price scale is derived from the asset id's suffix, so every price in the row uses
        // the same number of decimals as the header price.
        val suffix = StockUtils.getAssetSuffix(data.assetId)
        val priceScale = StockUtils.getPriceScale(suffix)
        setSummaryItem(
            binding.actvOpenItem,
            getString(StockStrings.openLabel) + " ",
            NumberFormatUtils.priceStringOrEmpty(data.open, priceScale),
            getChangeColor(openState.toFloat())
        )
        setSummaryItem(
            binding.actvHighestItem,
            getString(StockStrings.highLabel) + " ",
            NumberFormatUtils.priceStringOrEmpty(data.high, priceScale),
            getChangeColor(highState.toFloat())
        )
        // Volume, previous close and turnover pass 2f. getChangeColor maps 2f to state 1, so these
        // items take the same color as a rise regardless of the market's direction.
        setSummaryItem(
            binding.actvDealLiangItem, getString(StockStrings.volumeLabel) + " ",
            NumberFormatUtils.formatUnitsString(
                this,
                data.volume, LocaleUtils.isEnglish(),
                true
            ),
            getChangeColor(2f)
        )
        setSummaryItem(
            binding.actvCloseItem,
            getString(StockStrings.preCloseLabel) + " ",
            NumberFormatUtils.priceStringOrEmpty(data.preClose, priceScale),
            getChangeColor(2f)
        )
        setSummaryItem(
            binding.actvLowestItem,
            getString(StockStrings.lowLabel) + " ",
            NumberFormatUtils.priceStringOrEmpty(data.low, priceScale),
            getChangeColor(lowState.toFloat())
        )
        setSummaryItem(
            binding.actvDealItem,
            getString(StockStrings.turnoverLabel) + " ",
            NumberFormatUtils.formatUnitsString(this, data.turnover, LocaleUtils.isEnglish(), true),
            getChangeColor(2f)
        )
    }

    /**
     * Colors the title, including its trailing space, with the hint color and the value with
     * valueColor. With an empty value the second span covers an empty range, and only the title is
     * visible.
     */
    private fun setSummaryItem(
        textView: TextView,
        title: String,
        value: String,
        valueColor: Int
    ) {
        val itemText = title + value
        val spannableString = SpannableString(itemText)
        spannableString.setSpan(
            ForegroundColorSpan(SkinColorHelper.getHintColor(this)),
            0,
            title.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(valueColor),
            title.length,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * StockListener callback for quote detail. It caches the quote for the RTQUOTATION handler and
     * fills the header and summary. When the data did not come from a push, it also selects the
     * graph tab from graphType and subscribes the three rtquotation feeds that onPause
     * unsubscribes.
     */
    override fun onQuoteUpdate(
        detailResp: MKTQuotData?,
        isCache: Boolean,
        fromPush: Boolean
    ) {
        val data = detailResp
        Logs.warn(
            "update landscape technique stock detail, detailResp = %s, isCache = %s",
            data,
            isCache
        )
        // A null response leaves quoteData and the header as they were.
        if (data == null) {
            return
        }
        val suffix = StockUtils.getAssetSuffix(data.assetId)
        val priceScale = StockUtils.getPriceScale(suffix)
        quoteData = data
        binding.tvStockName.text = data.name
        binding.tvStockCode.text = data.assetId
        // One color, taken from the sign of change, drives the price, currency, change and ratio
        // texts. A change that doesn't parse counts as 0 and gives the neutral color.
        val changeColor = getChangeColor(
            NumberParser.parseFloatOrDefault(
                data.change,
                0f
            )
        )
        binding.tvPrice.setTextColor(changeColor)
        binding.tvMoneyType.setTextColor(changeColor)
        binding.tvPrice.text = NumberFormatUtils.priceStringOrEmpty(data.price, priceScale)
        binding.tvMoneyType.text = StockUtils.getCurrencyCode(marketCode)
        shrinkTextIfTwoLines(binding.tvStockName)
        binding.tvChangeValue.text = NumberFormatUtils.changeStringOrEmpty(data.change, priceScale)
        binding.tvChangeValue.setTextColor(changeColor)
        binding.tvChangeRatio.text = NumberFormatUtils.formatChangeRatioStringSigned(
            data.changePct,
            true
        )
        binding.tvChangeRatio.setTextColor(changeColor)
        try {
            // A missing timestamp is formatted as 0. Any exception thrown while formatting is
            // swallowed, which leaves the previous time text on screen.
            val ts = data.ts ?: 0L
            val dateString = StringUtils.nullToEmpty(AppDateUtils.formatTimestamp(ts, "yyyyMMdd", ""))
            val timeString = AppDateUtils.formatTimestamp(ts, "HH:mm:ss", "").orEmpty()
            binding.tvTime.text = buildDateTimeText(dateString, timeString)
        } catch (ignore: Exception) {
        }
        bindQuoteSummary(data)
        // Pushes skip this block, so the tab selection and the three rtquotation subscriptions
        // happen only for requested quotes, not on every tick.
        if (!fromPush) {
            binding.superTechniqueGraph.setCheckedGraphType(graphType)
            SubscribeHelper.subscribeRtquotation(this, stockCode)
            SubscribeHelper.subscribeBeforeRtquotation(this, stockCode)
            SubscribeHelper.subscribeAfterRtquotation(this, stockCode)
        }
    }

    /**
     * Puts the date on the first line and the time on the second, both at 12dp. The second color
     * span starts at dateText.length, so it also covers the newline. Example: for an 8-character
     * date and time, the date spans cover 0 to 8 and the time spans cover 8 to 17.
     */
    private fun buildDateTimeText(dateText: String, timeText: String): CharSequence {
        val text = "$dateText\n$timeText"
        val dateTimeText = SpannableString(text)
        val dateColor = SkinColorHelper.getTextColor(this)
        val timeColor = SkinColorHelper.getBackgroundColor(this)
        dateTimeText.setSpan(
            ForegroundColorSpan(dateColor),
            0,
            dateText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dateTimeText.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            dateText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dateTimeText.setSpan(
            ForegroundColorSpan(timeColor),
            dateText.length,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        dateTimeText.setSpan(
            AbsoluteSizeSpan(12, true),
            dateText.length,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return dateTimeText
    }

    /**
     * Drops the text size to 10sp once the view reports two or more lines, then reassigns the same
     * text so it lays out again at the new size. lineCount is 0 while the view has no layout, and
     * in that case nothing changes.
     */
    private fun shrinkTextIfTwoLines(textView: TextView) {
        val lineCount = textView.lineCount
        if (lineCount >= 2) {
            val text = textView.text.toString()
            textView.textSize = 10f
            textView.text = text
        }
    }

    /**
     * Only the sign of change matters: positive maps to 1, negative to -1, and zero or NaN to 0,
     * because NaN fails both comparisons. StockColorHelper turns that state into a color.
     */
    private fun getChangeColor(change: Float): Int {
        var changeState = 0
        if (change > 0) {
            changeState = 1
        } else if (change < 0) {
            changeState = -1
        }
        return StockColorHelper.getChangeColorInt(this, changeState)
    }

    override fun addDisposable(disposable: Disposable) {
        addDestroyDisposable(disposable)
    }

    override fun refreshGraphLayout() {
        binding.superTechniqueGraph.refreshAll()
    }

    /**
     * Sets the time axis first, then drops the series if its tab no longer matches the shown
     * graph. Otherwise it loads the series, sets gray data and watermarks from the security state,
     * and finally subscribes the current feed when the data was not pushed.
     */
    override fun onTimesharingData(
        timesharingData: TimesharingData?,
        fromPush: Boolean
    ) {
        if (timesharingData == null) {
            return
        }
        // There are three axis sources: grey-market minutes when a grey market trades today, the
        // trade time range for US markets, and otherwise an axis built from tradeTimeRange. The
        // grey-market branch leaves the graph scale unchanged; the other two set it from the stock
        // type.
        if (StockDetailHelper2.isGreyMarketToday(timesharingData.greyMarket)) {
            val points: Array<AxisLabel> = StockDetailHelper2.buildGreyMarketPoints(
                timesharingData.greyMarket, StockDetailHelper2.getGreyMarketMinutes(
                    timesharingData.greyMarket
                )
            )
            val minutes = StockDetailHelper2.getGreyMarketMinutes(timesharingData.greyMarket)
            binding.superTechniqueGraph.setHorizontalTitlesAndPoints(points, minutes,
                StockUtils.getPointsPerDay(marketCode))
        } else if (StockUtils.isUSMarket(marketCode)) {
            val tradeTimeRange = timesharingData.tradeTimeRange
            binding.superTechniqueGraph.setUSGraphTitlesAndPointNumber(tradeTimeRange)
            binding.superTechniqueGraph.setGraphScale(StockUtils.getLimitRatio(stockType))
        } else {
            val tradeTimeRange = timesharingData.tradeTimeRange
            // buildTradeTimeAxis returns a pair whose first and second values are used as the
            // titles and the point count. A null range or a null result falls back to the
            // market-and-type tables below.
            val timeAxisResult =
                if (tradeTimeRange != null) StockUtils.buildTradeTimeAxis(tradeTimeRange) else null
            if (timeAxisResult != null) {
                binding.superTechniqueGraph.setHorizontalTitlesAndPoints(
                    timeAxisResult.first, timeAxisResult.second,
                    StockUtils.getPointsPerDay(marketCode)
                )
            } else {
                binding.superTechniqueGraph.setHorizontalTitlesAndPoints(
                    StockUtils.getTimeAxisPointsByMarket(
                        marketCode,
                        stockType,
                        StockUtils.getTradingMinutesByType(
                            marketCode,
                            stockType
                        )
                    ), StockUtils.getTradingMinutesByType(
                        marketCode,
                        stockType
                    ), StockUtils.getPointsPerDay(marketCode)
                )
            }
            binding.superTechniqueGraph.setGraphScale(StockUtils.getLimitRatio(stockType))
        }
        // Both sides are normalized so that a raw tab index and a graph type compare alike, and a
        // tab index that is missing or doesn't parse counts as 0. If the user switched tabs while
        // the request ran, the stale series is logged and discarded, and only the axis has changed
        // by then.
        val currentShowType = ChartStyleHelper.normalizeGraphType(binding.superTechniqueGraph.getCurrentGraphType())
        val dataType = ChartStyleHelper.normalizeGraphType(
            NumberParser.parseIntValueOrDefault(
                timesharingData.currentGraphTabIndex,
                0
            )
        )
        if (dataType != currentShowType) {
            Logs.warn("throw away  times graph dataType=$dataType, currentShowType=$currentShowType")
            return
        }
        // Only -2 and -1 load series here. Other types set no data but still reach the watermark
        // handling below. Null entries in graphTabData are removed before mapping.
        when (dataType) {
            -2 -> {
                val graphList: List<TimesEntity> = ChartDataMapper.toTimesEntities(
                    dataType,
                    stockCode,
                    stockType,
                    ListUtils.removeNulls(timesharingData.graphTabData),
                    timesharingData.bsPointInfo
                )
                binding.superTechniqueGraph.setFiveGraphDataList(graphList)
            }

            -1 -> {
                val oneGraphList: List<TimesEntity> = ChartDataMapper.toTimesEntities(
                    dataType,
                    stockCode,
                    stockType,
                    ListUtils.removeNulls(timesharingData.graphTabData),
                    timesharingData.bsPointInfo
                )
                binding.superTechniqueGraph.setOneGraphDataList(oneGraphList)
            }
        }
        val priceData = timesharingData.price
        val secuState = priceData?.secuState ?: ""
        val listDate = StringUtils.nullToEmpty(timesharingData.listDate)
        // On a grey-market day, or when the response has no price data, the security-state checks
        // are skipped and the else branch runs.
        if (priceData != null && !StockDetailHelper2.isGreyMarketToday(timesharingData.greyMarket)) {
            val secuText = StringUtils.nullToEmpty(priceData.secuState)
            // For the state that isStatusFive accepts, the listing-status text built from
            // secuState and listDate becomes the watermark for the current type, and the gray flag
            // is left as it was.
            if (StockUtils.isStatusFive(this, secuText)) {
                Logs.warn("landscape technique activity state is unlisted")
                val text = StockDetailHelper2.buildListingStatusText(this, secuState, listDate)
                binding.superTechniqueGraph.setWatermarkByGraphType(dataType, text)
            } else if (StockUtils.isNonTradingStatus(
                    this, StringUtils.nullToEmpty(
                        priceData.secuState
                    )
                )
            ) {
                val stateText = StringUtils.nullToEmpty(priceData.secuState)
                // A suspended security is grayed and watermarked with its state only when no data
                // has loaded for this type yet; once data is loaded, it shows normally.
                // Non-trading states other than suspended change nothing here.
                if (StockUtils.isStatusSuspended(this, stateText)) {
                    if (binding.superTechniqueGraph.isLoadedFor(dataType)) {
                        binding.superTechniqueGraph.setGrayData(false)
                        binding.superTechniqueGraph.setWatermarkByType(dataType, "")
                    } else {
                        binding.superTechniqueGraph.setGrayData(true)
                        binding.superTechniqueGraph.setWatermarkByType(
                            dataType,
                            StringUtils.nullToEmpty(priceData.secuState)
                        )
                    }
                }
            } else {
                binding.superTechniqueGraph.setGrayData(false)
                binding.superTechniqueGraph.setWatermarkByType(dataType, "")
            }
        } else {
            // For a halted grey market the current type's watermark is cleared first. Then, for
            // the isStatusFive state, types -2 and 0 get the listing text even when dataType is
            // neither of them.
            if (StockDetailHelper2.isGreyMarketHalted(timesharingData.greyMarket)) {
                binding.superTechniqueGraph.setGrayData(false)
                binding.superTechniqueGraph.setWatermarkByType(dataType, "")
                if (StockUtils.isStatusFive(this, secuState)) {
                    binding.superTechniqueGraph.setWatermarkByGraphType(
                        -2,
                        StockDetailHelper2.buildListingStatusText(this, secuState, listDate)
                    )
                    binding.superTechniqueGraph.setWatermarkByGraphType(
                        0,
                        StockDetailHelper2.buildListingStatusText(this, secuState, listDate)
                    )
                }
            } else {
                binding.superTechniqueGraph.setGrayData(false)
                binding.superTechniqueGraph.setWatermarkByType(dataType, "")
            }
        }
        // Subscribing only for requested data avoids resubscribing on every push. At this point
        // graphType is the type the data was requested for.
        if (!fromPush) {
            reportGraphShown()
        }

    }

    /**
     * Passes resp.graphType, resp.right and resp.listData to the graph unchanged. Only a load-more
     * response touches the loading indicators.
     */
    override fun onKlineData(fromPush: Boolean, resp: KLineState?) {
        if (resp == null) {
            return
        }
        // A load-more response puts the older page in front of the series (or, once its B/S points
        // arrive, merges them) and ends both loading indicators. This happens even on failure, so
        // the spinner and the overLoading callback always finish. Any other response sets the
        // whole series.
        if (resp.loadMoreData) {
            if (resp.isSuccess) {
                if (resp.isUpdate) {
                    binding.superTechniqueGraph.updateBsPoints(
                        resp.graphType,
                        resp.right,
                        resp.listData
                    )
                } else {
                    binding.superTechniqueGraph.appendData(
                        resp.graphType,
                        resp.right,
                        resp.listData
                    )
                }
            }
            binding.superTechniqueGraph.resetAll()
            overLoadingPage?.finish()
        } else {
            binding.superTechniqueGraph.saveGraphData(
                resp.graphType,
                resp.right,
                resp.listData
            )
        }
        // Same rule as in onTimesharingData: only data that was not pushed triggers the feed
        // subscription for graphType.
        if (!fromPush) {
            reportGraphShown()
        }
    }

    /**
     * The transition override comes after super.finish so that it applies to this activity's exit.
     * finishWithResult and the back key both end up here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.enter, AnimRes.exit)
    }

    /**
     * Runs for every request code, including 100 from the indicator settings page and returns from
     * the mark page, and lets the graph decide whether it needs a reset.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.superTechniqueGraph.resetIfNeeded()
    }

    /**
     * Returns the graph type shown at exit with RESULT_OK, the same extra that finishWithResult
     * sets. So leaving by back, the close button or a double tap all report the current type.
     */
    override fun onBackPressed() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("graph_type", binding.superTechniqueGraph.getCurrentGraphType())
        )
        super.onBackPressed()
    }

    /**
     * readIntentParams must run before initPresenter, because the presenter's and the graph's
     * SecurityInfo are built from those fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentParams()
        WindowInsetsHelper.setupActivityWindow(this)
        initPresenter()
    }

    /**
     * Drops the three rtquotation feeds and the current graph's feed. onResume then requests fresh
     * data, and the non-push callbacks for that data subscribe again.
     */
    override fun onPause() {
        super.onPause()
        SubscribeHelper.unsubscribeRtquotation(this, stockCode)
        SubscribeHelper.unsubscribeBeforeRtquotation(this, stockCode)
        SubscribeHelper.unsubscribeAfterRtquotation(this, stockCode)
        reportGraphHidden()
    }

    override fun onResume() {
        super.onResume()
        // Requests quote data for the current graphType on every resume, including the first one
        // after onCreate.
        presenter.requestQuoteData(graphType, false, false)
    }

    private fun finishWithResult() {
        val intent = Intent().putExtra("graph_type", binding.superTechniqueGraph.getCurrentGraphType())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 初始化图形
     */
    private fun initGraphView() {
        // Gives the graph its own SecurityInfo, built from the same fields as the presenter's,
        // then wires the marker, the gestures and the tab callbacks. Most callbacks delegate to
        // the companion functions.
        Logs.warn("init super technique graph layout")
        binding.superTechniqueGraph.setSecurityInfo(
            SecurityInfo.Builder()
                .withMarketCode(marketCode)
                .withSecurityCode(stockCode)
                .withSecurityName(stockName)
                .withSecurityType(stockType)
                .build()
        )
        binding.graphMarkerView.setOnClickMarkerView {
            binding.superTechniqueGraph.clearAllData()
        }
        binding.superTechniqueGraph.setOnShowGridViewListener(object :
            SuperTechniqueGraphLayout.OnShowGridViewListener {
            override fun onShowGridView(
                graphType: Int,
                securityInfo: SecurityInfo,
                graphRect: SuperRect,
                touchX: Float,
                data: Any?
            ) {
                // A callback with no data and touchX 0 hides the marker. Otherwise the marker is
                // bound to the touched data and placed on the side of the screen away from the
                // finger.
                if (data != null || touchX != 0f) {
                    binding.graphMarkerView.bindMarker(securityInfo, data)
                    // 触点在图表右半边时为 2，否则为 1
                    val direction = if (touchX >= graphRect.centerX()) 2 else 1
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.rlActivityMain)
                    constraintSet.clear(ViewIds.markerView, ConstraintSet.START)
                    constraintSet.clear(ViewIds.markerView, ConstraintSet.END)
                    // For types -2 and -1 the marker sits 36dp below the top; for every other type
                    // it sits 50dp below.
                    constraintSet.setMargin(
                        ViewIds.markerView,
                        ConstraintSet.TOP,
                        if (graphType == -2 || graphType == -1) ScreenUtils.dpToPxRounded(
                            36f
                        ) else ScreenUtils.dpToPxRounded(50f)
                    )
                    // A touch on the left half pins the marker to the parent's end; a touch on the
                    // right half pins it to the parent's start, offset by graphRect.left. Example:
                    // with centerX 400, touchX 100 gives direction 1 and an end-aligned marker.
                    if (touchX < graphRect.centerX()) {
                        constraintSet.connect(
                            ViewIds.markerView,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            0
                        )
                    } else {
                        constraintSet.connect(
                            ViewIds.markerView,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            graphRect.left.toInt()
                        )
                    }
                    // The bounds animation runs only when the marker changes sides; moves within
                    // the same side apply at once. Any running transition is ended first, and the
                    // marker's children are excluded. Because lastGraphDirection starts at -1, the
                    // first showing animates too.
                    if (lastGraphDirection != direction) {
                        TransitionManager.endTransitions(binding.rlActivityMain)
                        val transitionSet: Transition = ChangeBounds()
                        transitionSet.setDuration(250)
                        transitionSet.excludeChildren(ViewIds.markerView, true)
                        TransitionManager.beginDelayedTransition(
                            binding.rlActivityMain,
                            transitionSet
                        )
                    }
                    constraintSet.applyTo(binding.rlActivityMain)
                    lastGraphDirection = direction
                } else {
                    binding.graphMarkerView.visibility = View.GONE
                }
            }
        })
        // A double tap leaves the page and reports the current graph type as the result.
        binding.superTechniqueGraph.setDoubleClickListener {
            Logs.warn("landscape technique activity double click")
            finishWithResult()
        }
        // Each listener forwards to a companion function with this activity. The companion can
        // reach private members because it is declared inside the class.
        binding.superTechniqueGraph.setRightAction { right ->
            onRightAction(
                this,
                right
            )
        }
        binding.superTechniqueGraph.setOverLoadingListener { callback ->
            onOverLoading(
                this,
                callback
            )
        }
        binding.superTechniqueGraph.setMinMaxListener { index: Int? ->
            onMinMaxChanged(
                this,
                index
            )
        }
        binding.superTechniqueGraph.setOnItemClickListener { onItemClick(this) }
        binding.superTechniqueGraph.setSettingClickListener { onSettingClick(this) }
        // The right switch is hidden for stock types that isSpecialStockType accepts.
        binding.superTechniqueGraph.setRightSwitchVisible(!ChartStyleHelper.isSpecialStockType(stockType))
    }

    /**
     * Unsubscribes the old type before reading the new one from the graph, then requests a fresh
     * load with an empty start date. The matching subscribe happens in the data callback.
     */
    override fun onRefreshRequest() {
        reportGraphHidden()
        graphType = binding.superTechniqueGraph.getCurrentGraphType()
        presenter.requestGraphData(
            graphType,
            binding.superTechniqueGraph.getCandleRight(), ""
        )
    }

    /**
     * Debounces through globals in Settings2 that are shared with other views. A click on a view
     * other than the last clicked one always goes through and records this view. A repeat click on
     * the same view within clickInterval milliseconds of the last accepted one is ignored; if
     * clickInterval were 500, a second tap 300 ms later would be dropped.
     */
    class CloseClickListener(
        private val closeView: View,
        private val activity: LandscapeTechniqueActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (closeView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = closeView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.warn("on landscape technique page close click, finish with data")
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return
                }
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.warn("on landscape technique page close click, finish with data")
            }
            activity.finishWithResult()
        }

    }

    /**
     * Uses the same debounce as CloseClickListener, then captures the window into a bitmap and
     * opens the share dialog, flagged as landscape from the current orientation. A null capture
     * shows a toast instead. The two branches do the same work and differ only in how they update
     * the debounce state.
     */
    class ShareClickListener(
        private val shareView: View,
        private val activity: LandscapeTechniqueActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (shareView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = shareView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.warn("on share click, start take screenshot")
                val bitmap = ScreenShotHelper.captureWindow(activity)
                if (bitmap != null) {
                    Logs.warn("take screenshot finished, bitmap is not null, show image share dialog")
                    ShareHelper.shareBitmap(
                        activity,
                        bitmap,
                        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    )
                } else {
                    Logs.warn("take screenshot finished, bitmap is null")
                    CustomToast.showToastResource(activity, StockStrings.screenshotFailed)
                }
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return
                }
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.warn("on share click, start take screenshot")
                val bitmap = ScreenShotHelper.captureWindow(activity)
                if (bitmap != null) {
                    Logs.warn("take screenshot finished, bitmap is not null, show image share dialog")
                    ShareHelper.shareBitmap(
                        activity,
                        bitmap,
                        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) // current is landscape style
                } else {
                    Logs.warn("take screenshot finished, bitmap is null")
                    CustomToast.showToastResource(activity, StockStrings.screenshotFailed)
                }
            }
        }
    }

    companion object {
        /**
         * 需要加载新图表数据
         */
        fun onRightAction(activity: LandscapeTechniqueActivity, right: Int) {
            Logs.warn("no cache so request data for right = $right")
            activity.reportGraphHidden()
            val candleRight = activity.binding.superTechniqueGraph.getCandleRight()
            activity.graphType = activity.binding.superTechniqueGraph.getCurrentGraphType()
            activity.presenter.requestGraphData(activity.graphType, candleRight, "")
        }

        /**
         * 请求加载新的图表数据
         */
        fun onOverLoading(activity: LandscapeTechniqueActivity, callback: LoadingCallback?) {
            // Load-more path: it keeps the callback so onKlineData can finish it, and requests
            // data from the graph's start date. It does not call reportGraphHidden, so the current
            // feed stays subscribed.
            activity.overLoadingPage = callback
            activity.graphType = activity.binding.superTechniqueGraph.getCurrentGraphType()
            activity.presenter.requestGraphData(
                activity.graphType,
                activity.binding.superTechniqueGraph.getCandleRight(),
                activity.binding.superTechniqueGraph.getStartDate()
            )
        }

        /**
         * 点击最小值或最大值标记
         */
        fun onMinMaxChanged(activity: LandscapeTechniqueActivity, index: Int?) {
            Logs.warn("on technique graph layout min max listener is triggered, route to technique mark page")
            // A null index does nothing. Otherwise the mark page receives the index, the identity
            // fields, the quote flag, the cached quote and the graph's current data.
            index?.run {
                TechniqueMarkActivity.start(
                    activity,
                    this,
                    activity.marketCode,
                    activity.stockName,
                    activity.stockCode,
                    activity.stockType,
                    activity.isFuTuQuote,
                    activity.quoteData,
                    activity.binding.superTechniqueGraph.getCurrentData()
                )
            }
        }

        /**
         * 点击了某个图形 分时,5分,日线等图形
         */
        fun onItemClick(activity: LandscapeTechniqueActivity) {
            // Same order as onRightAction: the old feed is dropped using the previous graphType,
            // then the newly chosen tab is loaded from scratch with an empty start date.
            activity.reportGraphHidden()
            activity.graphType = activity.binding.superTechniqueGraph.getCurrentGraphType()
            activity.presenter.requestGraphData(
                activity.graphType,
                activity.binding.superTechniqueGraph.getCandleRight(),
                ""
            )
        }

        /**
         * 点击了指标的设置
         */
        fun onSettingClick(activity: LandscapeTechniqueActivity) {
            Logs.warn("on technique graph setting click, route to technique indicator setting with params: defaultIndicator = 0")
            // Opens the settings page with default indicator 0 and request code 100. Whatever that
            // page returns, onActivityResult calls resetIfNeeded on the graph.
            activity.startActivityForResult(
                TechniqueIndicatorSettingActivity.createIntent(activity, 0),
                100
            )
        }
    }
}
