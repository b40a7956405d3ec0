/*
 * Specializes BaseRequest with ResetLoginPasswordParams as its payload type.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BaseRequest

class ResetLoginPasswordRequest: BaseRequest<ResetLoginPasswordParams>()
