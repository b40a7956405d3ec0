/*
 * Wraps a list of InvestorPlan entries so they can be passed around as one value.
 */
package app.model.apply

data class InvestorPlanList(
    val list: List<InvestorPlan>,
)
