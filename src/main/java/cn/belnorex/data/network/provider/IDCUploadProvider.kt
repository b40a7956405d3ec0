package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.dc.LogUploadData
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface IDCUploadProvider {

    /**
     * Same non-suspend Single pattern as logUploadError, sending upload data instead.
     */
    @POST("/supapp/logUpload")
    fun logUpload(@Body data: LogUploadData): Single<EmptyResp>
}
