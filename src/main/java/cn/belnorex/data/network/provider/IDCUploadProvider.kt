package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.dc.LogUploadData
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single as z_2

interface IDCUploadProvider {

    /**
     * Same non-suspend z_2 pattern as logUploadError, sending upload data instead.
     */
    @POST("/supapp/logUpload")
    fun logUpload(@Body data: LogUploadData): z_2<EmptyResp>
}
