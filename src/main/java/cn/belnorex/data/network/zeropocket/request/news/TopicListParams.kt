/*
 * Carries count, nullable sortNo and optional topicId as BizParams request fields.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

class TopicListParams(
    val count: Int,
    val sortNo: Long?,
    val topicId: Long? = null
): BizParams()
