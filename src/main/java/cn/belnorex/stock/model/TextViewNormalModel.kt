package cn.belnorex.stock.model

import android.view.View
import androidx.annotation.DrawableRes

/**
 * An icon button with a label in the stock page's bottom bar (watchlist, reminder); selected
 * shows its on state.
 */
class TextViewNormalModel(
    val selected: Boolean,
    val text: String,
    @DrawableRes val iconRes: Int,
    val clickListener: View.OnClickListener
)
