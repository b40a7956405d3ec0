/*
 * Binds a crypto's change and percent change to text views, colouring from the percent change, and
 * resolves handicap titles to field codes and values. Missing base and quote assets are filled in
 * place from the slash-separated asset code.
 */
package crypto.detail

import android.widget.TextView
import res.ChangePctLabels
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.va.detail.data.Crypto

/**
 * 加密货币涨跌额
 */
fun Crypto.bindChange(textView: TextView, withColor: Boolean = true) {
    // A null change is passed as an empty string to the plus-prefix formatter.
    textView.text =
        NumberFormatUtils.addPlusPrefix(this.change ?: "")
    // 是否需要染色
    if (withColor) {
        // Colour comes from the percent change, not the absolute change shown here.
        bindChangeColor(textView)
    }
}

/**
 * 加密货币涨跌幅
 */
fun Crypto.bindChangePct(textView: TextView, withColor: Boolean = true) {
    textView.text = NumberFormatUtils.formatChangeRatioStringSigned(this.changepct, true)
    // 是否需要染色
    if (withColor) {
        bindChangeColor(textView)
    }
}

/**
 * 缺少基础资产或计价资产时，从资产代码（以 / 分隔）中补全
 */
fun Crypto.fillMissingAssets() {
    var quote = this.quoteAssets
    var basis = this.basisAssets
    val quoteMissing = quote.isNullOrEmpty() || quote == "null"
    val basisMissing = basis.isNullOrEmpty() || basis == "null"

    if (quoteMissing || basisMissing) {
        val assetCode = AssetUtils.getAssetCode(this.getAssetid() ?: "")
        // If the asset code is BTC/USDT, base becomes BTC and quote USDT; blank pieces are
        // dropped, so fewer than two pieces leaves both unresolved.
        val parts = assetCode.split('/').filter { it.isNotBlank() }
        if (parts.size >= 2) {
            if (basisMissing) basis = parts[0]
            if (quoteMissing) quote = parts[1]
        }
        // Only missing fields are written back, and they stay missing when fewer than two parts
        // were found.
        if (quoteMissing) this.quoteAssets = quote
        if (basisMissing) this.basisAssets = basis
    }
}

/**
 * 盘口标题转换为字段代码
 */
fun titleToCode(title: String): String {
    // Titles are compared against localized label strings; any other title maps to 1, which
    // getFieldByKey turns into an empty string.
    return when (title) {
        getStringValue(ChangePctLabels.high24)  -> "603"
        getStringValue(ChangePctLabels.low24)-> "604"
        getStringValue(ChangePctLabels.volume24)  -> "608"
        getStringValue(ChangePctLabels.turnover24) -> "607"
        else -> "1"
    }
}

fun getFieldByKey(key: String, crypto: Crypto?): String? {
    if (crypto == null) return null
    return when (key) {
        "3" -> crypto.high
        "4" -> crypto.low
        "5" -> crypto.open
        "6" -> crypto.preclose
        "7" -> crypto.turnover
        "8" -> crypto.volume
        "603" -> crypto.high_24
        "604" -> crypto.low_24
        "607" -> crypto.turnover_24
        "608" -> crypto.volume_24
        "609" -> crypto.change_24
        "610" -> crypto.changepct_24
        "611" -> crypto.basisAssets
        "612" -> crypto.quoteAssets
        else -> ""
    }
}

fun Crypto.bindChangeColor(textView: TextView, changeValue: Double? = null) {
    // An explicit value wins; otherwise a null or unparsable percent change counts as 0.0.
    val changePct = changeValue ?: this.changepct?.toDoubleOrNull() ?: 0.0
    val context = textView.context
    textView.setTextColor(StockColorHelper.getDoubleChangeColor(context, changePct))
}
