/*
 * Maps each handicap title to a display row of title, field code and crypto value.
 */
package crypto.detail

import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.data.CryptoHandicap

fun List<String>.buildHandicaps(crypto: Crypto?): List<CryptoHandicap> {
    return this.map { title ->
        val code = titleToCode(title)
        var displayTitle = title
        if (crypto != null) {
            // Filling assets first lets 607 and 608 titles append assets parsed from the asset
            // code when the stored ones are missing.
            crypto.fillMissingAssets()
            when (code) {
                "607" -> displayTitle += crypto.quoteAssets
                "608" -> displayTitle += crypto.basisAssets
            }
        }
        CryptoHandicap(
            displayTitle,
            code,
            getFieldByKey(code, crypto)
        )
    }
}
