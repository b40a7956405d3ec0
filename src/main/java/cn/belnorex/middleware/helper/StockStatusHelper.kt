package cn.belnorex.middleware.helper

import android.content.Context

/** The text of a numeric stock status; "3", "4" and "5" have their own labels, others the default. */
object StockStatusHelper {

    @JvmStatic
    fun getStatusText(context: Context, status: Int?): String =
        context.getString(AssetUtils.getStatusLabelRes(status?.toString().orEmpty()))
}
