/*
 * Maps numeric status codes to localized display labels, with "--" for codes that have no label.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import resources.ResourceIdsRes

object StatusTextMapper {
    fun getStatusLabel(
        context: Context,
        status: Int?,
    ): String = when (status) {
        0 -> context.getString(ResourceIdsRes.statusLabel0)
        1 -> context.getString(ResourceIdsRes.statusLabel1)
        2 -> context.getString(ResourceIdsRes.statusLabel2)
        3 -> context.getString(ResourceIdsRes.statusLabel3)
        4 -> context.getString(ResourceIdsRes.statusLabel4)
        5 -> context.getString(ResourceIdsRes.statusLabel5)
        6 -> context.getString(ResourceIdsRes.statusLabel6)
        7 -> context.getString(ResourceIdsRes.statusLabel7)
        8 -> context.getString(ResourceIdsRes.statusLabel8)
        9 -> context.getString(ResourceIdsRes.statusLabel9)
        10 -> context.getString(ResourceIdsRes.statusLabel10)
        11 -> context.getString(ResourceIdsRes.statusLabel11)
        12 -> context.getString(ResourceIdsRes.statusLabel12)
        13 -> context.getString(ResourceIdsRes.statusLabel13)
        14 -> context.getString(ResourceIdsRes.statusLabel14)
        15 -> context.getString(ResourceIdsRes.statusLabel15)
        16 -> context.getString(ResourceIdsRes.statusLabel16)
        17 -> context.getString(ResourceIdsRes.statusLabel17)
        else -> "--"
    }

    fun getShortStatusLabel(
        context: Context,
        status: Int?,
    ): String = when (status) {
        // Only code 4 has a short resource. Code 5 reuses its full label, and all other codes,
        // null included, give "--".
        4 -> context.getString(ResourceIdsRes.shortStatusLabel4)
        5 -> context.getString(ResourceIdsRes.statusLabel5)
        else -> "--"
    }
}
