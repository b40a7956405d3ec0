/*
 * Holds a count and an integer isRcd value as BizParams request fields.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

class TopicTopListParams(
    val count: Int,
    val isRcd: Int
): BizParams()
