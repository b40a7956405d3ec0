package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.pushevent.EventSourceRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface IServiceProvider {
    /**
     * 创建 long connection 拉取 server event source 通道
     */
    @Streaming
    @POST("/v1/push")
    suspend fun eventSource(@Body req: EventSourceRequest): ResponseBody
}
