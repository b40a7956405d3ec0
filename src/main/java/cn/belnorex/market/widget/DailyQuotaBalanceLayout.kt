/*
 * Builds a card from an inflated layout whose three text views show "--" until setData and
 * setMarketName fill them. setData formats both amounts through NumberFormatUtils, passing whether
 * the current locale is English. Missing values fall back differently: the last amount shows "--",
 * and the current amount shows the pos_amt_empty string resource.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res2.LayoutIds2
import app.res2.StringIds
import app.res2.ViewIds
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.middleware.helper.NumberFormatUtils

/**
 * Skinnable card showing a market name and two position amounts; applySkin() only reapplies the
 * background skin.
 */
class DailyQuotaBalanceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Skinnable {

    /**
     * Bound to this view: init loads its background attributes and applySkin asks it to reapply
     * them.
     */
    private val themeHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)

    private lateinit var marketNameView: TextView
    private lateinit var posAmtView: TextView
    private lateinit var lastPosAmtView: TextView

    init {
        // Reads background attributes from the constructor's attrs and defStyleAttr before the
        // child layout is inflated into this view.
        themeHelper.loadFromAttributes(attrs, defStyleAttr)
        inflate(context, LayoutIds2.layout_daily_quota_balance, this)
        marketNameView = findViewById(ViewIds.tv_market_name)
        posAmtView = findViewById(ViewIds.tv_pos_amt)
        lastPosAmtView = findViewById(ViewIds.tv_last_pos_amt)
        // Placeholders stay visible until the matching setter runs; setData never touches the
        // market name.
        marketNameView.text = "--"
        posAmtView.text = "--"
        lastPosAmtView.text = "--"

    }

    override fun applySkin() {
        themeHelper.applySkin()
    }

    /**
     * A null argument returns at once, so whatever the three views already show, placeholders or
     * earlier values, stays on screen.
     */
    fun setData(data: MarketNewQuoteResp.MarketQuotaBalance?) {
        if (data == null) {
            return
        }
        // The safe call plus "== true" is false for both null and "", so either case takes the
        // "--" branch; only a non-empty string reaches the formatter.
        val lastPosAmtStr = if (data.lastPosAmt?.isNotEmpty() == true)
            NumberFormatUtils.formatLocalizedAmount(
                context,
                data.lastPosAmt,
                LocaleUtils.isEnglish()
            ) else "--"

        lastPosAmtView.text = lastPosAmtStr
        // Same null-or-empty test as above, but the fallback is a localized resource string
        // instead of "--".
        val posAmtStr = if (data.posAmt?.isNotEmpty() == true) NumberFormatUtils.formatLocalizedAmount(
            context,
            data.posAmt,
            LocaleUtils.isEnglish()
        ) else getStringValue(StringIds.pos_amt_empty)
        posAmtView.text = posAmtStr
    }

    fun setMarketName(mktName: String) {
        marketNameView.text = mktName
    }

}
