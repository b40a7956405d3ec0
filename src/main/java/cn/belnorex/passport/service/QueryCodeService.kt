package cn.belnorex.passport.service

import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse

object QueryCodeService {

    suspend fun queryCode(area: String, phone: String): QueryCodeNewResponse.Data {
        // No dispatcher switch here, unlike UserCodeService, so this runs in the caller's context.
        return LoginRepository.querySms(QueryCodeParams(area=area, phone=phone))
    }

}
