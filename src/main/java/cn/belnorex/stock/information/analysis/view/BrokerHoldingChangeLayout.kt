/*
 * BrokerHoldingChangeLayout pairs a four-tab period indicator with a container whose content comes
 * from a BrokerHoldingChangeFrame. presenter stays null until initPresenter runs. Until then, tab
 * clicks only scroll, and showData only updates the time label. Tab positions are translated to
 * period strings by getPeriodType and forwarded to the frame. Detaching from the window calls the
 * frame's onDestroy.
 */
package cn.belnorex.stock.information.analysis.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.stock.brokers.BrokerHoldingChangeFrame
import cn.belnorex.data.network.entity.stock.news.BrokerNetData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.CenterScaleIndicator
import cn.belnorex.utils.android.TextViewUtils
import res.R
import app.skin.view.SkinLinearLayout

class BrokerHoldingChangeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinLinearLayout(context, attrs, defStyleAttr) {

    private val indicator: CenterScaleIndicator
    private val contentContainer: FrameLayout
    private val updateTimeView: TextView

    private var presenter: BrokerHoldingChangeFrame? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_broker_holding_change, this)
        indicator = findViewById(R.id.centerScaleIndicator)
        contentContainer = findViewById(R.id.brokerChangeContentContainer)
        updateTimeView = findViewById(R.id.updateTimeView)
        TextViewUtils.setBoldTypeface(findViewById(R.id.titleView))
        initIndicator()
    }

    /**
     * The title order must match the position mapping in getPeriodType. The trailing 0 selects the
     * one-day tab initially.
     */
    fun initIndicator() {
        indicator.setTabTitles(
            arrayOf(
                context.getString(R.string.oneDay),
                context.getString(R.string.fiveDays),
                context.getString(R.string.recent10Days),
                context.getString(R.string.recent20Days)
            ),
            0
        ) { _, position: Int ->
            Logs.wtf("on center scale indicator item click, position = $position")
            indicator.scrollToTab(position)
            // The safe call turns this into a no-op before initPresenter, so only the indicator
            // moves.
            presenter?.setPeriod(getPeriodType(position))
        }
    }

    /**
     * A null time is shown as "--" inside the localized updated-at pattern.
     */
    private fun setUpdateTime(time: String?) {
        val timeText = String.format(
            context.resources.getString(R.string.updatedAt),
            time ?: "--",
        )
        updateTimeView.text = timeText
        Logs.wtf("BrokerHoldingChangeFrame set update time = $timeText")
    }

    fun initPresenter(
        marketCode: String,
        stockCode: String,
        stockName: String,
        stockType: String,
    ) {
        // The frame is built from the stock identifiers and also receives updateTimeView. Its
        // container is then mounted into contentContainer.
        presenter = BrokerHoldingChangeFrame(
            context,
            marketCode, stockCode, stockName, stockType,
            updateTimeView
        )
        contentContainer.addView(presenter?.container)
    }

    fun showData(brokerNetData: BrokerNetData.Data?, isCacheData: Boolean) {
        // The time label is refreshed even when presenter is null or the data is null; a null
        // updateTime shows "--".
        presenter?.setOneDayData(brokerNetData, isCacheData)
        setUpdateTime(brokerNetData?.updateTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The frame's onDestroy runs after the superclass detach, and presenter is not cleared
        // afterwards.
        presenter?.onDestroy()
    }

    /**
     * Positions outside 0..3 fall back to "day", so 4 maps to the same period as 0.
     */
    fun getPeriodType(position: Int): String {
        return when (position) {
            0 -> "day"
            1 -> "fiveDay"
            2 -> "tenDay"
            3 -> "twentyDay"
            else -> "day"
        }
    }
}
