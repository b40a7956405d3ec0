/*
 * Shows a landscape technical-chart screen for one security: a quote header, a row of open, high,
 * low, previous-close, volume and turnover items, and a TechniqueView placed in the content frame.
 * Callers go through start, which puts identifiers in Intent extras but keeps the quote and K-line
 * entities in companion fields for initView and onResume to read; finish clears those fields. Of
 * the StockQuoteListener callbacks, only updateQuote does work: it caches the quote again and
 * repaints the header and price items. The chart's settings button opens
 * TechniqueMarkSettingActivity, and any activity result makes the chart restore landscape mode.
 */
package cn.belnorex.stock.view

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import chart.SecurityInfo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.ScreenShotHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.stock.databinding.StockActivityTechniqueMarkLandscapeBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.stock.data.KLineState
import listener.StockQuoteListener
import platform.WindowInsetsHelper
import res.R
import ui.technique.TechniqueView
import app.util.NumberParser
import app.util.StringUtils

class TechniqueMarkActivity : BaseViewBindingTranslucentActivity<StockActivityTechniqueMarkLandscapeBinding>(), StockQuoteListener {

    /**
     * Market code from the intent, empty when absent; it also chooses the currency code shown
     * beside the price.
     */
    private var marketCode: String = ""
    private lateinit var techniqueMarkLayout: TechniqueView

    override fun isImmersiveStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setupActivityWindow(this)
        initView()
    }

    private fun initView() {
        marketCode = StringUtils.nullToEmpty(intent.getStringExtra("market_code"))
        val stockName: String = StringUtils.nullToEmpty(intent.getStringExtra("stock_name"))
        val stockCode: String = StringUtils.nullToEmpty(intent.getStringExtra("stock_code"))
        val stockType: String = StringUtils.nullToEmpty(intent.getStringExtra("stock_type"))
        Logs.warn(
            "on technique mark activity create with params: marketCode = %s, stockCode = %s, stockName = %s, stockType = %s",
            marketCode, stockCode, stockName, stockType
        )
        // The listener removes itself on its first call, so the name is resized at most once, and
        // the relayout the resize causes does not run it again.
        binding.tvStockName.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                binding.tvStockName.removeOnLayoutChangeListener(this)
                adjustStockNameSize(binding.tvStockName)
            }
        })
        findViewById<View>(R.id.rl_close).setOnClickListener { onCloseClick() }
        findViewById<View>(R.id.rl_share).setOnClickListener { onShareClick() }
        // Mode defaults to 1 when no key_mode was put. The entities come from the companion cache,
        // so start must have run first, or the chart gets an empty list.
        val mode = intent.getIntExtra("key_mode", 1)
        val entityList = cachedEntities
        val securityInfo = SecurityInfo.Builder()
            .withSecurityCode(stockCode)
            .withMarketCode(marketCode)
            .withSecurityName(stockName)
            .withSecurityType(stockType)
            .build()
        val techniqueContentLayout = findViewById<FrameLayout>(R.id.content)
        techniqueMarkLayout = TechniqueView(this).apply {
            setSecurityInfo(securityInfo)
            setSettingClickListener { onSettingClick(it) }
            showTechnique(mode, entityList)
        }
        techniqueContentLayout.addView(techniqueMarkLayout)
    }

    /**
     * Reached when TechniqueMarkSettingActivity, started with request code 200, returns. Neither
     * code is checked, so any returning activity makes the chart restore landscape mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        techniqueMarkLayout.restoreLandscapeMode()
    }

    /**
     * Repaints from the cached quote whenever the screen comes back; with no cache, both calls
     * return early and the views keep their current text.
     */
    override fun onResume() {
        super.onResume()
        val info = cachedQuote
        bindPriceItems(info)
        updateQuote(info, false, false)
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    /**
     * Resetting the companion cache here means a later start must supply fresh data; it also drops
     * the quote that updateQuote stored.
     */
    override fun finish() {
        super.finish()
        cachedQuote = null
        cachedEntities = emptyList()
    }

    /**
     * The loading, time-sharing and K-line callbacks do nothing here; only quote updates change
     * this screen.
     */
    override fun onLoadingStart() = Unit

    override fun onLoadingEnd() = Unit

    override fun onTimesharingUpdate(data: TimesharingData?, isPush: Boolean) = Unit

    override fun onKLineUpdate(isPush: Boolean, model: KLineState?) = Unit

    /**
     * Null data is ignored, so the last quote stays on screen. An unparseable change becomes 0f,
     * which gives price, currency, change and ratio the neutral colour of state 0.
     */
    override fun updateQuote(data: MKTQuotData?, isCache: Boolean, isPush: Boolean) {
        Logs.warn("update stock detail, data = %s", data)
        if (data == null) {
            return
        }
        // Stored so onResume repaints the newest quote rather than the one passed to start.
        cachedQuote = data
        binding.tvStockName.text = data.name
        binding.tvStockCode.text = data.assetId
        val change = NumberParser.parseFloat(data.change, 0f)
        val priceColor = getChangeColor(change)
        binding.tvPrice.setTextColor(priceColor)
        binding.tvMoneyType.setTextColor(priceColor)
        binding.tvPrice.text = data.price
        binding.tvMoneyType.text = AssetUtils.getCurrencyCode(marketCode)
        binding.tvChangeValue.text = data.change
        binding.tvChangeValue.setTextColor(priceColor)
        binding.tvChangeRatio.text = NumberFormatUtils.formatChangeRatioStringSigned(data.changePct, true)
        binding.tvChangeRatio.setTextColor(priceColor)
        bindPriceItems(data)
    }

    override fun bindDisposable(disposable: Disposable) {
        addDestroyDisposable(disposable)
    }

    /**
     * Each item is coloured by comparing its value with the previous close. For example, preClose
     * "10.00" and high "10.50" give compareTo 1 and the rising colour, while low "9.80" gives -1
     * and the falling colour. A missing open, high or low falls back to the close value, compares
     * as 0 and gets the neutral colour.
     */
    private fun bindPriceItems(data: MKTQuotData?) {
        if (data == null) {
            return
        }
        val closeValue = NumberParser.parseFloat(data.preClose, 0f)
        val highestValue = NumberParser.parseFloat(data.high, closeValue)
        val lowestValue = NumberParser.parseFloat(data.low, closeValue)
        val openValue = NumberParser.parseFloat(data.open, closeValue)
        val openState = openValue.compareTo(closeValue)
        val highestState = highestValue.compareTo(closeValue)
        val lowestState = lowestValue.compareTo(closeValue)
        val openColor = getChangeColor(openState.toFloat())
        val highestColor = getChangeColor(highestState.toFloat())
        val lowestColor = getChangeColor(lowestState.toFloat())
        // getChangeColor maps 2f to state 1, so previous close, volume and turnover all share the
        // rising colour.
        val closeColor = getChangeColor(2f)
        val dealColor = closeColor
        setPriceItemText(binding.actvOpenItem, getString(R.string.stock_content_price_item_title_open) + " ", data.open, openColor)
        setPriceItemText(binding.actvHighestItem, getString(R.string.stock_content_price_item_title_highest) + " ", data.high, highestColor)
        setPriceItemText(binding.actvDealingItem, getString(R.string.stock_content_price_item_title_dealing) + " ", data.volume, closeColor)
        setPriceItemText(binding.actvCloseItem, getString(R.string.stock_content_price_item_title_close) + " ", data.preClose, closeColor)
        setPriceItemText(binding.actvLowestItem, getString(R.string.stock_content_price_item_title_lowest) + " ", data.low, lowestColor)
        setPriceItemText(binding.actvDealItem, getString(R.string.stock_content_price_item_title_deal) + " ", data.turnover, dealColor)
    }

    /**
     * Title and value are joined and coloured separately. With title "Open " (5 chars), the hint
     * colour covers 0..5 and the value colour covers 5 to the end.
     */
    private fun setPriceItemText(textView: TextView, title: String, value: String?, valueColor: Int) {
        val spannable = SpannableString("$title$value")
        val titleColor = SkinColorHelper.getHintColor(this)
        spannable.setSpan(ForegroundColorSpan(titleColor), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(valueColor), title.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * The landscape flag for shareBitmap is read from the configuration at click time. A null
     * capture shows a failure toast instead of sharing.
     */
    private fun onShareClick() {
        Logs.warn("on share click, start take screenshot")
        val bitmap = ScreenShotHelper.captureWindow(this)
        if (bitmap != null) {
            Logs.warn("take screenshot finished, bitmap is not null, show image share dialog")
            ShareHelper.shareBitmap(this, bitmap, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        } else {
            Logs.warn("take screenshot finished, bitmap is null")
            CustomToast.showToastResource(this, R.string.stock_screenshot_failed)
        }
    }

    private fun onCloseClick() {
        Logs.warn("on technique mark page close click, finish with data")
        finishWithResult()
    }

    private fun onSettingClick(currentMode: Int) {
        Logs.warn("on setting click, route to technique mark setting page")
        TechniqueMarkSettingActivity.start(this, currentMode)
    }

    /**
     * Both the close button and back come through here, setting RESULT_OK with graphIndex 0 before
     * finishing.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().putExtra("graphIndex", 0))
        finish()
    }

    /**
     * Only names that wrap onto two or more lines shrink to 10sp, and the text is assigned again
     * after the size change.
     */
    private fun adjustStockNameSize(stockName: TextView) {
        if (stockName.lineCount >= 2) {
            val text = stockName.text.toString()
            stockName.textSize = 10f
            stockName.text = text
        }
    }

    /**
     * Reduces any float to its sign, so only -1, 0 or 1 reaches StockColorHelper: 0.35 gives 1, -2
     * gives -1 and 0 gives 0.
     */
    private fun getChangeColor(value: Float): Int {
        val state = when {
            value > 0 -> 1
            value < 0 -> -1
            else -> 0
        }
        return StockColorHelper.getChangeColorInt(this, state)
    }

    companion object Companion {

        /**
         * These carry the quote and entities from start to the new instance without going through
         * the Intent; finish resets both.
         */
        private var cachedQuote: MKTQuotData? = null
        private var cachedEntities: List<KLineEntity> = emptyList()

        /**
         * The caches are written before startActivity, so they are already set when the new
         * instance's initView and onResume read them. A null entity list is stored as empty.
         */
        fun start(activity: Activity, mode: Int, marketCode: String, stockName: String, stockCode: String, stockType: String, isFuTuQuote: Boolean?, resp: MKTQuotData?, entityList: List<KLineEntity>?) {
            val starter = Intent(activity, TechniqueMarkActivity::class.java)
            starter.putExtra("key_mode", mode)
            starter.putExtra("market_code", marketCode)
            starter.putExtra("stock_name", stockName)
            starter.putExtra("stock_code", stockCode)
            starter.putExtra("stock_type", stockType)
            starter.putExtra("KEY_IS_FU_TU_QUOTE", isFuTuQuote)
            cachedQuote = resp
            cachedEntities = entityList ?: emptyList()
            activity.startActivity(starter)
        }
    }
}
