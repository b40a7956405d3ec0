/*
 * Base request typed with KMTQuotParams, left open so it can be subclassed.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class  KMTQuotRequest : BaseRequest<KMTQuotParams>()
