/*
 * Carries only a count and a nullable sortNo, extending BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

class WatchNewsParams (
    val count: Int,
    val sortNo: Long?
    ): BizParams()
