/*
 * Response to a code request, built on ZeroBaseResponse. Its data holds an eventId that stays 0
 * when the key is absent.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.zeropocket.component.ZeroBaseResponse

class QueryCodeResponse : ZeroBaseResponse<QueryCodeResponse.Data>() {
    class Data{
        var eventId: Int = 0
            private set
    }
}
