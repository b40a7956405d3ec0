/*
 * Carries one watchlist entry: its product and market identifiers and display names, the mutable
 * topBox, isRemind and isChecked flags, and the checkbox listener and DragCallbacks kept with it.
 */
package watchlist2

import android.widget.CompoundButton
import app.drag.DragCallbacks

class WatchlistItem constructor(
    var topBox: String,
    val unique: String,
    val isin: String,
    val productId: String,
    val productType: String,
    val stockMark: String,
    val marketCode: String,
    val stockCode: String,
    val stockName: String,
    val stockType: String,
    var isRemind: Boolean,
    var isChecked: Boolean,
    val enable: Boolean,
    val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
    val watchlistEditOperator: DragCallbacks,
)
