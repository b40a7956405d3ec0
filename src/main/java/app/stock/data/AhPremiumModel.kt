/*
 * Display text, price color and stock identifiers for one premium row.
 */
package app.stock.data

class AhPremiumModel(
        val ahTitle: String,
        val ahPrice: String,
        val ahPriceColor: Int,
        val ahPremium: String,
        val marketCode: String,
        val stockCode: String,
        val stockType: String,
        val stockName: String,
)
