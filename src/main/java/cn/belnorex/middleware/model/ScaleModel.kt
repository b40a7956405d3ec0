/*
 * Holds one selectable entry's display strings and decimal values; only isSelect and width can
 * change after construction.
 */
package cn.belnorex.middleware.model

import java.math.BigDecimal

class ScaleModel(
    val number: String,
    val useCashValue: String,
    val useMarginValue: String,
    val ratio: String,
    val ratioValue: BigDecimal,
    val marginValue: BigDecimal = BigDecimal.ZERO,
    var isSelect: Boolean = false,
    var width: Int = 0
) {
}
