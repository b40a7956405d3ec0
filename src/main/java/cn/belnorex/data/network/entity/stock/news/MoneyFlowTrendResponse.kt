/*
 * Nested string rows with max and min doubles; extends no base response.
 */
package cn.belnorex.data.network.entity.stock.news

data class MoneyFlowTrendResponse (
    val data: List<List<String>>,
    val max: Double,
    val min: Double
) {
}
