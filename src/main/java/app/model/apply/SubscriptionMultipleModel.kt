/*
 * Holds four figures as strings: times, exceptedMultiples, netProceeds and amount.
 */
package app.model.apply

data class SubscriptionMultipleModel(
    val times: String,
    val exceptedMultiples: String,
    val netProceeds: String,
    val amount: String,
)
