/*
 * Binds BaseRequest to ConstituentListParams, so this request carries the constituent query.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class ConstituentListRequest : BaseRequest<ConstituentListParams>()
