/*
 * Groups eighteen non-null String fields, numeric ones such as page and count included, in a data
 * class whose equals, hashCode and copy cover all of them.
 */
package cn.belnorex.data.network.entity.market

data class WarrantsFilter(
    val assetID: String,
    val count: String,
    val direction: String,
    val expireDate: String,
    val expireEndDate: String,
    val expireStartDate: String,
    val funcID: String,
    val isClickRequest: String,
    val issueDate: String,
    val issueEndDate: String,
    val issueStartDate: String,
    val lang: String,
    val page: String,
    val publisher: String,
    val sortDir: String,
    val sortField: String,
    val symbol: String,
    val type: String,
)
