/*
 * Fixes the base request's parameter type to CanApplyParams; it is open for subclassing.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

import cn.belnorex.data.network.zeropocket.request.BaseRequest

open class CanApplyRequest : BaseRequest<CanApplyParams>()
