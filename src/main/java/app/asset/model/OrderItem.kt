/*
 * Immutable display data for one order row. It holds preformatted strings, color resources for the
 * label text and its background, and a drawable resource for the status icon.
 */
package app.asset.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class OrderItem(
    val orderId: String,
    val labelText: String,
    @ColorRes val labelTextColorRes: Int,
    @ColorRes val labelTextBgColorRes: Int,
    val title: String,
    val currency: String,
    val tradeAmount: String,
    val amount: String,
    val quantity: String,
    val byType: String,
    val type: String,
    val orderStatus: String,
    val orderTime: String,
    @DrawableRes val statusIconRes: Int,
)
