/*
 * Binds BaseRequest to ApplySubParams; it is open, so it may be subclassed.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class ApplySubRequest : BaseRequest<ApplySubParams>()
