/*
 * Binds BaseRequest's type parameter to NoticeListParams; open, so subclassable.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class NoticeListRequest : BaseRequest<NoticeListParams>()
