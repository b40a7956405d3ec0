/*
 * Reports whether any of the three filter fields differs from other. One mismatch gives true.
 */
@file:JvmName("HeatMapFilterModelKt")

package cn.belnorex.data.network.entity.market

fun HeatMapFilterModel.isChanged(other: HeatMapFilterModel): Boolean {
    return pageSize != other.pageSize
            || sortField != other.sortField
            || dateType != other.dateType
}
