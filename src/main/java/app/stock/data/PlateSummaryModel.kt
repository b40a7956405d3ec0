package app.stock.data

/**
 * 盘口所见
 */
class PlateSummaryModel(
        val plateText: String,
        val countDescription: String,
        val countValue: String,
        val amountDescription: String,
        val amountValue: String,
        val priceDescription: String,
        val price: String,
        val priceColor: Int,
)
