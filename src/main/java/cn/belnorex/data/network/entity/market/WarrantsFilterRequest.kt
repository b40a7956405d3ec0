/*
 * Wraps a WarrantsFilter as the single data class property params.
 */
package cn.belnorex.data.network.entity.market

data class WarrantsFilterRequest(val params: WarrantsFilter)
