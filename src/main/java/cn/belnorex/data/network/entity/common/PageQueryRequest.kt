package cn.belnorex.data.network.entity.common

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * A paged GET request's query parameters; its subclasses set theirs through setParam.
 */
open class PageQueryRequest : BaseQueryRequest()
