/*
 * Per-currency row: icon resource, title, and balance strings for trading, transition and
 * freezing.
 */
package app.asset.model

import androidx.annotation.DrawableRes

class CurrencyBalanceModel(
    @DrawableRes val currencyIconRes: Int,
    val currencyTitle: String,
    val balanceForTrading: String,
    val balanceOfTransition: String,
    val balanceOfFreezing: String
)
