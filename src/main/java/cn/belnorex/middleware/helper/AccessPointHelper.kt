/*
 * Turns an access point's numeric type into a label string looked up through the caller's context.
 */
package cn.belnorex.middleware.helper

import android.content.Context

import cn.belnorex.middleware.model.AccessPointData

import resources.StringIds

object AccessPointHelper {

    fun getAccessPointText(context: Context, accessPointData: AccessPointData): String {
        return when (accessPointData.type) {
            1 -> context.getString(StringIds.access_point_primary)
            2 -> context.getString(StringIds.access_point_secondary)
            3 -> context.getString(StringIds.access_point_default)

            // Types 4 and 5 reuse the labels of 1 and 2, while 3 and any unlisted type, including
            // 0 or negatives, fall to the default label.
            4 -> context.getString(StringIds.access_point_primary)
            5 -> context.getString(StringIds.access_point_secondary)
            else -> context.getString(StringIds.access_point_default)
        }
    }
}
