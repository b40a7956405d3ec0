/*
 * Same fields as TopicListParams: count, nullable sortNo and topicId defaulting to null.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

class TopicListSecondTabParams(
    val count: Int,
    val sortNo: Long?,
    val topicId: Long? = null
): BizParams()
