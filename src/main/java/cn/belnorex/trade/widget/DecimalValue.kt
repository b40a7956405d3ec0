/*
 * Wraps a BigDecimal in one of three subtypes, so price, amount and quantity values stay distinct
 * by type while sharing one value property.
 */
package cn.belnorex.trade.widget

import java.math.BigDecimal

sealed class DecimalValue(val value: BigDecimal) {
    class PriceValue(value: BigDecimal) : DecimalValue(value)
    class AmountValue(value: BigDecimal) : DecimalValue(value)
    class QuantityValue(value: BigDecimal) : DecimalValue(value)
}
