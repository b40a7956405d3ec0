/*
 * Pairs a list of title strings with one StockDetail2 item.
 */
package market.model

class TitledItem(val titles: List<String>, val itemModel: StockDetail2)
