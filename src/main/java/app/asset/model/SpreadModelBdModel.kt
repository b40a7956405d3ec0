/*
 * Pairs one price-spread value with the BigDecimal range it applies to.
 */
package app.asset.model

import java.math.BigDecimal

data class SpreadModelBdModel(
    val from: BigDecimal, // 价差有效范围起始值
    val to: BigDecimal,   // 价差有效范围结束值
    val spread: BigDecimal// 价差值
)
