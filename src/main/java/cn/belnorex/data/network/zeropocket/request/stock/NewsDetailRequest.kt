package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 资讯详情
 */
open class NewsDetailRequest : BaseRequest<NewsDetailParams>()
