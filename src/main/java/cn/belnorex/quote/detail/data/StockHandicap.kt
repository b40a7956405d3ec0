/*
 * Holds one titled, keyed row whose value may be null or change later.
 */
package cn.belnorex.quote.detail.data

import androidx.annotation.Keep

@Keep
data class StockHandicap(val title: String, val key: String, var value: String?)
