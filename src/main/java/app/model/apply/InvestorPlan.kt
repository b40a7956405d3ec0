/*
 * Pairs an investor name with a planned share count and percentage, all stored as strings.
 */
package app.model.apply

data class InvestorPlan(
    val investorName: String,
    val plannedSubscriptionsNumber: String,//認購股數
    val plannedSubscriptionsPercent: String,//認購比例
) {

}
