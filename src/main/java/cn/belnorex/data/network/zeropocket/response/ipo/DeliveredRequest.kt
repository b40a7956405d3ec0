/*
 * Binds BaseRequest to DeliveredParams; the class is open, so it can be subclassed.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class DeliveredRequest : BaseRequest<DeliveredParams>()
