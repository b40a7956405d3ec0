/*
 * Carries a count, nullable sortNo and subType as request parameters extending BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

data class AroundNewsParams(
    val count: Int,
    val sortNo: Long?,
    val subType: Int
): BizParams() {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var page = 0
        private set
}
