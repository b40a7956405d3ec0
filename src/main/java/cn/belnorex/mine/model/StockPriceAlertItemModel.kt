/*
 * Parcelable stock entry for price alerts: name, code, market code and type strings.
 */
package cn.belnorex.mine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockPriceAlertItemModel(
    val stockName: String,
    val stockCode: String,
    val marketCode: String,
    val stockType: String
) : Parcelable
