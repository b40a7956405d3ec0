/*
 * Binds BaseRequest's type parameter to NoParams, which declares no fields.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class NoParamsRequest : BaseRequest<NoParams>()
