/*
 * Groups a page's coin and label lists, K-line bars with unit, and detail items.
 */
package market.model

class MarketPage(val coinList: List<String>, val labelList: List<String>, val kLineUnit: String,
                 val kLineList: List<KLineItem>, val mainItem: StockDetail2, val itemList: List<StockDetail2>)
