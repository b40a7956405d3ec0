/*
 * Wraps one remind entry; a missing entry or field gives an empty value and open 0.
 */
package app.stock.remind

import cn.belnorex.data.network.entity.stock.RemindDetailInfo

class RemindValue(item: RemindDetailInfo?) {
    val value: String = item?.value ?: ""
    val open: Int = item?.open ?: 0
}
