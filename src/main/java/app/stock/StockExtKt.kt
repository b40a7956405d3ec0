/*
 * Extension helpers that write a Stock's change amount and change percentage into TextViews,
 * coloured by direction, plus a two-step lookup from a localized quote title to a Stock property.
 * titleToFieldKey turns the title into a numeric key string, and getFieldValue uses that key to
 * choose which property to return. Colouring goes through setChangeColorValue, which by default
 * reads changepct.
 */
package app.stock

import android.widget.TextView

import app.resources4.R

import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.quote.data.Stock

/**
 * 用来设置显示的涨跌额
 */
fun Stock.setChangeText(textView: TextView, withColor: Boolean = true) {
    // A null change becomes an empty string before the plus prefix is added; the colour still
    // follows changepct rather than change, because no explicit value is passed to
    // setChangeColorValue.
    textView.text = NumberFormatUtils.addPlusPrefix(change ?: "")
    if (withColor) {
        setChangeColorValue(textView)
    }
}

/**
 * 用来设置显示的涨跌幅
 */
fun Stock.setChangePctText(textView: TextView, withColor: Boolean = true) {
    // The colour comes from the same changepct value that is formatted here.
    textView.text = NumberFormatUtils.formatChangeRatioStringSigned(changepct, true)
    if (withColor) {
        setChangeColorValue(textView)
    }
}

/**
 * 用来将不同的标题转换为字段值 key
 */
fun titleToFieldKey(title: String): String {
    // Branches are checked top to bottom, and each one resolves its string resource at call time,
    // so matching follows the current locale. An unmatched title resolves every resource before
    // returning "1". If two resources resolve to the same text, the earlier branch wins. Several
    // keys are reached from more than one title, e.g. both wm_stock_quote_call_level and
    // option_call_level give "128".
    return when (title) {
        getStringValue(R.string.wm_stock_quote_open),
        getStringValue(R.string.wm_stock_quote_open_short) -> "5"

        getStringValue(R.string.wm_stock_quote_previous_close) -> "6"

        // getFieldValue has no branch for "2", so this title ends up with an empty value; the same
        // holds for "1", "40", "104" and "139".
        getStringValue(R.string.wm_stock_quote_key_2_title) -> "2"

        getStringValue(R.string.wm_stock_quote_snapshot_high) -> "3"

        getStringValue(R.string.wm_stock_quote_snapshot_low) -> "4"

        getStringValue(R.string.wm_stock_quote_snapshot_turnover) -> "7"

        getStringValue(R.string.wm_stock_quote_snapshot_volume),
        getStringValue(R.string.wm_stock_quote_snapshot_volume_short) -> "8"

        getStringValue(R.string.wm_stock_quote_snapshot_up_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_up_stock_count_short) -> "43"

        getStringValue(R.string.wm_stock_quote_snapshot_down_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_down_stock_count_short) -> "45"

        getStringValue(R.string.wm_stock_quote_snapshot_even_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_even_stock_count_short) -> "44"

        getStringValue(R.string.wm_stock_quote_snapshot_amplitude) -> "108"

        getStringValue(R.string.wm_stock_quote_snapshot_volume_ratio) -> "12"

        getStringValue(R.string.wm_stock_quote_call_level) -> "128"

        getStringValue(R.string.wm_stock_quote_os_ratio) -> "127"

        getStringValue(R.string.dogfall_spot) -> "143"

        getStringValue(R.string.wm_stock_quote_premium_rate) -> "48"

        getStringValue(R.string.option_strike_level) -> "124"

        getStringValue(R.string.wm_stock_quote_lot_size) -> "105"

        getStringValue(R.string.option_maturity) -> "131"

        getStringValue(R.string.enchantment_rate) -> "138"

        getStringValue(R.string.entitlement_ratio) -> "125"

        getStringValue(R.string.effective_gear) -> "137"

        getStringValue(R.string.wm_stock_quote_implied_volatility) -> "130"

        getStringValue(R.string.wm_stock_quote_snapshot_turnover_rate),
        getStringValue(R.string.wm_stock_quote_snapshot_turnover_rate_short) -> "37"

        getStringValue(R.string.wm_stock_quote_snapshot_market_value),
        getStringValue(R.string.wm_stock_quote_snapshot_market_value_us) -> "38"

        getStringValue(R.string.wm_stock_quote_snapshot_free_allcap),
        getStringValue(R.string.wm_stock_quote_snapshot_free_allcap_cn) -> "41"

        getStringValue(R.string.quote_snapshot_float_shareholdings) -> "102"

        getStringValue(R.string.quote_snapshot_total_shareholdings) -> "101"

        getStringValue(R.string.wm_stock_quote_snapshot_committee) -> "11"

        getStringValue(R.string.wm_stock_quote_week52_high) -> "71"

        getStringValue(R.string.wm_stock_quote_week52_low) -> "72"

        getStringValue(R.string.wm_stock_quote_history_high) -> "134"

        getStringValue(R.string.wm_stock_quote_history_low) -> "135"

        getStringValue(R.string.str_avg_pri),
        getStringValue(R.string.str_avg_pri_short),
        getStringValue(R.string.str_avg_pri_us) -> "136"

        getStringValue(R.string.wm_stock_quote_key_139_title) -> "139"

        getStringValue(R.string.wm_stock_quote_key_104_title) -> "104"

        getStringValue(R.string.wm_stock_quote_key_40_title) -> "40"

        getStringValue(R.string.wm_stock_quote_snapshot_pe_ratio) -> "39"

        getStringValue(R.string.entitlement_price) -> "152"

        getStringValue(R.string.option_call_level) -> "128"

        getStringValue(R.string.wm_stock_quote_literature_strike_difference) -> "151"

        getStringValue(R.string.wm_stock_quote_street_price) -> "144"

        getStringValue(R.string.wm_stock_quote_last_date) -> "142"

        getStringValue(R.string.wm_stock_quote_os) -> "149"

        getStringValue(R.string.wm_stock_quote_snapshot_up_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_up_stock_count_short) -> "43"

        getStringValue(R.string.wm_stock_quote_snapshot_down_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_down_stock_count_short) -> "45"

        getStringValue(R.string.wm_stock_quote_snapshot_even_stock_count),
        getStringValue(R.string.wm_stock_quote_snapshot_even_stock_count_short) -> "44"

        getStringValue(R.string.wm_stock_quote_upper_limit) -> "14"

        getStringValue(R.string.wm_stock_quote_down_limit) -> "13"

        getStringValue(R.string.wm_stock_quote_bid_lot) -> "109"

        getStringValue(R.string.wm_stock_quote_ask_lot) -> "110"

        getStringValue(R.string.wm_stock_quote_time_decay) -> "129"

        getStringValue(R.string.wm_stock_quote_maximum_strike) -> "145"

        getStringValue(R.string.wm_stock_quote_minimum_strike) -> "146"

        getStringValue(R.string.wm_stock_quote_street_action) -> "150"

        getStringValue(R.string.wm_stock_quote_aum) -> "167"

        getStringValue(R.string.wm_stock_quote_issue_size) -> "126"

        else -> "1"
    }
}

/**
 * Returns null only when stock is null. A known key gives the matching Stock property, and any
 * other key, including the "1" fallback, gives an empty string. For example, the high title maps
 * to "3", which returns stock.high. Key "105" is the only case that appends text: the lot size
 * followed by the wm_stock_quote_bu string.
 */
fun getFieldValue(key: String, stock: Stock?) =
    if (stock == null) {
        null
    } else when (key) {
        "3" -> stock.high
        "4" -> stock.low
        "5" -> stock.open
        "6" -> stock.preclose
        "7" -> stock.turnover
        "8" -> stock.volume
        "11" -> stock.committee
        "12" -> stock.volrate
        "13" -> stock.limitdown
        "14" -> stock.limitup
        "37" -> stock.turnrate
        "38" -> stock.totalval
        "39" -> stock.pe
        "41" -> stock.fmktval
        "43" -> stock.upnums
        "44" -> stock.evennums
        "45" -> stock.downnums
        "48" -> stock.premiumrate
        "71" -> stock.week52high
        "72" -> stock.week52low
        "101" -> stock.total
        "102" -> stock.flshr
        "105" -> stock.lotsize + getStringValue(R.string.wm_stock_quote_bu)
        "108" -> stock.amplitude
        "109" -> stock.commissionbuyvol
        "110" -> stock.commissionsellvol
        "124" -> stock.strikellevel
        "125" -> stock.entitlementratio
        "126" -> stock.issuesize
        "127" -> stock.osratio
        "128" -> stock.calllevel
        "129" -> stock.delta
        "130" -> stock.iv
        "131" -> stock.maturity
        "134" -> stock.hishigh
        "135" -> stock.hislow
        "136" -> stock.avgprice
        "137" -> stock.leverage
        "138" -> stock.leverageratio
        "142" -> stock.lasttradingdate
        "143" -> stock.dogfallspot
        "144" -> stock.priceside
        "145" -> stock.strikelevelmax
        "146" -> stock.strikelevelmin
        "149" -> stock.osvol
        "150" -> stock.sideaction
        "151" -> stock.diffcalllevel
        "152" -> stock.entitlementprice
        "167" -> stock.aum
        else -> ""
    }

/**
 * An explicit changeValue overrides changepct; otherwise changepct is parsed, and null or
 * non-numeric text counts as 0.0, e.g. "1.25" gives 1.25 and "--" gives 0.0. StockColorHelper then
 * picks the colour for that number.
 */
fun Stock.setChangeColorValue(textView: TextView, changeValue: Double? = null) {
    val value = changeValue ?: (changepct?.toDoubleOrNull() ?: 0.0)
    textView.setTextColor(StockColorHelper.getDoubleChangeColor(textView.context, value))
}
