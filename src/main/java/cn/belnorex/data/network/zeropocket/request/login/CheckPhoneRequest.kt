/*
 * Ties BaseRequest to CheckPhoneParams as the type of the request's parameters.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class CheckPhoneRequest : BaseRequest<CheckPhoneParams>()
