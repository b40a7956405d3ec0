/*
 * Pairs a money type with its enableBalance, both kept as strings.
 */
package app.model.apply

data class MoneyBalanceModel(
    val moneyType: String,
    val enableBalance: String,
)
