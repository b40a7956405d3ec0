package app.trade.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 *  header 信息
 */
class HeaderViewModel(
    val headerTitle: String,
    var headerAmount: String,
    @StyleRes val headerTitleColorStyleRes: Int,
    @StyleRes val headerAmountColorStyleRes: Int,
    var loading: Boolean,
    @ColorInt val headerTitleColor: Int? = null,
    @ColorInt val headerAmountColor: Int? = null,
)
