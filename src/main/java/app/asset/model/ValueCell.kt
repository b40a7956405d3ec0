/*
 * Builds labelled value cells, each a string-resource title, display text and a mutable typeface
 * style starting at Typeface.NORMAL; companion factories format the text and assemble fixed
 * four-cell lists with the first cell bold.
 */
package app.asset.model

import android.graphics.Typeface
import androidx.annotation.StringRes
import app.resources2.StringIds

class ValueCell(
    @StringRes val titleRes: Int,
    val value: String,
    var valueTextFace: Int = Typeface.NORMAL,
) {
    /**
     * Currency factories join currency and value with one space, and string templates print null
     * as null: ("HKD", "12.5") gives "HKD 12.5", (null, "3") gives "null 3".
     */
    companion object {
        // 金额
        fun createAmountCell(currency: String?, value: String?) =
            ValueCell(
                StringIds.amount, "$currency $value"
            )

        // 净总值
        fun createNetValueCell(currency: String?, value: String?) =
            ValueCell(
                StringIds.netValue, "$currency $value"
            )

        // 无单位
        fun createPlainCell(value: String?) =
            ValueCell(
                StringIds.quantity, "$value"
            )

        // 费用
        fun createFeeCell(currency: String?, value: String?) =
            ValueCell(
                StringIds.fee, "$currency $value"
            )

        fun createSummaryCells(
            currency: String,
            amount: String,
            fee: String,
            quantity: String,
            netValue: String
        ): List<ValueCell> {
            return listOf(
                createAmountCell(currency, amount),
                createFeeCell(currency, fee),
                createNetValueCell(currency, netValue),
                createPlainCell(quantity)
            ).apply {
                // Cells run amount, fee, net value, quantity; only the amount cell turns bold, and
                // first() cannot throw on this four-item list.
                first().valueTextFace = Typeface.BOLD
            }
        }

        /**
         * Takes quantity before fee, unlike createSummaryCells, so positional arguments must
         * follow this order; cells run quantity, secondary fee, net value, total amount.
         */
        fun createSummaryCellsByType(
            byType: String,
            currency: String,
            quantity: String, // byType 用来决定 此列以何种形式
            fee: String,
            netValue: String,
            amount: String
        ): List<ValueCell> {
            // byType "1" yields a quantity-titled cell; "2" and every other value yield the
            // unit-quantity cell, which is the one set bold.
            return listOf(
                when (byType) {
                    "1" -> createPlainCell(quantity)
                    "2" -> createUnitCell(quantity)
                    else -> createUnitCell(quantity)
                },
                createSecondaryCell(currency, fee),
                createNetValueCell(currency, netValue),
                createTotalCell(currency, amount),
            ).apply {
                first().valueTextFace = Typeface.BOLD
            }
        }

        fun createTotalCell(currency: String?, value: String?) =
            ValueCell(
                StringIds.totalAmount, "$currency $value"
            )

        fun createSecondaryCell(currency: String?, value: String?) =
            ValueCell(
                StringIds.secondaryFee, "$currency $value"
            )

        fun createUnitCell(value: String?) =
            ValueCell(
                StringIds.unitQuantity, "$value"
            )
    }
}
