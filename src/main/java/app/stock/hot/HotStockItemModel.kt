/*
 * Holds one hot-stock row: codes, three names, and mutable price, change ratio and color type.
 */
package app.stock.hot

data class HotStockItemModel(
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val simplifiedName: String,
    val traditionalName: String,
    val englishName: String,
    var currentPrice: String,
    var changeRatio: String,
    var colorType: Int
)
