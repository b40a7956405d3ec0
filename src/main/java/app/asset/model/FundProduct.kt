/*
 * Holds fund listing data with three per-locale ISIN strings and picks one for the current locale.
 */
package app.asset.model

import cn.belnorex.base.utils.LocaleUtils

class FundProduct(
    val imageIcon: Int,
    val isinSimple: String?,
    val isinComplex: String?,
    val isinEnglish: String?,
    val fundName: String?,
    val oneYearReturn: String?,
    val productId: String?
) {

    /**
     * 展示的isin
     */
    val displayIsin: String
        get() {
            val isin = if (LocaleUtils.isEnglish()) {
                isinEnglish
            } else {
                if (LocaleUtils.isTraditional()) {
                    isinComplex
                } else {
                    isinSimple
                }
            }
            // If the variant chosen for the locale is null, the result is "--", even when another
            // variant is set.
            return isin ?: "--"
        }
}
