package app.trade.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * 配置项
 */
class KeyValueItem(
    val key: String,
    var value: String,
    @StyleRes var valueColorStyleRes: Int,
    @ColorInt val keyColor: Int? = null,
    @ColorInt val valueColor: Int? = null,
    val delete: String? = null,
    val deleteColor: Int? = null,
)
