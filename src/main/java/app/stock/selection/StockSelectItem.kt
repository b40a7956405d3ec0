package app.stock.selection

import android.content.Context
import app.widget.model.StockItem

/**
 * Picker row for one stock. The selected flag and the click action are mutable so a row can be
 * toggled or rewired in place.
 */
class StockSelectItem(
    val stockItemData: StockItem,
    val marketCode: String,
    val stockType: String,
    val stockCode: String,
    var selected: Boolean = false,
    var clickAction: ((Context, StockSelectItem) -> Unit)? = null,
) : Cloneable {

    // The copy keeps the selection state but not the click action.
    public override fun clone(): StockSelectItem =
        StockSelectItem(stockItemData, marketCode, stockType, stockCode, selected)
}
