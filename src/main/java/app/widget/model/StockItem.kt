/*
 * Holds a stock row's names, quote text, change values and display styling, and compares items by
 * value. equals and hashCode both read every one of the eleven constructor properties, including
 * the mutable quote and animation fields. Their results therefore change whenever those fields are
 * updated.
 */
package app.widget.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources.ColorIds
import app.resources.CommonStringIds

class StockItem(
    val stockCnName: String,
    val stockEnName: String,
    var stockValue: String,
    var changeValue: String,
    var changeRate: String,
    val delay: Boolean,
    @StyleRes var valueTextColor: Int,
    var isAnimation: Boolean,
    @ColorRes var animationColor: Int = ColorIds.defaultAnimationColor,
    @StringRes val stockNameRes: Int = CommonStringIds.defaultStockName,
    var upOrDown: Int = 0

    ) {

    /**
     * Two items are equal only when their runtime classes match exactly and all eleven properties
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // a plain StockItem, which keeps equality symmetric.
        if (javaClass != other?.javaClass) return false

        other as StockItem

        if (stockCnName != other.stockCnName) return false
        if (stockEnName != other.stockEnName) return false
        if (stockValue != other.stockValue) return false
        if (changeValue != other.changeValue) return false
        if (changeRate != other.changeRate) return false
        if (delay != other.delay) return false
        if (valueTextColor != other.valueTextColor) return false
        if (isAnimation != other.isAnimation) return false
        if (animationColor != other.animationColor) return false
        if (stockNameRes != other.stockNameRes) return false
        if (upOrDown != other.upOrDown) return false

        return true
    }

    /**
     * Folds the same eleven properties in declaration order with multiplier 31, so equal items
     * hash alike. The Int resources and upOrDown are added directly, without hashCode().
     */
    override fun hashCode(): Int {
        var result = stockCnName.hashCode()
        result = 31 * result + stockEnName.hashCode()
        result = 31 * result + stockValue.hashCode()
        result = 31 * result + changeValue.hashCode()
        result = 31 * result + changeRate.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + valueTextColor
        result = 31 * result + isAnimation.hashCode()
        result = 31 * result + animationColor
        result = 31 * result + stockNameRes
        result = 31 * result + upOrDown
        return result
    }

}
