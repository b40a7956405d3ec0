/*
 * Turns a nullable RemindInfoDetailInfo into non-null values: mode falls back to 0, times to 1,
 * and each of the four entries is wrapped in a RemindValue.
 */
package app.stock.remind

import cn.belnorex.data.network.entity.stock.RemindInfoDetailInfo

class RemindInfoDetail(item: RemindInfoDetailInfo?) {
    val mode: Int = item?.mode ?: 0
    val times: Int = item?.times ?: 1
    val notice: RemindValue = RemindValue(item?.notice)
    val report: RemindValue = RemindValue(item?.report)
    val financial: RemindValue = RemindValue(item?.financial)
    val news: RemindValue = RemindValue(item?.news)
}
