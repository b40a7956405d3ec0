/*
 * One order row's display data: direction label and style resources, stock name, status drawable,
 * a callback that sets up the status TextView, and a click listener.
 */
package app.asset.model

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

class StockDirectionItem(
    @StringRes val direction: Int,
    @StyleRes val directionColorRes: Int,
    val stockName: String,
    val orderStatusSetter: (TextView) -> Unit,
    @DrawableRes val orderStatusDrawableRes: Int,
    val itemClickListener: View.OnClickListener
)
